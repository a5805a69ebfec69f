/*
 * Fetches the student list. execute only rejects a null parameter object and then returns
 * SubjectApi.getStudents() unchanged, adding no mapping, caching or error handling of its own.
 */
package students.usecase;

import io.reactivex.Observable;

import app.diary.entity.StudentEntity;

import java.util.List;

import app.remote.SubjectApi;

import app.usecase.UseCase;

import kotlin.jvm.internal.Intrinsics;

public final class GetStudentsUseCase extends UseCase<GetStudentsUseCase.GetStudentsParams, List<? extends StudentEntity>> {
    public final SubjectApi studentsRepository;

    /**
     * Carries no data, but callers must still pass an instance because execute rejects null.
     */
    public static final class GetStudentsParams {
    }

    public GetStudentsUseCase(SubjectApi subjectApi) {
        Intrinsics.checkNotNullParameter(subjectApi, "studentsRepository");
        this.studentsRepository = subjectApi;
    }

    @Override
    public Observable<List<StudentEntity>> execute(GetStudentsParams getStudentsParams) {
        Intrinsics.checkNotNullParameter(getStudentsParams, "parameters");
        return this.studentsRepository.getStudents();
    }
}
