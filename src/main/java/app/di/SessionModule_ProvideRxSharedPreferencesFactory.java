/*
 * Supplies the RxSharedPreferences binding; unlike the other session factories it takes a
 * SharedPreferences provider instead of a Context, and get wraps whatever preferences that
 * provider returns.
 */
package app.di;

import android.content.SharedPreferences;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_ProvideRxSharedPreferencesFactory implements Factory<RxSharedPreferences> {
    public final SessionModule module;
    public final Provider<SharedPreferences> sharedPreferencesProvider;

    public SessionModule_ProvideRxSharedPreferencesFactory(SessionModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
        this.module = module;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public RxSharedPreferences get() {
        // Each call resolves the preferences and has the module build a new wrapper over them, so
        // the reactive view always reads the file that the SharedPreferences binding opened.
        return provideRxSharedPreferences(this.module, this.sharedPreferencesProvider.get());
    }

    public static SessionModule_ProvideRxSharedPreferencesFactory create(SessionModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new SessionModule_ProvideRxSharedPreferencesFactory(module, sharedPreferencesProvider);
    }

    public static RxSharedPreferences provideRxSharedPreferences(SessionModule instance, SharedPreferences sharedPreferences) {
        return Preconditions.checkNotNullFromProvides(instance.provideRxSharedPreferences(sharedPreferences));
    }
}
