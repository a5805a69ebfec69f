/*
 * Caches a list of classes per class triple, in the order resource, data, transcode. Lookups reuse
 * one MultiClassKey, taken with getAndSet(null) so that only one thread mutates it and returned
 * after the lookup. Stored keys are always new objects, because a recycled key would later be
 * overwritten.
 */
package app.registry;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;
import androidx.collection.ArrayMap;

public class ReusableKeyCache {
    public final AtomicReference<MultiClassKey> reusableKey = new AtomicReference<>();
    public final ArrayMap<MultiClassKey, List<Class<?>>> listCache = new ArrayMap<>();

    public List<Class<?>> get(Class<?> resourceClass, Class<?> dataClass, Class<?> transcodeClass) {
        List<Class<?>> result;
        MultiClassKey key = reusableKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(resourceClass, dataClass, transcodeClass);
        } else {
            key.set(resourceClass, dataClass, transcodeClass);
        }
        synchronized (listCache) {
            // Null comes back both for a triple never stored and for one stored with a null list,
            // since put stores whatever it is given.
            result = listCache.get(key);
        }
        reusableKey.set(key);
        return result;
    }

    public void put(Class<?> resourceClass, Class<?> dataClass, Class<?> transcodeClass,
                    List<Class<?>> result) {
        synchronized (listCache) {
            listCache.put(new MultiClassKey(resourceClass, dataClass, transcodeClass), result);
        }
    }

}
