/*
 * Supplies the CommonParamsInterceptor binding from two inputs, the stored session (AuthStorage)
 * and the ApiKeyHolder. Each get resolves both providers and passes them, with the module, to the
 * module's provideCommonParamsInterceptor. The static create and provideCommonParamsInterceptor
 * let the wiring either keep a factory object or call the module directly with values it already
 * holds.
 */
package app.di;

import app.api.CommonParamsInterceptor;
import app.config.ApiKeyHolder;

import auth.storage.AuthStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideCommonParamsInterceptorFactory implements Factory<CommonParamsInterceptor> {
    public final NetworkModule module;
    public final Provider<AuthStorage> userSessionProvider;
    public final Provider<ApiKeyHolder> configProviderProvider;

    public NetworkModule_ProvideCommonParamsInterceptorFactory(NetworkModule module, Provider<AuthStorage> userSessionProvider, Provider<ApiKeyHolder> configProviderProvider) {
        this.module = module;
        this.userSessionProvider = userSessionProvider;
        this.configProviderProvider = configProviderProvider;
    }

    @Override
    public CommonParamsInterceptor get() {
        // Java evaluates arguments left to right, so the session is resolved before the key
        // holder, and a provider that throws stops the call before the module is reached.
        return provideCommonParamsInterceptor(this.module, this.userSessionProvider.get(), this.configProviderProvider.get());
    }

    public static NetworkModule_ProvideCommonParamsInterceptorFactory create(NetworkModule module, Provider<AuthStorage> userSessionProvider, Provider<ApiKeyHolder> configProviderProvider) {
        return new NetworkModule_ProvideCommonParamsInterceptorFactory(module, userSessionProvider, configProviderProvider);
    }

    public static CommonParamsInterceptor provideCommonParamsInterceptor(NetworkModule instance, AuthStorage userSession, ApiKeyHolder configProvider) {
        // A null from the module method ends here in a NullPointerException rather than as a null
        // interceptor later on.
        return Preconditions.checkNotNullFromProvides(instance.provideCommonParamsInterceptor(userSession, configProvider));
    }
}
