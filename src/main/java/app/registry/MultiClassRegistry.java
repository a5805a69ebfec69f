/*
 * Groups decoders into named buckets and answers queries by walking the buckets in the order held
 * in keys, so bucket priority decides the order of returned decoders. register appends an entry to
 * a bucket that is created on first use. getTranscoders and getResourceClasses collect the entries
 * that match the queried data and resource classes. setBucketPriority reorders keys without
 * touching bucket contents. Every method locks the registry, and the lock is reentrant, so
 * register can call getOrCreateBucket while holding it.
 */
package app.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.load.ResourceDecoder;

public class MultiClassRegistry {
    public final List<String> keys = new ArrayList<>();
    public final Map<String, List<ClassEntry<?, ?>>> entriesByKey = new HashMap<>();

    public synchronized <T, R> void register(
            String key,
            ResourceDecoder<T, R> transcoder,
            Class<T> dataClass,
            Class<R> resourceClass) {
        List<ClassEntry<?, ?>> bucketForKey = getOrCreateBucket(key);
        // Entries within one bucket keep registration order, and the same decoder registered twice
        // is kept twice.
        bucketForKey.add(new ClassEntry<T, R>(dataClass, resourceClass, transcoder));
    }

    public synchronized <T, R> List<ResourceDecoder<T, R>> getTranscoders(Class<T> dataClass, Class<R> resourceClass) {
        List<ResourceDecoder<T, R>> decoders = new ArrayList<>();
        for (String key : keys) {
            List<ClassEntry<?, ?>> bucketForKey = entriesByKey.get(key);
            // A key can be listed without a bucket when setBucketPriority named it before anything
            // was registered under it, and such keys are skipped.
            if (bucketForKey == null) {
                continue;
            }
            for (ClassEntry<?, ?> entry : bucketForKey) {
                if (entry.matches(dataClass, resourceClass)) {
                    @SuppressWarnings("unchecked")
                    ClassEntry<T, R> castEntry = (ClassEntry<T, R>) entry;
                    decoders.add(castEntry.transcoder);
                }
            }
        }
        return decoders;
    }

    public final synchronized List<ClassEntry<?, ?>> getOrCreateBucket(String key) {
        // The contains check keeps each key listed once, so no bucket is visited twice by a query.
        if (!keys.contains(key)) {
            keys.add(key);
        }
        List<ClassEntry<?, ?>> bucket = entriesByKey.get(key);
        if (bucket == null) {
            bucket = new ArrayList<>();
            entriesByKey.put(key, bucket);
        }
        return bucket;
    }

    public synchronized <T, R> List<Class<R>> getResourceClasses(
            Class<T> dataClass, Class<R> resourceClass) {
        List<Class<R>> result = new ArrayList<>();
        for (String key : keys) {
            List<ClassEntry<?, ?>> bucketForKey = entriesByKey.get(key);
            if (bucketForKey == null) {
                continue;
            }
            for (ClassEntry<?, ?> entry : bucketForKey) {
                if (entry.matches(dataClass, resourceClass)) {
                    // Each resource class appears once in the result, at the position of its first
                    // matching entry.
                    if (!result.contains((Class<R>) entry.resourceClass)) {
                        @SuppressWarnings("unchecked") Class<R> castEntry = (Class<R>) entry.resourceClass;
                        result.add(castEntry);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Keys named in priority come first in that order, and previously known keys that are not
     * named follow in their old relative order. For example, keys [a, b, c] with priority [c, x]
     * become [c, x, a, b].
     */
    public synchronized void setBucketPriority(List<String> priority) {
        List<String> previousKeys = new ArrayList<>(keys);
        keys.clear();
        for (String key : priority) {
            keys.add(key);
        }
        for (String key : previousKeys) {
            if (!priority.contains(key)) {
                keys.add(key);
            }
        }
    }

    public static class ClassEntry<T, R> {
        public final Class<T> dataClass;
        public final Class<R> resourceClass;
        public final ResourceDecoder<T, R> transcoder;

        public ClassEntry(
                Class<T> dataClass, Class<R> resourceClass,
                ResourceDecoder<T, R> transcoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.transcoder = transcoder;
        }

        public boolean matches(Class<?> dataClass, Class<?> resourceClass) {
            // The two checks run in opposite directions: the stored data class must be a supertype
            // of the queried one, while the queried resource class must be a supertype of the
            // stored one. For example, an entry for (Object, Integer) matches a query for (String,
            // Number) but not one for (String, Double).
            return this.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(this.resourceClass);
        }
    }
}
