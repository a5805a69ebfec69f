package app.registry;

import a2.i_2;
import a2.t_2;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import m2.g_2;

public class ResultCache {
    // Marker stored for combinations that have no result
    public static final t_2<?, ?, ?> emptyResult = new t_2<>(Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(new i_2<>(Object.class,
                    Object.class,
                    Object.class,
                    Collections.emptyList(),
                    new g_2<>(),
                    null)),
            null);

    public final o.a_2<u2.i_2, t_2<?, ?, ?>> resultCache = new o.a_2<>();
    public final AtomicReference<u2.i_2> reusableKey;

    public ResultCache() {
        reusableKey = new AtomicReference<>();
    }


    public <Data, TResource, Transcode> t_2<Data, TResource, Transcode> get(
            Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        t_2<?, ?, ?> result;
        // Borrows the shared key to avoid allocating one per lookup. A concurrent caller that
        // finds it taken gets a fresh key, and the key is handed back after the read.
        u2.i_2 key = getKey(dataClass, resourceClass, transcodeClass);
        synchronized (resultCache) {
            // emptyResult means the combination was cached as having no result; null means it was
            // never cached.
            result = resultCache.get(key);
        }
        reusableKey.set(key);
        //noinspection unchecked
        return (t_2<Data, TResource, Transcode>) result;
    }

    public final u2.i_2 getKey(
            Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        u2.i_2 key = reusableKey.getAndSet(null);
        if (key == null) {
            key = new u2.i_2();
        }
        key.a(dataClass, resourceClass, transcodeClass);
        return key;
    }

    public boolean isEmptyResult(t_2<?, ?, ?> result) {
        return emptyResult.equals(result);
    }

    public void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass,
                    t_2<?, ?, ?> result) {
        synchronized (resultCache) {
            // Stores a new key because the shared one is overwritten by later lookups. A null
            // result is stored as the marker so it can be told apart from a miss.
            resultCache.put(
                    new u2.i_2(dataClass, resourceClass, transcodeClass), result == null ? emptyResult : result);
        }
    }
}
