/*
 * Dagger factory that builds PreferencesStore from a SharedPreferences provider and an
 * RxSharedPreferences provider.
 */
package app.platform;

import android.content.SharedPreferences;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Фабрика генерации {@link PreferencesStore}. */
public final class PreferencesStoreFactory implements Factory<PreferencesStore> {

    private final Provider<SharedPreferences> prefsProvider;
    private final Provider<RxSharedPreferences> rxPrefsProvider;

    public PreferencesStoreFactory(Provider<SharedPreferences> prefsProvider, Provider<RxSharedPreferences> rxPrefsProvider) {
        this.prefsProvider = prefsProvider;
        this.rxPrefsProvider = rxPrefsProvider;
    }

    @Override
    public PreferencesStore get() {
        // Every call resolves both providers and returns a new store, and this factory keeps no
        // instance.
        return newInstance(prefsProvider.get(), rxPrefsProvider.get());
    }

    /**
     * Stores the providers only, and they are read again on each get().
     */
    public static PreferencesStoreFactory create(Provider<SharedPreferences> prefsProvider, Provider<RxSharedPreferences> rxPrefsProvider) {
        return new PreferencesStoreFactory(prefsProvider, rxPrefsProvider);
    }

    /**
     * Builds the store directly from instances the caller already holds, without going through the
     * providers.
     */
    public static PreferencesStore newInstance( SharedPreferences sharedPreferences, RxSharedPreferences rxSharedPreferences) {
        return new PreferencesStore(sharedPreferences, rxSharedPreferences);
    }
}
