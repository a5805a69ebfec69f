package app.diary.mapper;

import app.datetime.DateFormatter;

import fe.c_2;

import if_.a_2;

/**
 * Builds a new MarksViewMapper on every get() call, using the date formatter provider.
 */
public final class MarksViewMapperProvider implements c_2<MarksViewMapper> {
    public final a_2<DateFormatter> dateParserProvider;

    public MarksViewMapperProvider(a_2<DateFormatter> dateParserProvider) {
        this.dateParserProvider = dateParserProvider;
    }

    public static MarksViewMapperProvider create(a_2<DateFormatter> dateParserProvider) {
        return new MarksViewMapperProvider(dateParserProvider);
    }

    /**
     * The static factory allows direct construction, bypassing the provider.
     */
    public static MarksViewMapper newMarksViewMapper(DateFormatter dateFormatter) {
        return new MarksViewMapper(dateFormatter);
    }

    @Override
    public MarksViewMapper get() {
        return newMarksViewMapper(dateParserProvider.get());
    }
}
