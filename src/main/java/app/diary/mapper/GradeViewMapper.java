/*
 * Builds the rows of a day-by-day lesson list from schedule entities: a title row per non-empty
 * day, then its regular and extra lessons merged and ordered by sort index. Regular lessons become
 * LessonViewModel and extra lessons ExtraLessonViewModel. Times are formatted through
 * DateFormatter and ScheduleFormatter, and missing strings are replaced by empty ones. An instance
 * remembers the last lesson number it emitted, so repeated numbers print blank and results depend
 * on the order of calls on the same instance.
 */
package app.diary.mapper;

import app.appointment.DisplayableItem;

import app.datetime.DateFormatter;

import app.diary.entity.ExtraLessonEntity;

import app.diary.entity.LessonEntity;

import app.diary.entity.ScheduleEntity;

import app.diary.entity.SortIndexed;

import app.diary.header.DayTitleItem;

import app.util2.DateFormatterKt;

import app.util2.ScheduleFormatter;

import app.viewmodel2.ExtraLessonViewModel;

import app.viewmodel2.LessonViewModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

public final class GradeViewMapper {
    public final DateFormatter dateParser;
    /**
     * Holds the last lesson number passed through filterRepeatedSubject. No method here resets it,
     * so it carries over between days and between calls to toDiaryEntries.
     */
    public String lastSubjectName;
    public final ScheduleFormatter textUtils;

    public GradeViewMapper(ScheduleFormatter textUtils, DateFormatter dateFormatter) {
        this.textUtils = textUtils;
        this.dateParser = dateFormatter;
        // With this starting value, the first number mapped is blanked only if it equals "-1".
        this.lastSubjectName = "-1";
    }

    // Returns an empty string when the value repeats the previous one.
    public final String filterRepeatedSubject(String str) {
        // Example: numbers "1", "1", "2" come out as "1", "", "2". A later "1" prints again,
        // because only the latest value is kept.
        if (Intrinsics.areEqual(this.lastSubjectName, str)) {
            return "";
        }
        this.lastSubjectName = str;
        return str;
    }

    public final ExtraLessonViewModel toGradeView(ExtraLessonEntity extraLessonEntity) {
        String name = extraLessonEntity.getName();
        String description = extraLessonEntity.getDescription();
        String registerId = extraLessonEntity.getRegisterId();
        // Null name, description and register id become empty strings, and start and end times are
        // formatted with the LESSON_RINGS pattern before being joined into a range.
        return new ExtraLessonViewModel(name == null ? "" : name, this.textUtils.formatTimeRange(this.dateParser.format(extraLessonEntity.getStartTime(), DateFormatter.DatePattern.LESSON_RINGS), this.dateParser.format(extraLessonEntity.getEndTime(), DateFormatter.DatePattern.LESSON_RINGS)), description == null ? "" : description, extraLessonEntity.isRegisterOpen(), registerId == null ? "" : registerId, extraLessonEntity.isStudentRegistered());
    }

    public final LessonViewModel toLessonMarkView(LessonEntity lessonEntity) {
        String num = lessonEntity.getNum();
        String name = lessonEntity.getName();
        String room = lessonEntity.getRoom();
        String groupShort = lessonEntity.getGroupShort();
        String teacher = lessonEntity.getTeacher();
        String topic = lessonEntity.getTopic();
        // The lesson number goes through filterRepeatedSubject and so updates the shared state.
        // Null fields become empty strings, and ScheduleFormatter joins the group and teacher.
        return new LessonViewModel(filterRepeatedSubject(num == null ? "" : num), name == null ? "" : name, room == null ? "" : room, this.textUtils.formatTimeRange(this.dateParser.format(lessonEntity.getStartTime(), DateFormatter.DatePattern.LESSON_RINGS), this.dateParser.format(lessonEntity.getEndTime(), DateFormatter.DatePattern.LESSON_RINGS)), this.textUtils.formatGroupAndTeacher(groupShort == null ? "" : groupShort, teacher == null ? "" : teacher), topic == null ? "" : topic);
    }

    public final List<DisplayableItem> toDiaryEntries(List<ScheduleEntity> list) {
        ArrayList arrayList = new ArrayList();
        ArrayList<ScheduleEntity> nonEmptyDays = new ArrayList<>();
        for (ScheduleEntity scheduleEntity : list) {
            // A day is kept if it has either regular or extra lessons, unlike DiaryViewMapper,
            // which needs regular lessons.
            if (!scheduleEntity.getLessons().isEmpty() || !scheduleEntity.getExtraLessons().isEmpty()) {
                nonEmptyDays.add(scheduleEntity);
            }
        }
        Iterator it = nonEmptyDays.iterator();
        while (it.hasNext()) {
            ScheduleEntity scheduleEntity = (ScheduleEntity) it.next();
            String dayName = scheduleEntity.getDayName();
            arrayList.add(new DayTitleItem(DateFormatterKt.formatDayWithDate$default(dayName == null ? "" : dayName, scheduleEntity.getDayDate(), null, 4, null)));
            // Regular lessons come first in the concatenation and Kotlin's sortedWith is stable,
            // so at an equal sort index a regular lesson comes before an extra one.
            Iterator it2 = CollectionsKt.sortedWith(CollectionsKt.plus((Iterable) scheduleEntity.getLessons(), (Iterable) scheduleEntity.getExtraLessons()), new Comparator<SortIndexed>() {
                @Override
                public final int compare(SortIndexed left, SortIndexed right) {
                    return ComparisonsKt.compareValues(left.getSortIndex(), right.getSortIndex());
                }
            }).iterator();
            while (it2.hasNext()) {
                SortIndexed sortIndexed = (SortIndexed) it2.next();
                // Any SortIndexed item that is neither a LessonEntity nor an ExtraLessonEntity is
                // dropped.
                DisplayableItem gradeView = sortIndexed instanceof LessonEntity ? toLessonMarkView((LessonEntity) sortIndexed) : sortIndexed instanceof ExtraLessonEntity ? toGradeView((ExtraLessonEntity) sortIndexed) : null;
                if (gradeView != null) {
                    arrayList.add(gradeView);
                }
            }
        }
        return arrayList;
    }
}
