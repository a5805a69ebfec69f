/*
 * Injection factory for MarksViewMapper. Its only dependency, the DateFormatter, is fetched from
 * its provider on every get() and wrapped in a new mapper.
 */
package app.diary.mapper;

import app.datetime.DateFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarksViewMapperProvider implements Factory<MarksViewMapper> {
    public final Provider<DateFormatter> dateParserProvider;

    public MarksViewMapperProvider(Provider<DateFormatter> dateParserProvider) {
        this.dateParserProvider = dateParserProvider;
    }

    /**
     * Only stores the provider without resolving it.
     */
    public static MarksViewMapperProvider create(Provider<DateFormatter> dateParserProvider) {
        return new MarksViewMapperProvider(dateParserProvider);
    }

    public static MarksViewMapper newMarksViewMapper(DateFormatter dateFormatter) {
        return new MarksViewMapper(dateFormatter);
    }

    @Override
    public MarksViewMapper get() {
        return newMarksViewMapper(dateParserProvider.get());
    }
}
