/*
 * Fetches a student's lesson marks for a day range from the network, saves them through
 * ScheduleDao and falls back to stored marks when the fetch fails. getMarks runs the response
 * through extractMarks, findMarksForStudent and the mapper's fromApiCourses, saves the rows, then
 * converts them with toUiCourses before the error switch. The fallback loadCachedMarks reads rows
 * by the student and days pair and converts them the same way, so both paths return UI courses. A
 * cached result carries the original exception; an empty cache re-emits it.
 */
package app.data;

import app.api.MobileApi;

import app.database.ScheduleDao;

import app.diary.entity.DataWithException;

import app.remote.MarksApi;

import api.model2.ApiResult;
import api.model2.Response;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.Iterator;
import java.util.List;

import grades.LessonMarks;

import marks.LessonMarksNwModel;
import marks.StudentMarksNwModel;
import marks.StudentsMarksNwModel;

import mapper.CourseMapper2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class MarksRepository implements MarksApi {
    public final MobileApi api;
    public final ScheduleDao dao;
    public final CourseMapper2 marksMapper;

    public MarksRepository(MobileApi api, ScheduleDao dao, CourseMapper2 marksMapper) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(dao, "dao");
        Intrinsics.checkNotNullParameter(marksMapper, "marksMapper");
        this.api = api;
        this.dao = dao;
        this.marksMapper = marksMapper;
    }

    /**
     * Errors from the request, the mapping or insertAll reach onErrorResumeNext. Because
     * toMarksResult runs before it, a failure in that conversion also switches to the cache.
     */
    @Override
    public Single<DataWithException<List<LessonMarks>>> getMarks(String studentId, String days) {
        Intrinsics.checkNotNullParameter(studentId, "studentId");
        Intrinsics.checkNotNullParameter(days, "days");
        Single marksRequest = api.getMarks(studentId, days)
                .map(response -> extractMarks(response))
                .map(students -> mapMarksByStudent(MarksRepository.this, studentId, students))
                .map(items -> filterMarksByRange(MarksRepository.this, studentId, days, items))
                .doOnSuccess(entries -> saveMarks(MarksRepository.this, entries))
                .map(data -> toMarksResult(MarksRepository.this, data))
                .onErrorResumeNext(throwable -> fallbackOnError(MarksRepository.this, studentId, days, throwable));
        return marksRequest;
    }

    /**
     * Unwraps the envelope to the model holding every student's marks. Choosing one student
     * happens in findMarksForStudent.
     */
    public static final StudentsMarksNwModel extractMarks(Response it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return (StudentsMarksNwModel)((ApiResult)it.getResponse()).getResult();
    }

    public static final List mapMarksByStudent(MarksRepository repository, String studentId, StudentsMarksNwModel it) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(studentId, "$studentId");
        Intrinsics.checkNotNullParameter(it, "it");
        return repository.findMarksForStudent(studentId, it);
    }

    /**
     * The student and the day range are applied by the mapper, not by this class.
     */
    public static final List filterMarksByRange(MarksRepository repository, String studentId, String days, List it) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(studentId, "$studentId");
        Intrinsics.checkNotNullParameter(days, "$days");
        Intrinsics.checkNotNullParameter(it, "it");
        return repository.marksMapper.fromApiCourses(it, studentId, days);
    }

    /**
     * Side effect before conversion. If insertAll throws, the chain errors and the cached marks
     * are tried instead.
     */
    public static final void saveMarks(MarksRepository repository, List it) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        ScheduleDao scheduleDao = repository.dao;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        scheduleDao.insertAll(it);
    }

    /**
     * A null exception marks the result as fresh data.
     */
    public static final DataWithException toMarksResult(MarksRepository repository, List it) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        return new DataWithException(repository.marksMapper.toUiCourses(it), (Throwable) null);
    }

    public static final SingleSource fallbackOnError(MarksRepository repository, String studentId, String days, Throwable it) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(studentId, "$studentId");
        Intrinsics.checkNotNullParameter(days, "$days");
        Intrinsics.checkNotNullParameter(it, "it");
        return repository.loadCachedMarks(studentId, days, it);
    }

    /**
     * Picks the first student whose id (the JSON "name") equals studentId.
     */
    public final List<LessonMarksNwModel> findMarksForStudent(String studentId, StudentsMarksNwModel it) {
        // The do-while stops at the first match, or leaves student null when the list runs out. A
        // null students list, no match, or a match with null lessons each return an empty list.
        List students = it.getStudents();
        List lessons = null;
        if (students != null) {
            Iterator it2 = students.iterator();
            StudentMarksNwModel student;
            do {
                if (!it2.hasNext()) {
                    student = null;
                    break;
                }
                student = (StudentMarksNwModel)it2.next();
            } while (!Intrinsics.areEqual(student.getStudentId(), studentId));

            StudentMarksNwModel marks = student;
            if (marks != null) {
                lessons = marks.getLessons();
            }

        }

        if (lessons == null) {
            lessons = CollectionsKt.emptyList();
        }

        return lessons;
    }

    /**
     * Queries the DAO by the studentId and days pair instead of filtering rows locally as the
     * other repositories do. Emptiness is judged after toUiCourses, so rows the mapper drops count
     * as missing.
     */
    public final Single<DataWithException<List<LessonMarks>>> loadCachedMarks(String studentId, String days, Throwable throwable) {
        Single cachedIfItsRelevant = dao.observeByPair(studentId, days)
                .map(items -> mapMarkList(MarksRepository.this, items))
                .flatMap(items -> emptyOrError(throwable, items));

        return cachedIfItsRelevant;
    }

    public static final List mapMarkList(MarksRepository repository, List it) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        return repository.marksMapper.toUiCourses(it);
    }

    /**
     * An empty list re-emits the original failure. Otherwise the cached courses are returned with
     * that failure attached, so the caller can report it.
     */
    public static final SingleSource emptyOrError(Throwable throwable, List it) {
        Intrinsics.checkNotNullParameter(throwable, "$throwable");
        Intrinsics.checkNotNullParameter(it, "it");
        return it.isEmpty() ? Single.error(throwable) : Single.just(new DataWithException(it, throwable));
    }
}
