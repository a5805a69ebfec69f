/*
 * Injection factory for GradeViewMapper holding providers for ScheduleFormatter and DateFormatter.
 * get() resolves both and builds a new mapper each time.
 */
package app.diary.mapper;

import app.datetime.DateFormatter;

import app.util2.ScheduleFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GradeViewMapperProvider implements Factory<GradeViewMapper> {
    public final Provider<DateFormatter> dateParserProvider;
    public final Provider<ScheduleFormatter> textUtilsProvider;

    public GradeViewMapperProvider(Provider<ScheduleFormatter> textUtilsProvider, Provider<DateFormatter> dateParserProvider) {
        this.textUtilsProvider = textUtilsProvider;
        this.dateParserProvider = dateParserProvider;
    }

    public static GradeViewMapperProvider create(Provider<ScheduleFormatter> textUtilsProvider, Provider<DateFormatter> dateParserProvider) {
        return new GradeViewMapperProvider(textUtilsProvider, dateParserProvider);
    }

    public static GradeViewMapper newGradeViewMapper(ScheduleFormatter textUtils, DateFormatter dateFormatter) {
        return new GradeViewMapper(textUtils, dateFormatter);
    }

    @Override
    public GradeViewMapper get() {
        return newGradeViewMapper(textUtilsProvider.get(), dateParserProvider.get());
    }
}
