/*
 * Checks how the final grades table is built from subjects with their per-period grades. Periods
 * are listed in the order they first appear across subjects, and subjects keep their given order.
 * The grades form one list, row by row, with a dash for any period a subject lacks.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;

import app.diary.entity.GradeEntity;
import app.diary.entity.SubjectGradesEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class FinalGradesTableViewModelTest {
    @Test
    public void padsMissingPeriodWithDash() {
        FinalGradesTableViewModel table = FinalGradesTableViewModel.Companion.fromEntities(List.of(
                subject("Алгебра", grade("1 четверть", "5"), grade("2 четверть", "4")),
                subject("Физика", grade("2 четверть", "3"))));

        assertEquals(List.of("1 четверть", "2 четверть"), table.getPeriods());
        // Row by row: Алгебра gives 5 and 4, and Физика lacks 1 четверть, so it gets a dash and
        // then 3.
        assertEquals(List.of("5", "4", "—", "3"), titles(table));
    }

    @Test
    public void keepsSubjectOrderAndFirstSeenPeriods() {
        FinalGradesTableViewModel table = FinalGradesTableViewModel.Companion.fromEntities(List.of(
                subject("Музыка", grade("2 четверть", "4"), grade("Год", "4")),
                subject("Алгебра", grade("1 четверть", "5"), grade("Год", "5"))));

        assertEquals(List.of("Музыка", "Алгебра"), table.getSubjects());
        // Музыка brings 2 четверть and Год; Алгебра adds 1 четверть last.
        assertEquals(List.of("2 четверть", "Год", "1 четверть"), table.getPeriods());
        // Музыка gives 4, 4 and a dash for 1 четверть; Алгебра gives a dash for 2 четверть, then 5
        // for Год and 5 for 1 четверть.
        assertEquals(List.of("4", "4", "—", "—", "5", "5"), titles(table));
    }

    private static List<String> titles(FinalGradesTableViewModel table) {
        List<String> out = new ArrayList<>();
        for (GradeViewModel grade : table.getGrades()) out.add(grade.getTitle());
        return out;
    }

    private static SubjectGradesEntity subject(String name, GradeEntity... grades) {
        return new SubjectGradesEntity(name, List.of(grades));
    }

    private static GradeEntity grade(String period, String value) {
        // Integer.valueOf parses the value, so the helper accepts numeric strings only.
        return new GradeEntity(period, value, null, Integer.valueOf(value), null, null);
    }
}
