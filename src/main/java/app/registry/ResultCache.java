/*
 * Caches a LoadPath per data, resource and transcode class triple. When the computed result was
 * null, it stores a shared marker instead, so a combination known to have no path differs from one
 * never looked up. get builds its lookup key by recycling one MultiClassKey held in an
 * AtomicReference, while put always allocates a new key because that key stays inside the map. All
 * map access synchronizes on the map itself.
 */
package app.registry;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;
import androidx.collection.ArrayMap;

public class ResultCache {
    // Marker stored for combinations that have no result
    public static final LoadPath<?, ?, ?> emptyResult = new LoadPath<>(Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(new DecodePath<>(Object.class,
                    Object.class,
                    Object.class,
                    Collections.emptyList(),
                    new UnitTranscoder<>(),
                    null)),
            null);

    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> resultCache = new ArrayMap<>();
    public final AtomicReference<MultiClassKey> reusableKey;

    public ResultCache() {
        reusableKey = new AtomicReference<>();
    }


    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(
            Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        LoadPath<?, ?, ?> result;
        MultiClassKey key = getKey(dataClass, resourceClass, transcodeClass);
        synchronized (resultCache) {
            result = resultCache.get(key);
        }
        // The key is handed back for reuse only after the lookup has finished with it, so the next
        // caller may overwrite it freely.
        reusableKey.set(key);
        //noinspection unchecked
        return (LoadPath<Data, TResource, Transcode>) result;
    }

    public final MultiClassKey getKey(
            Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        // getAndSet(null) gives the recycled key to exactly one caller, and a concurrent caller
        // sees null and allocates its own.
        MultiClassKey key = reusableKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }

    /**
     * get returns null for a triple never stored and this marker for one stored as null, and this
     * check tells the two apart.
     */
    public boolean isEmptyResult(LoadPath<?, ?, ?> result) {
        return emptyResult.equals(result);
    }

    public void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass,
                    LoadPath<?, ?, ?> result) {
        synchronized (resultCache) {
            // A null result is replaced by emptyResult, so the map never holds null values.
            resultCache.put(
                    new MultiClassKey(dataClass, resourceClass, transcodeClass), result == null ? emptyResult : result);
        }
    }
}
