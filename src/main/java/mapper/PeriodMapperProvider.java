/*
 * Dagger factory for PeriodMapper that keeps a provider for the DateFormatter. Each get() pulls a
 * formatter from that provider and builds a new mapper, while newInstance builds one from a
 * formatter the caller already has.
 */
package mapper;

import dagger.internal.Factory;
import app.datetime.DateFormatter;
import javax.inject.Provider;

public final class PeriodMapperProvider implements Factory<PeriodMapper> {
    public final Provider<DateFormatter> dateParserProvider;

    public PeriodMapperProvider(Provider<DateFormatter> dateParserProvider) {
        this.dateParserProvider = dateParserProvider;
    }

    @Override 
    public PeriodMapper get() {
        return newInstance(dateParserProvider.get());
    }

    public static PeriodMapperProvider create(Provider<DateFormatter> dateParserProvider) {
        return new PeriodMapperProvider(dateParserProvider);
    }

    public static PeriodMapper newInstance(DateFormatter dateParser) {
        return new PeriodMapper(dateParser);
    }
}
