package app.data;

import app.api.MobileApi;

import app.database.ScheduleDao;

import app.diary.entity.DataWithException;

import app.remote.ContactApi;

import api.model2.ApiResult;
import api.model2.Response;

import ge.t_2;
import ge.x_2;

import java.util.Iterator;
import java.util.List;

import grades.Mark;

import marks.LessonMarksNwModel;
import marks.StudentMarksNwModel;
import marks.StudentsMarksNwModel;

import mapper.CourseMapper2;

import vf.g_2;

/**
 * Serves a student's marks from the network, saves the mapped result, and falls back to marks
 * cached under the same student and days.
 */
public final class MarksRepository implements ContactApi {
    public final MobileApi api;
    public final ScheduleDao dao;
    public final CourseMapper2 marksMapper;

    public MarksRepository(MobileApi api, ScheduleDao dao, CourseMapper2 marksMapper) {
        g_2.e(api, "api");
        g_2.e(dao, "dao");
        g_2.e(marksMapper, "marksMapper");
        this.api = api;
        this.dao = dao;
        this.marksMapper = marksMapper;
    }

    @Override
    public t_2<DataWithException<List<Mark>>> getMarks(String studentId, String days) {
        g_2.e(studentId, "studentId");
        g_2.e(days, "days");
        // The range step gets the days string and runs before saving, so only its output is
        // stored.
        t_2 marksRequest = api.getMarks(studentId, days)
                .q(response -> extractMarks(response))
                .q(students -> mapMarksByStudent(MarksRepository.this, studentId, students))
                .q(items -> filterMarksByRange(MarksRepository.this, studentId, days, items))
                .f(entries -> saveMarks(MarksRepository.this, entries))
                .q(data -> toMarksResult(MarksRepository.this, data))
                .s(throwable -> fallbackOnError(MarksRepository.this, studentId, days, throwable));
        return marksRequest;
    }

    public static final StudentsMarksNwModel extractMarks(Response it) {
        g_2.e(it, "it");
        return (StudentsMarksNwModel)((ApiResult)it.getResponse()).getResult();
    }

    public static final List mapMarksByStudent(MarksRepository repository, String studentId, StudentsMarksNwModel it) {
        g_2.e(repository, "this$0");
        g_2.e(studentId, "$studentId");
        g_2.e(it, "it");
        return repository.findMarksForStudent(studentId, it);
    }

    public static final List filterMarksByRange(MarksRepository repository, String studentId, String days, List it) {
        g_2.e(repository, "this$0");
        g_2.e(studentId, "$studentId");
        g_2.e(days, "$days");
        g_2.e(it, "it");
        return repository.marksMapper.fromApiCourses(it, studentId, days);
    }

    public static final void saveMarks(MarksRepository repository, List it) {
        g_2.e(repository, "this$0");
        ScheduleDao scheduleDao = repository.dao;
        g_2.d(it, "it");
        scheduleDao.insertAll(it);
    }

    public static final DataWithException toMarksResult(MarksRepository repository, List it) {
        g_2.e(repository, "this$0");
        g_2.e(it, "it");
        return new DataWithException(repository.marksMapper.toUiCourses(it), (Throwable) null);
    }

    public static final x_2 fallbackOnError(MarksRepository repository, String studentId, String days, Throwable it) {
        g_2.e(repository, "this$0");
        g_2.e(studentId, "$studentId");
        g_2.e(days, "$days");
        g_2.e(it, "it");
        return repository.loadCachedMarks(studentId, days, it);
    }

    /**
     * Picks the first student whose full name equals studentId. Matching is by name, not by any
     * other key.
     */
    public final List<LessonMarksNwModel> findMarksForStudent(String studentId, StudentsMarksNwModel it) {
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
            } while (!g_2.a(student.getStudentFullName(), studentId));

            StudentMarksNwModel marks = student;
            if (marks != null) {
                lessons = marks.getLessons();
            }

        }

        if (lessons == null) {
            lessons = kf.g_2.b();
        }

        return lessons;
    }

    public final t_2<DataWithException<List<Mark>>> loadCachedMarks(String studentId, String days, Throwable throwable) {
        // The cache is looked up by the exact student and days pair, so a different days string
        // never reuses these rows.
        t_2 cachedIfItsRelevant = dao.observeByPair(studentId, days)
                .q(items -> mapMarkList(MarksRepository.this, items))
                .j(items -> emptyOrError(throwable, items));

        return cachedIfItsRelevant;
    }

    public static final List mapMarkList(MarksRepository repository, List it) {
        g_2.e(repository, "this$0");
        g_2.e(it, "it");
        return repository.marksMapper.toUiCourses(it);
    }

    public static final x_2 emptyOrError(Throwable throwable, List it) {
        g_2.e(throwable, "$throwable");
        g_2.e(it, "it");
        // An empty cache re-raises the network error. Otherwise cached data comes back with that
        // error attached.
        return it.isEmpty() ? t_2.g(throwable) : t_2.p(new DataWithException(it, throwable));
    }
}
