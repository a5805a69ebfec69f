package app.data;

import app.api.MobileApi;

import app.database.LessonDao;

import ge.Completable;
import ge.Observable;
import ge.Single;

import app.diary.entity.PeriodEntity;

import app.model.db.PeriodDbModel;

import java.util.Comparator;
import java.util.List;

import app.remote.TeacherApi;

import mapper.StudyGroupMapper;

import app.network.model.StudentPeriodsModel;
import app.network.model.StudentsPeriodsModel;

import vf.Intrinsics;

import api.model2.ApiResult;
import api.model2.Response;

/**
 * Reads periods from the local DAO and refreshes them from the network.
 */
public final class PeriodRepository implements TeacherApi {

    public final MobileApi api;

    public final LessonDao periodDao;

    public final StudyGroupMapper periodMapper;

    public PeriodRepository(MobileApi api, LessonDao periodDao, StudyGroupMapper periodMapper) {
        Intrinsics.e(api, "api");
        Intrinsics.e(periodDao, "periodDao");
        Intrinsics.e(periodMapper, "periodMapper");
        this.api = api;
        this.periodDao = periodDao;
        this.periodMapper = periodMapper;
    }

    public static final PeriodEntity mapPeriod(PeriodRepository this$0, PeriodDbModel it) {
        Intrinsics.e(this$0, "this$0");
        Intrinsics.e(it, "it");
        return this$0.periodMapper.mapToEntity(it);
    }

    /**
     * Sorting happens on database models, before display mapping, so the display order follows the
     * start values.
     */
    public static final List sortPeriods(PeriodRepository this$0, List it) {
        Intrinsics.e(this$0, "this$0");
        Intrinsics.e(it, "it");
        return this$0.sortByStart(it);
    }

    public static final List mapPeriods(PeriodRepository this$0, List it) {
        Intrinsics.e(this$0, "this$0");
        Intrinsics.e(it, "it");
        return this$0.periodMapper.toDisplayStudyGroups(it);
    }

    public static final List extractStudents(Response it) {
        Intrinsics.e(it, "it");
        return ((StudentsPeriodsModel) ((ApiResult) it.getResponse()).getResult()).getStudents();
    }

    public static final Iterable asIterable(List it) {
        Intrinsics.e(it, "it");
        return it;
    }

    public static final List mapStudentPeriods(PeriodRepository this$0, StudentPeriodsModel it) {
        Intrinsics.e(this$0, "this$0");
        Intrinsics.e(it, "it");
        // Each student's periods are tagged with that student's name.
        return this$0.periodMapper.toStudyGroups(it.getPeriods(), it.getStudentName());
    }

    public static final void savePeriods(PeriodRepository this$0, List it) {
        Intrinsics.e(this$0, "this$0");
        LessonDao lessonDao = this$0.periodDao;
        Intrinsics.d(it, "it");
        // Called once per student, so each student's periods are written as a separate batch.
        lessonDao.insertAll(it);
    }

    @Override // app.remote.TeacherApi
    public Observable<List<PeriodEntity>> observePeriods(String studentId) {
        Intrinsics.e(studentId, "studentId");
        PeriodRepository this$0 = this;
        // Every list the DAO emits is sorted and mapped again, so later database changes reach
        // observers in the same order.
        Observable observable = this$0.periodDao.observePeriods(studentId).g(list -> sortPeriods(this$0, list))
                .g(list -> mapPeriods(this$0, list)).r();
        Intrinsics.d(observable, "periodDao.observePeriods…          .toObservable()");
        return observable;
    }

    @Override // app.remote.TeacherApi
    public Single<PeriodEntity> getPeriod(String studentId, String periodName) {
        Intrinsics.e(studentId, "studentId");
        Intrinsics.e(periodName, "periodName");
        PeriodRepository this$0 = this;
        Single single = this$0.periodDao.getPeriod(studentId, periodName).q(period -> mapPeriod(this$0, period));
        Intrinsics.d(single, "periodDao.getPeriod(stud…dMapper.mapToEntity(it) }");
        return single;
    }

    @Override // app.remote.TeacherApi
    public Completable loadPeriods() {
        PeriodRepository this$0 = this;
        // Requests periods with an empty list argument, splits the response into one item per
        // student, and saves each student's periods.
        Completable completable = this$0.api.getPeriods(kf.g_2.b(), true, true).q(response -> extractStudents(response))
                .m(list -> asIterable(list)).I(model -> mapStudentPeriods(this$0, (StudentPeriodsModel) model))
                .v(list -> savePeriods(this$0, list)).G();
        Intrinsics.d(completable, "api.getPeriods(emptyList…        .ignoreElements()");
        return completable;
    }

    // Sorts by start, periods without a start last.
    public final List<PeriodDbModel> sortByStart(List<PeriodDbModel> periods) {
        Comparator sortedPeriods = lf.a_2.c(lf.a_2.b());
        return kf.o_2.w(periods, new PeriodComparator<>(sortedPeriods));
    }
}
