/*
 * Supplies the MobileApi binding on top of Retrofit: each get pulls a Retrofit from
 * retrofitProvider, and the static provideMobileApi passes it to the module, failing with a
 * NullPointerException if the module returns null.
 */
package app.di;

import app.api.MobileApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMobileApiFactory implements Factory<MobileApi> {
    public final NetworkModule module;
    public final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideMobileApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public MobileApi get() {
        return provideMobileApi(this.module, this.retrofitProvider.get());
    }

    /**
     * create and the constructor do the same thing; create only gives the wiring a static entry
     * point.
     */
    public static NetworkModule_ProvideMobileApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideMobileApiFactory(module, retrofitProvider);
    }

    public static MobileApi provideMobileApi(NetworkModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideMobileApi(retrofit));
    }
}
