package app.registry;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import u2.i_2;

public class ReusableKeyCache {
    public final AtomicReference<i_2> reusableKey = new AtomicReference<>();
    public final o.a_2<i_2, List<Class<?>>> listCache = new o.a_2<>();

    public List<Class<?>> get(Class<?> resourceClass, Class<?> dataClass, Class<?> transcodeClass) {
        List<Class<?>> result;
        // Borrows the shared key, or allocates one if another thread holds it. It is returned
        // after the lookup so the next call can reuse it.
        i_2 key = reusableKey.getAndSet(null);
        if (key == null) {
            key = new i_2(resourceClass, dataClass, transcodeClass);
        } else {
            key.a(resourceClass, dataClass, transcodeClass);
        }
        synchronized (listCache) {
            result = listCache.get(key);
        }
        reusableKey.set(key);
        return result;
    }

    public void put(Class<?> resourceClass, Class<?> dataClass, Class<?> transcodeClass,
                    List<Class<?>> result) {
        synchronized (listCache) {
            // Uses a fresh key because the borrowed one is overwritten on every get.
            listCache.put(new i_2(resourceClass, dataClass, transcodeClass), result);
        }
    }

}
