/*
 * Checks that GetFinalGradesUseCase pairs each student from SubjectApi with the grades SchoolApi
 * returns under the same id, and passes on the exception that comes with those grades.
 */
package usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.diary.entity.DataWithException;
import app.diary.entity.StudentEntity;
import app.diary.entity.StudentFinalGradesEntity;
import app.diary.entity.StudentGradesEntity;
import app.diary.entity.SubjectGradesEntity;
import app.remote.SchoolApi;
import app.remote.SubjectApi;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.IOException;
import java.util.List;

import org.junit.Test;

public class GetFinalGradesUseCaseTest {
    @Test
    public void pairsByIdGivesEveryStudentAnEntryAndKeepsTheException() {
        SubjectGradesEntity algebra = new SubjectGradesEntity("Алгебра", List.of());
        SubjectGradesEntity physics = new SubjectGradesEntity("Физика", List.of());
        IOException offline = new IOException("offline");
        SubjectApi students = new SubjectApi() {
            @Override
            public Observable<List<StudentEntity>> getStudents() {
                return Observable.just(List.of(student("2001"), student("2002"), student("2003")));
            }

            @Override
            public Maybe<StudentEntity> getStudent(String id) {
                return Maybe.empty();
            }
        };
        // Grades arrive as 2002 then 2001, with nothing for 2003. The assertions below therefore
        // show that matching goes by id, not by position, and that a student without grades still
        // gets an entry.
        SchoolApi grades = () -> Single.just(new DataWithException<>(List.of(
                new StudentGradesEntity("2002", List.of(physics)), new StudentGradesEntity("2001", List.of(algebra))),
                offline));

        DataWithException<List<StudentFinalGradesEntity>> result =
                new GetFinalGradesUseCase(students, grades).execute(new GetFinalGradesUseCase.Params()).blockingGet();

        List<StudentFinalGradesEntity> entries = result.getData();
        // Three students in gives three entries out, in the students' order: 2001, 2002, 2003.
        assertEquals(3, entries.size());
        assertEquals("2001", entries.get(0).getStudent().getId());
        assertEquals(List.of(algebra), entries.get(0).getSubjectGradesEntities());
        assertEquals(List.of(physics), entries.get(1).getSubjectGradesEntities());
        // 2003 has no grade record, so its entry holds an empty list.
        assertTrue(entries.get(2).getSubjectGradesEntities().isEmpty());
        // assertSame checks for the very same IOException instance, not an equal or wrapped one.
        assertSame(offline, result.getException());
    }

    /**
     * The id also fills the fourth constructor argument; the assertions read only the id.
     */
    private static StudentEntity student(String id) {
        return new StudentEntity(id, "Ученик " + id, "Ученик", id, "5А");
    }
}
