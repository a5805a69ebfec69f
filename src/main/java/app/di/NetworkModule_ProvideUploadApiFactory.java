/*
 * Supplies the UploadApi binding: each get takes a Retrofit from retrofitProvider, and the static
 * provideUploadApi asks the module to build the API from it.
 */
package app.di;

import app.api.UploadApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideUploadApiFactory implements Factory<UploadApi> {
    public final NetworkModule module;
    public final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideUploadApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public UploadApi get() {
        return provideUploadApi(this.module, this.retrofitProvider.get());
    }

    public static NetworkModule_ProvideUploadApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideUploadApiFactory(module, retrofitProvider);
    }

    public static UploadApi provideUploadApi(NetworkModule instance, Retrofit retrofit) {
        // Preconditions turns a null result into a NullPointerException, so a missing UploadApi
        // shows up when it is injected instead of at first use.
        return Preconditions.checkNotNullFromProvides(instance.provideUploadApi(retrofit));
    }
}
