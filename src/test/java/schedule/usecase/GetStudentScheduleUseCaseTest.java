/*
 * Runs GetStudentScheduleUseCase with hand-written SubjectApi and ReportingApi stubs. It checks
 * the request made for the selected student and that the returned days come back sorted by date.
 */
package schedule.usecase;

import static org.junit.Assert.assertEquals;

import app.data.SelectionState;
import app.diary.entity.AppointmentEntity;
import app.diary.entity.DataWithException;
import app.diary.entity.ScheduleEntity;
import app.diary.entity.StudentEntity;
import app.remote.ReportingApi;
import app.remote.SubjectApi;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class GetStudentScheduleUseCaseTest {
    @Test
    public void daysSortedByDateAndNullClassSentEmpty() {
        SelectionState selection = new SelectionState();
        // The use case reads the student id from this selection.
        selection.setSelectedStudentId("2001");
        // Each getSchedule request, recorded as "[class] id days".
        List<String> asked = new ArrayList<>();
        SubjectApi students = new SubjectApi() {
            @Override
            public Observable<List<StudentEntity>> getStudents() {
                return Observable.empty();
            }

            @Override
            public Maybe<StudentEntity> getStudent(String id) {
                // The last constructor argument is null; the recorded request shows it sent as an
                // empty class.
                return Maybe.just(new StudentEntity(id, "Петров Алексей", "Петров", "Алексей", null));
            }
        };
        ReportingApi schedule = new ReportingApi() {
            @Override
            public Single<DataWithException<List<ScheduleEntity>>> getSchedule(String studentClass, String studentId, String days) {
                asked.add("[" + studentClass + "] " + studentId + " " + days);
                // Days at 3, 1 and 2 ms after the epoch, out of order, with a null exception.
                return Single.just(new DataWithException<>(List.of(day(3), day(1), day(2)), null));
            }

            @Override
            public Single<AppointmentEntity> makeAppointment(String student, String registerId) {
                // Throws so that any call to it during the test fails the test.
                throw new UnsupportedOperationException();
            }
        };

        DataWithException<List<ScheduleEntity>> result = new GetStudentScheduleUseCase(selection, students, schedule)
                .execute(new GetStudentScheduleUseCase.Params("20261214-20261220")).blockingGet();

        // Exactly one request is made, with the null class appearing as nothing between the
        // brackets.
        assertEquals(List.of("[] 2001 20261214-20261220"), asked);
        List<Long> dates = new ArrayList<>();
        for (ScheduleEntity day : result.getData()) dates.add(day.getDayDate().getTime());
        assertEquals(List.of(1L, 2L, 3L), dates);
    }

    private static ScheduleEntity day(long time) {
        // A day at the given epoch millisecond, with empty lists.
        return new ScheduleEntity(new Date(time), "day", Collections.emptyList(), Collections.emptyList());
    }
}
