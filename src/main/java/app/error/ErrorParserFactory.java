package app.error;

import factory.Factory;

import json.JsonMapper;

import provider.PresenterProvider;

/**
 * Every get() builds a new ErrorParser around whatever mapper the provider returns.
 */
public final class ErrorParserFactory implements Factory<ErrorParser> {
    public final PresenterProvider<JsonMapper> gsonProvider;

    public ErrorParserFactory(PresenterProvider<JsonMapper> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    @Override
    public ErrorParser get() {
        return newInstance(this.gsonProvider.get());
    }

    public static ErrorParserFactory create(PresenterProvider<JsonMapper> gsonProvider) {
        return new ErrorParserFactory(gsonProvider);
    }

    public static ErrorParser newInstance(JsonMapper gson) {
        return new ErrorParser(gson);
    }
}
