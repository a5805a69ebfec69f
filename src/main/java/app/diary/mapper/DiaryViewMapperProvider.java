package app.diary.mapper;

import app.datetime.DateFormatter;

import app.util2.TextUtils;

import fe.c_2;

import if_.a_2;

/**
 * Builds a new DiaryViewMapper on each get(). The constructor argument order is text utils, date
 * formatter, file mapper, marks mapper.
 */
public final class DiaryViewMapperProvider implements c_2<DiaryViewMapper> {
    public final a_2<DateFormatter> dateParserProvider;
    public final a_2<FileViewMapper> fileViewMapperProvider;
    public final a_2<MarksViewMapper> marksViewMapperProvider;
    public final a_2<TextUtils> textUtilsProvider;

    public DiaryViewMapperProvider(a_2<TextUtils> textUtilsProvider, a_2<DateFormatter> dateParserProvider, a_2<FileViewMapper> fileViewMapperProvider, a_2<MarksViewMapper> marksViewMapperProvider) {
        this.textUtilsProvider = textUtilsProvider;
        this.dateParserProvider = dateParserProvider;
        this.fileViewMapperProvider = fileViewMapperProvider;
        this.marksViewMapperProvider = marksViewMapperProvider;
    }

    public static DiaryViewMapperProvider create(a_2<TextUtils> textUtilsProvider, a_2<DateFormatter> dateParserProvider, a_2<FileViewMapper> fileViewMapperProvider, a_2<MarksViewMapper> marksViewMapperProvider) {
        return new DiaryViewMapperProvider(textUtilsProvider, dateParserProvider, fileViewMapperProvider, marksViewMapperProvider);
    }

    /**
     * The parameter order here must match the DiaryViewMapper constructor. All four dependencies
     * are the same kind of provider, so swapping two of them would still compile.
     */
    public static DiaryViewMapper newDiaryViewMapper(TextUtils textUtils, DateFormatter dateFormatter, FileViewMapper fileViewMapper, MarksViewMapper marksViewMapper) {
        return new DiaryViewMapper(textUtils, dateFormatter, fileViewMapper, marksViewMapper);
    }

    @Override
    public DiaryViewMapper get() {
        return newDiaryViewMapper(textUtilsProvider.get(), dateParserProvider.get(), fileViewMapperProvider.get(), marksViewMapperProvider.get());
    }
}
