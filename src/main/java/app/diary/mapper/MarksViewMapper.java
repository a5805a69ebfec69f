/*
 * Converts grade data for display. A subject's marks become a LessonMarksViewModel with its
 * average and average type, and each mark becomes a MarkViewModel with a day-and-month date and a
 * display style. Both list methods return an empty list for null input and otherwise keep input
 * order, and toSubjectView reuses toMarkViewList for its marks.
 */
package app.diary.mapper;

import app.datetime.DateFormatter;

import grades.LessonMarks;

import grades.Mark;

import app.marks.model.AverageType;

import app.marks.model.LessonMarksViewModel;

import app.marks.model.MarkStyle;

import app.marks.model.MarkViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class MarksViewMapper {
    public final DateFormatter dateParser;

    public MarksViewMapper(DateFormatter dateFormatter) {
        this.dateParser = dateFormatter;
    }

    /**
     * Null gives an empty list, never null. Each subject maps through toSubjectView in order.
     */
    public final List<LessonMarksViewModel> toSubjectViewList(List<LessonMarks> list) {
        List<LessonMarksViewModel> emptyList;
        List<LessonMarksViewModel> list2;
        if (list == null) {
            list2 = null;
        } else {
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator<LessonMarks> it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(toSubjectView(it.next()));
            }
            list2 = arrayList;
        }
        if (list2 != null) {
            return list2;
        }
        emptyList = CollectionsKt.emptyList();
        return emptyList;
    }

    /**
     * Used both for a subject's marks and by DiaryViewMapper for a lesson's marks. Null gives an
     * empty list.
     */
    public final List<MarkViewModel> toMarkViewList(List<Mark> list) {
        List<MarkViewModel> emptyList;
        List<MarkViewModel> list2;
        if (list == null) {
            list2 = null;
        } else {
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator<Mark> it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(toMarkView(it.next()));
            }
            list2 = arrayList;
        }
        if (list2 != null) {
            return list2;
        }
        emptyList = CollectionsKt.emptyList();
        return emptyList;
    }

    public final LessonMarksViewModel toSubjectView(LessonMarks lessonMarks) {
        // The converted average is mapped with AverageType.fromNullableValue (null gives MARK_UNKNOWN).
        return new LessonMarksViewModel(lessonMarks.getName(), lessonMarks.getAverage(), AverageType.Companion.fromNullableValue(lessonMarks.getAverageConvert()), toMarkViewList(lessonMarks.getMarks()));
    }

    public final MarkViewModel toMarkView(Mark mark) {
        // The date uses the DAY_MONTH pattern. MarkStyle chooses the style from the converted
        // value, comment, lesson comment and title, so a change in any of these can change how the
        // mark looks.
        return new MarkViewModel(mark.getValue(), mark.getComment(), this.dateParser.format(mark.getDate(), DateFormatter.DatePattern.DAY_MONTH), MarkStyle.Companion.fromValueOrComments(mark.getConvert(), mark.getComment(), mark.getLessonComment(), mark.getTitle()), mark.getWeightFloat(), mark.getTitle(), mark.getLessonComment());
    }
}
