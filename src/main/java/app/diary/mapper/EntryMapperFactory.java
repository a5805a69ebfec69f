/*
 * Dagger factory for EntryMapper: get asks the DateFormatter provider for an instance on every
 * call and builds a new mapper from it, while newInstance builds one from a formatter passed in
 * directly.
 */
package app.diary.mapper;

import app.datetime.DateFormatter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EntryMapperFactory implements Factory<EntryMapper> {
    public final Provider<DateFormatter> dateParserProvider;

    public EntryMapperFactory(Provider<DateFormatter> dateParserProvider) {
        this.dateParserProvider = dateParserProvider;
    }

    @Override
    public EntryMapper get() {
        return newInstance(this.dateParserProvider.get());
    }

    public static EntryMapperFactory create(Provider<DateFormatter> dateParserProvider) {
        return new EntryMapperFactory(dateParserProvider);
    }

    public static EntryMapper newInstance(DateFormatter dateParser) {
        return new EntryMapper(dateParser);
    }
}
