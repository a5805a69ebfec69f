/*
 * Supplies the OkHttpClient binding, which takes four interceptors: headers, common parameters,
 * vendor and forbidden-response. get resolves all four providers and passes them, with the module,
 * to the module's provideOkHttpClient; the static provideOkHttpClient does the same for callers
 * that already hold the interceptors. Because the interceptors come from providers, each one is
 * resolved when get runs, not when the factory is created, and a failure in any of them stops the
 * client from being built.
 */
package app.di;

import app.api.CommonParamsInterceptor;
import app.api.ForbiddenResponseInterceptor;
import app.api.HeadersInterceptor;
import app.api.VendorInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    public final NetworkModule module;
    public final Provider<HeadersInterceptor> headersInterceptorProvider;
    public final Provider<CommonParamsInterceptor> commonParamsInterceptorProvider;
    public final Provider<VendorInterceptor> vendorInterceptorProvider;
    public final Provider<ForbiddenResponseInterceptor> forbiddenResponseInterceptorProvider;

    public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module, Provider<HeadersInterceptor> headersInterceptorProvider, Provider<CommonParamsInterceptor> commonParamsInterceptorProvider, Provider<VendorInterceptor> vendorInterceptorProvider, Provider<ForbiddenResponseInterceptor> forbiddenResponseInterceptorProvider) {
        this.module = module;
        this.headersInterceptorProvider = headersInterceptorProvider;
        this.commonParamsInterceptorProvider = commonParamsInterceptorProvider;
        this.vendorInterceptorProvider = vendorInterceptorProvider;
        this.forbiddenResponseInterceptorProvider = forbiddenResponseInterceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        // Arguments are evaluated left to right, so the interceptors are resolved in the order
        // headers, common parameters, vendor, forbidden-response; the order they take inside the
        // client is set by the module method, not by this call.
        return provideOkHttpClient(this.module, this.headersInterceptorProvider.get(), this.commonParamsInterceptorProvider.get(), this.vendorInterceptorProvider.get(), this.forbiddenResponseInterceptorProvider.get());
    }

    public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module, Provider<HeadersInterceptor> headersInterceptorProvider, Provider<CommonParamsInterceptor> commonParamsInterceptorProvider, Provider<VendorInterceptor> vendorInterceptorProvider, Provider<ForbiddenResponseInterceptor> forbiddenResponseInterceptorProvider) {
        return new NetworkModule_ProvideOkHttpClientFactory(module, headersInterceptorProvider, commonParamsInterceptorProvider, vendorInterceptorProvider, forbiddenResponseInterceptorProvider);
    }

    public static OkHttpClient provideOkHttpClient(NetworkModule instance, HeadersInterceptor headersInterceptor, CommonParamsInterceptor commonParamsInterceptor, VendorInterceptor vendorInterceptor, ForbiddenResponseInterceptor forbiddenResponseInterceptor) {
        // The parameter order must match the module's provideOkHttpClient; all four interceptors
        // are distinct types, so a swapped argument fails to compile instead of putting one
        // interceptor in another's place. A null client from the module ends in a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(headersInterceptor, commonParamsInterceptor, vendorInterceptor, forbiddenResponseInterceptor));
    }
}
