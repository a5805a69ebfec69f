package app.diary.mapper;

import app.datetime.DateFormatter;

/**
 * Builds a new EntryMapper on every get call, with a formatter fetched from the provider.
 */
public final class EntryMapperFactory implements fe.c_2<EntryMapper> {
    public final if_.a_2<DateFormatter> dateParserProvider;

    public EntryMapperFactory(if_.a_2<DateFormatter> dateParserProvider) {
        this.dateParserProvider = dateParserProvider;
    }

    @Override
    public EntryMapper get() {
        return newInstance(this.dateParserProvider.get());
    }

    public static EntryMapperFactory create(if_.a_2<DateFormatter> dateParserProvider) {
        return new EntryMapperFactory(dateParserProvider);
    }

    public static EntryMapper newInstance(DateFormatter dateParser) {
        return new EntryMapper(dateParser);
    }
}
