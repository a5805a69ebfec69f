/*
 * Maps Option keys to chosen values and acts as a Glide Key, so the chosen options become part of
 * a cache key. Entries match by option key string. set overwrites an existing entry and returns
 * this for chaining, and putAll copies another instance's entries over same-key ones.
 */
package cache.options;

import androidx.collection.SimpleArrayMap;

import java.security.MessageDigest;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;
import androidx.collection.ArrayMap;

/**
 * 按 Option 保存选项值，并参与磁盘缓存键的计算
 */
public final class Options implements Key {

    public final ArrayMap<Option<?>, Object> values =
            new CachedHashCodeArrayMap<Option<?>, Object>();


    /**
     * Testing containsKey rather than null means an explicitly stored null is returned instead of
     * the default.
     */
    public <T> T get(Option<T> option) {
        //noinspection unchecked
        return values.containsKey(option) ? (T) values.get(option) : option.getDefaultValue();
    }


    public void putAll( Options other) {
        values.putAll((SimpleArrayMap<Option<?>, Object>) other.values);
    }

    public static <T> void updateEntry(Option<T> option, Object value, MessageDigest messageDigest) {
        option.updateDiskCacheKey((T) value, messageDigest);
    }

    public <T> Options set(Option<T> option, T value) {
        values.put(option, value);
        return this;
    }


    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }


    @Override
    public int hashCode() {
        return values.hashCode();
    }


    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }


    /**
     * Only stored entries reach the digest, each through its own option's updater, so a default
     * value never changes the key. updateEntry's unchecked cast relies on set having stored a
     * value of the option's type.
     */
    @Override
    public void updateDiskCacheKey( MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            updateEntry(values.keyAt(i), values.valueAt(i), messageDigest);
        }
    }
}
