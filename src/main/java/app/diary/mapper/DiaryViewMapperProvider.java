/*
 * Injection factory for DiaryViewMapper that holds one provider per dependency. On each get() it
 * resolves all four and builds a fresh mapper; the static create and newDiaryViewMapper offer the
 * same constructions without an instance.
 */
package app.diary.mapper;

import app.datetime.DateFormatter;

import app.util2.ScheduleFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiaryViewMapperProvider implements Factory<DiaryViewMapper> {
    public final Provider<DateFormatter> dateParserProvider;
    public final Provider<FileViewMapper> fileViewMapperProvider;
    public final Provider<MarksViewMapper> marksViewMapperProvider;
    public final Provider<ScheduleFormatter> textUtilsProvider;

    public DiaryViewMapperProvider(Provider<ScheduleFormatter> textUtilsProvider, Provider<DateFormatter> dateParserProvider, Provider<FileViewMapper> fileViewMapperProvider, Provider<MarksViewMapper> marksViewMapperProvider) {
        this.textUtilsProvider = textUtilsProvider;
        this.dateParserProvider = dateParserProvider;
        this.fileViewMapperProvider = fileViewMapperProvider;
        this.marksViewMapperProvider = marksViewMapperProvider;
    }

    /**
     * Only wraps the four providers; none of them is resolved until get() runs.
     */
    public static DiaryViewMapperProvider create(Provider<ScheduleFormatter> textUtilsProvider, Provider<DateFormatter> dateParserProvider, Provider<FileViewMapper> fileViewMapperProvider, Provider<MarksViewMapper> marksViewMapperProvider) {
        return new DiaryViewMapperProvider(textUtilsProvider, dateParserProvider, fileViewMapperProvider, marksViewMapperProvider);
    }

    public static DiaryViewMapper newDiaryViewMapper(ScheduleFormatter textUtils, DateFormatter dateFormatter, FileViewMapper fileViewMapper, MarksViewMapper marksViewMapper) {
        return new DiaryViewMapper(textUtils, dateFormatter, fileViewMapper, marksViewMapper);
    }

    @Override
    public DiaryViewMapper get() {
        return newDiaryViewMapper(textUtilsProvider.get(), dateParserProvider.get(), fileViewMapperProvider.get(), marksViewMapperProvider.get());
    }
}
