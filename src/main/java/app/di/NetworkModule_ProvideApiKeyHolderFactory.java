/*
 * Supplies the ApiKeyHolder binding: each get resolves a Context from contextProvider and passes
 * it, with the module, to the module's provideApiKeyHolder, rejecting a null result.
 */
package app.di;

import android.content.Context;

import app.config.ApiKeyHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideApiKeyHolderFactory implements Factory<ApiKeyHolder> {
    public final NetworkModule module;
    public final Provider<Context> contextProvider;

    public NetworkModule_ProvideApiKeyHolderFactory(NetworkModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ApiKeyHolder get() {
        // The Context is taken from its provider here, at call time, not when the factory is
        // constructed.
        return provideApiKeyHolder(this.module, this.contextProvider.get());
    }

    public static NetworkModule_ProvideApiKeyHolderFactory create(NetworkModule module, Provider<Context> contextProvider) {
        return new NetworkModule_ProvideApiKeyHolderFactory(module, contextProvider);
    }

    public static ApiKeyHolder provideApiKeyHolder(NetworkModule instance, Context context) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // get never hands out a null holder.
        return Preconditions.checkNotNullFromProvides(instance.provideApiKeyHolder(context));
    }
}
