/*
 * Supplies the SchoolApi binding; unlike the login, mobile and upload API factories it also takes
 * a Context, so get resolves the Context first, then the Retrofit, and the static provideSchoolApi
 * passes both to the module's provideSchoolApi.
 */
package app.di;

import android.content.Context;

import app.api.SchoolApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSchoolApiFactory implements Factory<SchoolApi> {
    public final NetworkModule module;
    public final Provider<Context> contextProvider;
    public final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideSchoolApiFactory(NetworkModule module, Provider<Context> contextProvider, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public SchoolApi get() {
        return provideSchoolApi(this.module, this.contextProvider.get(), this.retrofitProvider.get());
    }

    public static NetworkModule_ProvideSchoolApiFactory create(NetworkModule module, Provider<Context> contextProvider, Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideSchoolApiFactory(module, contextProvider, retrofitProvider);
    }

    public static SchoolApi provideSchoolApi(NetworkModule instance, Context context, Retrofit retrofit) {
        // The module receives the Context first and the Retrofit second; a null SchoolApi from it
        // ends in a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideSchoolApi(context, retrofit));
    }
}
