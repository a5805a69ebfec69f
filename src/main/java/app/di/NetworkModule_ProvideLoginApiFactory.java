/*
 * Supplies the LoginApi binding: get resolves a Retrofit from its provider and hands it to the
 * module's provideLoginApi, so the API is built on whatever Retrofit that provider returns.
 */
package app.di;

import app.api.LoginApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideLoginApiFactory implements Factory<LoginApi> {
    public final NetworkModule module;
    public final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideLoginApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public LoginApi get() {
        return provideLoginApi(this.module, this.retrofitProvider.get());
    }

    public static NetworkModule_ProvideLoginApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideLoginApiFactory(module, retrofitProvider);
    }

    public static LoginApi provideLoginApi(NetworkModule instance, Retrofit retrofit) {
        // A null LoginApi from the module ends in a NullPointerException here, not at the first
        // call on the API.
        return Preconditions.checkNotNullFromProvides(instance.provideLoginApi(retrofit));
    }
}
