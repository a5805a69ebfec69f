/*
 * Checks that the diary use case asks its days source once, with the selected student id and the
 * requested range. It returns those days sorted by date, along with the exception the source sent
 * with them. The student lookup fake answers any id with a fixed student. The Completable given as
 * the last constructor argument always fails, yet the result still arrives.
 */
package app.diary.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.data.SelectionState;
import app.diary.entity.DataWithException;
import app.diary.entity.DiaryEntity;
import app.diary.entity.StudentEntity;
import app.remote.SubjectApi;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class DiaryAdsUseCaseTest {
    @Test
    public void daysSortedByDateEvenWhenTheAdsRefreshFails() {
        SelectionState selection = new SelectionState();
        selection.setSelectedStudentId("2001");
        // Each call to the days source is recorded as "studentId range", so one assertion checks
        // both arguments.
        List<String> asked = new ArrayList<>();
        // Kept as one instance so assertSame can prove the returned exception is this very object.
        UnknownHostException offline = new UnknownHostException();
        SubjectApi students = new SubjectApi() {
            @Override
            public Observable<List<StudentEntity>> getStudents() {
                return Observable.empty();
            }

            @Override
            public Maybe<StudentEntity> getStudent(String id) {
                return Maybe.just(new StudentEntity(id, "Петров Алексей", "Петров", "Алексей", "5А"));
            }
        };
        DiaryAdsUseCase useCase = new DiaryAdsUseCase((studentId, days) -> {
            asked.add(studentId + " " + days);
            // The days arrive out of order (3, 1, 2) so that any sorting shows in the result.
            return Single.just(new DataWithException<>(List.of(day(3), day(1), day(2)), offline));
        }, selection, students, () -> Completable.error(new UnknownHostException()));

        DataWithException<List<DiaryEntity>> result = useCase.execute(new DiaryAdsUseCase.Params("20261214-20261220")).blockingGet();

        assertEquals(List.of("2001 20261214-20261220"), asked);
        List<Long> dates = new ArrayList<>();
        for (DiaryEntity day : result.getData()) dates.add(day.getDayDate().getTime());
        // Epoch times 1, 2 and 3 ascending show the days were sorted by date.
        assertEquals(List.of(1L, 2L, 3L), dates);
        // The exception is the one carried with the source's data, not the new
        // UnknownHostException raised by the failing Completable.
        assertSame(offline, result.getException());
    }

    private static DiaryEntity day(long time) {
        return new DiaryEntity(new Date(time), "day", "", "", Collections.emptyList());
    }
}
