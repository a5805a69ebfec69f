/*
 * Supplies the HeadersInterceptor binding from the module's no-argument provideHeadersInterceptor,
 * rejecting a null result.
 */
package app.di;

import app.api.HeadersInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideHeadersInterceptorFactory implements Factory<HeadersInterceptor> {
    public final NetworkModule module;

    public NetworkModule_ProvideHeadersInterceptorFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public HeadersInterceptor get() {
        // Nothing is cached in this factory: each call asks the module again, so whether one
        // interceptor is shared depends on the module method or on how this factory is used.
        return provideHeadersInterceptor(this.module);
    }

    public static NetworkModule_ProvideHeadersInterceptorFactory create(NetworkModule module) {
        return new NetworkModule_ProvideHeadersInterceptorFactory(module);
    }

    public static HeadersInterceptor provideHeadersInterceptor(NetworkModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideHeadersInterceptor());
    }
}
