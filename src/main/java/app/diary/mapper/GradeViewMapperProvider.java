package app.diary.mapper;

import app.datetime.DateFormatter;

import app.util2.TextUtils;

import fe.c_2;

import if_.a_2;

/**
 * Builds a new GradeViewMapper on each get() call. That matters because the mapper keeps
 * lastSubjectName between calls.
 */
public final class GradeViewMapperProvider implements c_2<GradeViewMapper> {
    public final a_2<DateFormatter> dateParserProvider;
    public final a_2<TextUtils> textUtilsProvider;

    public GradeViewMapperProvider(a_2<TextUtils> textUtilsProvider, a_2<DateFormatter> dateParserProvider) {
        this.textUtilsProvider = textUtilsProvider;
        this.dateParserProvider = dateParserProvider;
    }

    public static GradeViewMapperProvider create(a_2<TextUtils> textUtilsProvider, a_2<DateFormatter> dateParserProvider) {
        return new GradeViewMapperProvider(textUtilsProvider, dateParserProvider);
    }

    /**
     * The parameter order is text utils first, then the date formatter.
     */
    public static GradeViewMapper newGradeViewMapper(TextUtils textUtils, DateFormatter dateFormatter) {
        return new GradeViewMapper(textUtils, dateFormatter);
    }

    @Override
    public GradeViewMapper get() {
        return newGradeViewMapper(textUtilsProvider.get(), dateParserProvider.get());
    }
}
