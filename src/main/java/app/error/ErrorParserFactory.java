/*
 * Dagger factory that builds a new ErrorParser on every get, using the Gson from its provider;
 * create wraps a provider, and newInstance builds directly from a Gson.
 */
package app.error;

import dagger.internal.Factory;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class ErrorParserFactory implements Factory<ErrorParser> {
    public final Provider<Gson> gsonProvider;

    public ErrorParserFactory(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    @Override
    public ErrorParser get() {
        return newInstance(this.gsonProvider.get());
    }

    public static ErrorParserFactory create(Provider<Gson> gsonProvider) {
        return new ErrorParserFactory(gsonProvider);
    }

    public static ErrorParser newInstance(Gson gson) {
        return new ErrorParser(gson);
    }
}
