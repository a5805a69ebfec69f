/*
 * Describes a named option with a default value and a hook that mixes the option's value into a
 * disk cache key digest. memoryKey and memoryWithValue install the shared no-op updater, so those
 * options leave disk keys unchanged, while disk takes a caller-supplied updater. Identity is the
 * key string alone, so Options finds a value through any Option built with the same key.
 */
package cache.options;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.Key;

/**
 *  带默认值的选项，以 key 作为唯一标识，
 *  可通过 KeyUpdater 参与磁盘缓存键的计算
 */
public final class Option<T> {


    /**
     * Reads none of its arguments, which is why emptyUpdater can hand out this one instance cast
     * to any T.
     */
    public static final KeyUpdater<Object> EMPTY_UPDATER = new KeyUpdater<Object>() {

        @Override
        public void updateKey(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        }
    };
    public final T value;
    public final KeyUpdater<T> updater;
    public final String key;
    /**
     * Filled by the first getKeyBytes call. Racing first calls each store an equal array, and
     * later calls return the stored array itself.
     */
    public volatile byte[] cachedKeyBytes;

    public static <T> Option<T> memoryKey(String key) {
        return new Option<>(key, null, emptyUpdater());
    }


    public static <T> Option<T> memoryWithValue(String key, T value) {
        return new Option<>(key, value, emptyUpdater());
    }


    public static <T> Option<T> disk(String key, T value, KeyUpdater<T> updater) {
        return new Option<>(key, value, updater);
    }


    public static <T> KeyUpdater<T> emptyUpdater() {
        return (KeyUpdater<T>) EMPTY_UPDATER;
    }

    public Option(String key, T value, KeyUpdater<T> updater) {
        this.key = Preconditions.checkNotEmpty(key);
        this.value = value;
        this.updater = Preconditions.checkNotNull(updater);
    }


    public T getDefaultValue() {
        return value;

    }


    public void updateDiskCacheKey(T value, MessageDigest messageDigest) {
        updater.updateKey(getKeyBytes(), value, messageDigest);
    }

    public final byte[] getKeyBytes() {
        if (cachedKeyBytes == null) {
            cachedKeyBytes = key.getBytes(Key.CHARSET);
        }
        return cachedKeyBytes;
    }


    /**
     * Default value and updater are ignored, so two options sharing a key are interchangeable as
     * map keys.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }


    @Override
    public int hashCode() {
        return key.hashCode();
    }


    @Override
    public String toString() {
        return "Option{" + "key='" + key + "'}";
    }


    public interface KeyUpdater<T> {

        void updateKey(byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
