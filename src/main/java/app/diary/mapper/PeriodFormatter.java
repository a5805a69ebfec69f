/*
 * Formats school periods and weeks into range labels and converts students into spinner items.
 * Each label joins the formatted start and end of one range with a hyphen. Periods and weeks use
 * the PERIOD pattern and week days use DAY_MONTH, all through the one injected DateFormatter.
 * Output lists keep the input order and size.
 */
package app.diary.mapper;

import app.datetime.DateFormatter;
import app.diary.entity.PeriodEntity;
import app.diary.entity.StudentEntity;
import app.diary.entity.WeekEntity;
import app.viewmodel.SpinnerStudentMappersKt;
import app.viewmodel.SpinnerStudentViewModel;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class PeriodFormatter {
    public final DateFormatter dateParser;

    public PeriodFormatter(DateFormatter dateParser) {
        Intrinsics.checkNotNullParameter(dateParser, "dateParser");
        this.dateParser = dateParser;
    }

    public final List<String> formatPeriods(List<PeriodEntity> periods) {
        Intrinsics.checkNotNullParameter(periods, "periods");
        List<String> formatted = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(periods, 10));
        for (PeriodEntity period : periods) {
            // Each label is the start, a hyphen and the end, with no spaces around the hyphen.
            String item = this.dateParser.format(period.getStart(), DateFormatter.DatePattern.PERIOD) + '-' + this.dateParser.format(period.getEnd(), DateFormatter.DatePattern.PERIOD);
            formatted.add(item);
        }
        return formatted;
    }

    public final List<SpinnerStudentViewModel> convertLessons(List<StudentEntity> from) {
        Intrinsics.checkNotNullParameter(from, "from");
        List<SpinnerStudentViewModel> converted = new ArrayList<>();
        // Each student becomes a spinner item through toSpinnerStudentViewModel, in input order;
        // an empty list gives an empty list.
        for (StudentEntity student : from) {
            converted.add(SpinnerStudentMappersKt.toSpinnerStudentViewModel(student));
        }
        return converted;
    }

    /**
     * The spinner items of the students, as convertLessons gives them.
     */
    public final List<SpinnerStudentViewModel> mapStudents(List<StudentEntity> from) {
        // The null check on from happens inside convertLessons.
        return convertLessons(from);
    }

    public final List<String> formatWeeks(List<WeekEntity> weeks) {
        Intrinsics.checkNotNullParameter(weeks, "weeks");
        List<String> formatted = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(weeks, 10));
        for (WeekEntity week : weeks) {
            // Same layout as formatPeriods, but built from the start and end of each week.
            String item = this.dateParser.format(week.getStart(), DateFormatter.DatePattern.PERIOD) + '-' + this.dateParser.format(week.getEnd(), DateFormatter.DatePattern.PERIOD);
            formatted.add(item);
        }
        return formatted;
    }

    public final List<String> formatWeekDays(List<WeekEntity> weeks) {
        Intrinsics.checkNotNullParameter(weeks, "weeks");
        List<String> formatted = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(weeks, 10));
        for (WeekEntity week : weeks) {
            // Uses DAY_MONTH here, unlike formatWeeks, so the same weeks give day-and-month
            // labels.
            String item = this.dateParser.format(week.getStart(), DateFormatter.DatePattern.DAY_MONTH) + '-' + this.dateParser.format(week.getEnd(), DateFormatter.DatePattern.DAY_MONTH);
            formatted.add(item);
        }
        return formatted;
    }
}
