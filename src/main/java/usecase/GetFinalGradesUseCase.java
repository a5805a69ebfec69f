/*
 * Joins two repositories in sequence: execute takes the first emission of the students stream,
 * then requests final grades and hands both to pair. pair matches grade entries to students by id
 * with a nested scan, so the work grows with students times grade entries. A failure of either
 * request fails the whole Single, while an exception carried inside the grades result is copied to
 * the output.
 */
package usecase;

import app.diary.entity.DataWithException;
import app.diary.entity.StudentEntity;
import app.diary.entity.StudentFinalGradesEntity;
import app.diary.entity.StudentGradesEntity;
import app.diary.entity.SubjectGradesEntity;

import app.remote.SchoolApi;
import app.remote.SubjectApi;

import app.usecase.UseCase2;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs the stored students with their final grades: one entry per student, in the students'
 * order, with that student's subjects or an empty list. The repository's exception (cached grades
 * after a network error) is passed on.
 */
public final class GetFinalGradesUseCase extends UseCase2<GetFinalGradesUseCase.Params, DataWithException<List<StudentFinalGradesEntity>>> {
    public final SubjectApi studentsRepository;
    public final SchoolApi finalGradesRepository;

    public GetFinalGradesUseCase(SubjectApi studentsRepository, SchoolApi finalGradesRepository) {
        Intrinsics.checkNotNullParameter(studentsRepository, "studentsRepository");
        Intrinsics.checkNotNullParameter(finalGradesRepository, "finalGradesRepository");
        this.studentsRepository = studentsRepository;
        this.finalGradesRepository = finalGradesRepository;
    }

    @Override
    public Single<DataWithException<List<StudentFinalGradesEntity>>> execute(Params parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        // firstOrError turns the students stream into a Single, failing if the stream completes
        // without a value, and the grades request starts only after the students arrive.
        return this.studentsRepository.getStudents().firstOrError()
                .flatMap(students -> this.finalGradesRepository.getFinalGrades()
                        .map(grades -> pair(students, grades)));
    }

    public static final DataWithException<List<StudentFinalGradesEntity>> pair(List<StudentEntity> students,
            DataWithException<List<StudentGradesEntity>> grades) {
        List<StudentGradesEntity> data = grades.getData();
        // A null data list is treated as empty, so every student then gets an empty subject list
        // instead of a NullPointerException.
        if (data == null) {
            data = CollectionsKt.emptyList();
        }
        // Presized to the student count, since exactly one entry is added per student.
        List<StudentFinalGradesEntity> result = new ArrayList<>(students.size());
        for (StudentEntity student : students) {
            List<SubjectGradesEntity> items = CollectionsKt.emptyList();
            // The first entry with a matching id wins and the loop stops; for students [A, B] and
            // grades [B: x] the result is [A: empty, B: x].
            for (StudentGradesEntity studentGrades : data) {
                if (Intrinsics.areEqual(studentGrades.getId(), student.getId())) {
                    items = studentGrades.getItems();
                    break;
                }
            }
            result.add(new StudentFinalGradesEntity(student, items));
        }
        // Only the data is rebuilt; the exception from the grades result is carried over as is, so
        // a cached-with-error result stays marked as such.
        return new DataWithException<>(result, grades.getException());
    }

    /**
     * The use case takes no input.
     */
    public static final class Params {
        public Params() {
        }
    }
}
