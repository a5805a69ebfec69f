/*
 * Supplies the SharedPreferences binding for the app preferences: get resolves a Context, and the
 * module opens the app_preferences file in private mode.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
    public final SessionModule module;
    public final Provider<Context> contextProvider;

    public SessionModule_ProvideSharedPreferencesFactory(SessionModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        return provideSharedPreferences(this.module, this.contextProvider.get());
    }

    public static SessionModule_ProvideSharedPreferencesFactory create(SessionModule module, Provider<Context> contextProvider) {
        return new SessionModule_ProvideSharedPreferencesFactory(module, contextProvider);
    }

    public static SharedPreferences provideSharedPreferences(SessionModule instance, Context context) {
        // The platform hands back one SharedPreferences per file name, so repeated calls return
        // the same object even though nothing is cached here.
        return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
    }
}
