/*
 * Flattens diary days into one ordered list of row types. toDiaryViewTypes drops days without
 * lessons and emits a title per day. For vacation or holiday days it then adds a single marker;
 * for ordinary days it adds each lesson, sorted by sort index, followed by its topic, homework and
 * marks. Times go through DateFormatter and ScheduleFormatter, homework files through
 * FileViewMapper and marks through MarksViewMapper. The mapper keeps no state between calls.
 */
package app.diary.mapper;

import app.datetime.DateFormatter;

import app.diary.entity.DiaryEntity;

import app.diary.entity.DiaryHomeworkEntity;

import app.diary.entity.DiaryLessonEntity;

import grades.Mark;

import app.util2.DateFormatterKt;

import app.util2.ScheduleFormatter;

import com.tornetra.client.model.diary.DiaryViewType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

public final class DiaryViewMapper {
    public final DateFormatter dateParser;
    public final FileViewMapper fileViewMapper;
    public final MarksViewMapper marksViewMapper;
    public final ScheduleFormatter textUtils;

    static {
        new Companion(null);
    }

    public DiaryViewMapper(ScheduleFormatter textUtils, DateFormatter dateFormatter, FileViewMapper fileViewMapper, MarksViewMapper marksViewMapper) {
        this.textUtils = textUtils;
        this.dateParser = dateFormatter;
        this.fileViewMapper = fileViewMapper;
        this.marksViewMapper = marksViewMapper;
    }

    /**
     * Works in two passes: it first collects days with at least one lesson, then emits rows for
     * them in input order. Example: a normal day whose one lesson has no topic, one homework and
     * no marks yields DayTitle, LessonInfo (first lesson) and Homework (first detail).
     */
    public final List<DiaryViewType> toDiaryViewTypes(List<DiaryEntity> from) {
        Calendar.getInstance();
        List<DiaryViewType> arrayList = new ArrayList<>();
        ArrayList<DiaryEntity> daysWithLessons = new ArrayList<>();
        for (DiaryEntity diaryEntity : from) {
            if (!diaryEntity.getLessons().isEmpty()) {
                daysWithLessons.add(diaryEntity);
            }
        }
        for (DiaryEntity diaryEntity : daysWithLessons) {
            arrayList.add(new DiaryViewType.DayTitle(DateFormatterKt.formatDayWithDate$default(diaryEntity.getDayName(), diaryEntity.getDayDate(), null, 4, null)));
            // Only days that passed the lesson filter get here, so a vacation or holiday day
            // appears only when it still lists lessons. Its lessons are then replaced by the
            // single Separator or Holiday row.
            if (Intrinsics.areEqual(diaryEntity.getAlert(), "vacation")) {
                arrayList.add(DiaryViewType.Separator.INSTANCE);
            } else if (Intrinsics.areEqual(diaryEntity.getAlert(), "holiday")) {
                arrayList.add(new DiaryViewType.Holiday(diaryEntity.getHolidayName()));
            } else {
                // Kotlin's sortedWith returns a new list and is stable, so lessons with an equal
                // sort index keep their given order.
                List sortedWith = CollectionsKt.sortedWith(diaryEntity.getLessons(), new Comparator<DiaryLessonEntity>() {
                    @Override
                    public final int compare(DiaryLessonEntity left, DiaryLessonEntity right) {
                        return ComparisonsKt.compareValues(left.getSortIndex(), right.getSortIndex());
                    }
                });
                int i = 0;
                for (Object obj : sortedWith) {
                    int next = i + 1;
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    DiaryLessonEntity diaryLessonEntity = (DiaryLessonEntity) obj;
                    ScheduleFormatter textUtils = this.textUtils;
                    String startTime = this.dateParser.format(diaryLessonEntity.getStartTime(), DateFormatter.DatePattern.LESSON_RINGS);
                    String endTime = this.dateParser.format(diaryLessonEntity.getEndTime(), DateFormatter.DatePattern.LESSON_RINGS);
                    // The last argument is true only for the first lesson of each day in sorted
                    // order, because i restarts at zero for every day.
                    arrayList.add(new DiaryViewType.LessonInfo(diaryLessonEntity.getNum(), diaryLessonEntity.getName(), textUtils.formatTimeRange(startTime, endTime), i == 0));
                    String topic = diaryLessonEntity.getTopic();
                    // Null, empty and whitespace-only topics all become null, so no Topic row is
                    // added for them.
                    boolean topicBlank = true;
                    if (topic != null && !StringsKt.isBlank(topic)) {
                        topicBlank = false;
                    }
                    if (topicBlank) {
                        topic = null;
                    }
                    // first marks the first detail row under a lesson when no topic row comes
                    // before it. With no topic and two homeworks, the first Homework gets true,
                    // and the second Homework and any Marks row get false. With a topic, every
                    // detail row gets false.
                    boolean first = topic == null;
                    if (topic != null) {
                        arrayList.add(new DiaryViewType.Topic(topic));
                    }
                    for (DiaryHomeworkEntity diaryHomeworkEntity : diaryLessonEntity.getHomework()) {
                        arrayList.add(new DiaryViewType.Homework(diaryHomeworkEntity.getValue(), this.fileViewMapper.toFileViewList(diaryHomeworkEntity.getFilesAndResources()), first));
                        first = false;
                    }
                    List<Mark> marks = diaryLessonEntity.getMarks();
                    // An empty marks list counts as no marks, so a Marks row appears only when the
                    // lesson has at least one mark.
                    if (!(true ^ marks.isEmpty())) {
                        marks = null;
                    }
                    if (marks != null) {
                        arrayList.add(new DiaryViewType.Marks(this.marksViewMapper.toMarkViewList(marks), first));
                    }
                    i = next;
                }
            }
        }
        return arrayList;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
