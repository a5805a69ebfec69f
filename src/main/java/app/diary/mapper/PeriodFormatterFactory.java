package app.diary.mapper;

import app.datetime.DateFormatter;

/**
 * Builds a new PeriodFormatter on every get call, fetching the formatter from the provider each
 * time.
 */
public final class PeriodFormatterFactory implements fe.c_2<PeriodFormatter> {
    public final if_.a_2<DateFormatter> dateParserProvider;

    public PeriodFormatterFactory(if_.a_2<DateFormatter> dateParserProvider) {
        this.dateParserProvider = dateParserProvider;
    }

    @Override
    public PeriodFormatter get() {
        return newInstance(this.dateParserProvider.get());
    }

    public static PeriodFormatterFactory create(if_.a_2<DateFormatter> dateParserProvider) {
        return new PeriodFormatterFactory(dateParserProvider);
    }

    /**
     * Direct construction path that skips the provider.
     */
    public static PeriodFormatter newInstance(DateFormatter dateParser) {
        return new PeriodFormatter(dateParser);
    }
}
