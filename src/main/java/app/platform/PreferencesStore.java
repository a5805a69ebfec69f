package app.platform;

import android.content.SharedPreferences;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import io.reactivex.Observable;

public final class PreferencesStore {

    public final SharedPreferences prefs;
    public final RxSharedPreferences rxSharedPref;

    public PreferencesStore(SharedPreferences sharedPref, RxSharedPreferences rxSharedPref) {
        prefs = sharedPref;
        this.rxSharedPref = rxSharedPref;
    }

    /**
     * apply() updates memory at once and writes to disk later, so a getInt right after sees the
     * new value.
     */
    public final void putInt(String key, int value) {
        prefs.edit()
                .putInt(key, value)
                .apply();
    }

    /**
     * A missing key reads as 0, the same as a stored 0.
     */
    public final int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public final Observable<Integer> observeInt(String key) {
        return rxSharedPref.getInteger(key).asObservable();
    }

    /**
     * Removes the keys one by one, so the listeners see each real key (a clear() reports a null key
     * from targetSdk 30 on, which the rx observers cannot take).
     */
    public final void clear() {
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : prefs.getAll().keySet()) editor.remove(key);
        editor.apply();
    }
}
