/*
 * Supplies the AuthStorage binding: each get resolves a Context and calls the module's
 * provideAuthStorage, which builds a new AuthStorage on every call, so keeping one app-wide
 * instance depends on how this factory is used.
 */
package app.di;

import android.content.Context;

import auth.storage.AuthStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_ProvideAuthStorageFactory implements Factory<AuthStorage> {
    public final SessionModule module;
    public final Provider<Context> contextProvider;

    public SessionModule_ProvideAuthStorageFactory(SessionModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AuthStorage get() {
        return provideAuthStorage(this.module, this.contextProvider.get());
    }

    public static SessionModule_ProvideAuthStorageFactory create(SessionModule module, Provider<Context> contextProvider) {
        return new SessionModule_ProvideAuthStorageFactory(module, contextProvider);
    }

    public static AuthStorage provideAuthStorage(SessionModule instance, Context context) {
        // Rejects a null AuthStorage with a NullPointerException before it reaches the caller.
        return Preconditions.checkNotNullFromProvides(instance.provideAuthStorage(context));
    }
}
