/*
 * Dagger factory for PeriodFormatter: get fetches a DateFormatter from its provider on each call
 * and wraps it in a new formatter, and newInstance does the same from a formatter passed in
 * directly.
 */
package app.diary.mapper;

import app.datetime.DateFormatter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PeriodFormatterFactory implements Factory<PeriodFormatter> {
    public final Provider<DateFormatter> dateParserProvider;

    public PeriodFormatterFactory(Provider<DateFormatter> dateParserProvider) {
        this.dateParserProvider = dateParserProvider;
    }

    @Override
    public PeriodFormatter get() {
        return newInstance(this.dateParserProvider.get());
    }

    public static PeriodFormatterFactory create(Provider<DateFormatter> dateParserProvider) {
        return new PeriodFormatterFactory(dateParserProvider);
    }

    public static PeriodFormatter newInstance(DateFormatter dateParser) {
        return new PeriodFormatter(dateParser);
    }
}
