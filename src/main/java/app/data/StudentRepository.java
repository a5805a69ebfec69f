/*
 * Reads students from the local StudentDao and maps them to StudentEntity values through the
 * mapper. getStudents maps every list the DAO stream emits. getStudent looks one student up by id
 * when subscribed, and yields it or nothing when no usable row exists.
 */
package app.data;

import kotlin.text.StringsKt;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import app.diary.entity.StudentEntity;

import java.util.List;

import app.database.StudentDao;

import app.model.db.StudentDbModel;

import app.remote.SubjectApi;

import mapper.SubjectMapper;

import kotlin.jvm.internal.Intrinsics;

public final class StudentRepository implements SubjectApi {

    public final StudentDao studentDao;

    public final SubjectMapper studentMapper;

    public StudentRepository(StudentDao studentDao, SubjectMapper studentMapper) {
        Intrinsics.checkNotNullParameter(studentDao, "studentDao");
        Intrinsics.checkNotNullParameter(studentMapper, "studentMapper");
        this.studentDao = studentDao;
        this.studentMapper = studentMapper;
    }

    public static final StudentDbModel getStudentOrEmpty(StudentRepository this$0, String studentId) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(studentId, "$studentId");
        StudentDbModel student = this$0.studentDao.getById(studentId);
        // a missing student becomes an empty model, which the id filter drops
        return student == null ? new StudentDbModel("", null, null, null, null, 30, null) : student;
    }

    /**
     * Blank means empty or whitespace only, so a stored student whose id is blank is dropped just
     * like a missing one.
     */
    public static final boolean hasId(StudentDbModel it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return !StringsKt.isBlank(it.getId());
    }

    public static final StudentEntity mapStudent(StudentRepository this$0, StudentDbModel it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        return this$0.studentMapper.toDisplaySubject(it);
    }

    public static final List mapStudents(StudentRepository this$0, List it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        return this$0.studentMapper.toDisplaySubjects(it);
    }

    @Override // app.remote.SubjectApi
    public Observable<List<StudentEntity>> getStudents() {
        StudentRepository this$0 = this;
        // toObservable converts the DAO's stream so callers get an Observable; each emitted list
        // is mapped as a whole.
        Observable observable = this$0.studentDao.getStudentList().toObservable().map(list -> mapStudents(this$0, list));
        Intrinsics.checkNotNullExpressionValue(observable, "studentDao.getStudentLis…per.mapToEntityList(it) }");
        return observable;
    }

    @Override // app.remote.SubjectApi
    public Maybe<StudentEntity> getStudent(String studentId) {
        Intrinsics.checkNotNullParameter(studentId, "studentId");
        StudentRepository this$0 = this;
        // fromCallable defers the DAO lookup to subscription time and repeats it on each
        // subscription. The filter turns a blank id into an empty Maybe instead of an error, while
        // an exception from getById ends the Maybe with that error. Example: an unknown id
        // completes with no value.
        Maybe maybe = Single.fromCallable(() -> getStudentOrEmpty(this$0, studentId)).filter(student -> hasId(student))
                .map(student -> mapStudent(this$0, student));
        Intrinsics.checkNotNullExpressionValue(maybe, "fromCallable { studentDa…tMapper.mapToEntity(it) }");
        return maybe;
    }
}
