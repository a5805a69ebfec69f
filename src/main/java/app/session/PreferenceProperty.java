/*
 * Backs a read-only delegated property with one SharedPreferences entry holding Gson JSON under
 * the key type.getName(), so properties of the same type share an entry. setValue writes or
 * removes the entry and updates the cached value; getValue decodes from storage only while that
 * cache is null.
 */
package app.session;

import android.content.SharedPreferences;
import com.google.gson.Gson;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadOnlyProperty;

public final class PreferenceProperty<O, T> implements ReadOnlyProperty {
    public final Class<T> type;
    public final Gson gson;
    public final SharedPreferences sharedPreferences;

    public T value;

    public PreferenceProperty(
            Class<T> type,
            Gson gson,
            SharedPreferences sharedPreferences
    ) {
        this.type = type;
        this.gson = gson;
        this.sharedPreferences = sharedPreferences;
    }

    public void setValue(O thisRef, KProperty<?> property, T value) {
        if (value != null) {
            // apply writes in the background, but the cache is set just below, so reads through
            // this instance see the new value at once.
            sharedPreferences.edit().putString(type.getName(), gson.toJson(value)).apply();
        } else {
            // A null value removes the stored JSON, so it reads back as null.
            sharedPreferences.edit().remove(type.getName()).apply();
        }

        this.value = value;
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        // A cached null triggers a reload from the stored JSON.
        if (value == null) {
            // A missing key gives null, which Gson decodes to null, so the next read tries storage
            // again.
            value = gson.fromJson(sharedPreferences.getString(type.getName(), null), type);
        }

        return value;
    }
}
