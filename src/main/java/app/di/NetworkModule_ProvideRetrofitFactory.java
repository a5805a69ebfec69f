/*
 * Supplies the Retrofit binding from three inputs: a Context, the OkHttpClient and Gson. get
 * resolves the providers in that order, and the static provideRetrofit hands them to the module's
 * provideRetrofit, so the Retrofit returned is built from whatever client and Gson those providers
 * give.
 */
package app.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
    public final NetworkModule module;
    public final Provider<Context> contextProvider;
    public final Provider<OkHttpClient> clientProvider;
    public final Provider<Gson> gsonProvider;

    public NetworkModule_ProvideRetrofitFactory(NetworkModule module, Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Retrofit get() {
        // A provider that throws propagates out of get before the module is called; the client
        // provider in particular pulls in its own four interceptor providers.
        return provideRetrofit(this.module, this.contextProvider.get(), this.clientProvider.get(), this.gsonProvider.get());
    }

    public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module, Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
        return new NetworkModule_ProvideRetrofitFactory(module, contextProvider, clientProvider, gsonProvider);
    }

    public static Retrofit provideRetrofit(NetworkModule instance, Context context, OkHttpClient client, Gson gson) {
        // A null Retrofit from the module is turned into a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(context, client, gson));
    }
}
