/*
 * Serves study periods from the local LessonDao and refills it from the API. loadPeriods fetches
 * periods for all students, converts each student's list together with the student name, and
 * inserts it. observePeriods and getPeriod read the stored rows and map them to PeriodEntity
 * values through the mapper. Observed lists are sorted by start before mapping. The static helpers
 * are the lambdas of these chains.
 */
package app.data;

import app.api.MobileApi;

import app.database.LessonDao;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import app.diary.entity.PeriodEntity;

import app.model.db.PeriodDbModel;

import java.util.Comparator;
import java.util.List;

import app.remote.TeacherApi;

import mapper.StudyGroupMapper;

import app.network.model.StudentPeriodsModel;
import app.network.model.StudentsPeriodsModel;

import kotlin.jvm.internal.Intrinsics;

import api.model2.ApiResult;
import api.model2.Response;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

public final class PeriodRepository implements TeacherApi {

    public final MobileApi api;

    public final LessonDao periodDao;

    public final StudyGroupMapper periodMapper;

    public PeriodRepository(MobileApi api, LessonDao periodDao, StudyGroupMapper periodMapper) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(periodDao, "periodDao");
        Intrinsics.checkNotNullParameter(periodMapper, "periodMapper");
        this.api = api;
        this.periodDao = periodDao;
        this.periodMapper = periodMapper;
    }

    public static final PeriodEntity mapPeriod(PeriodRepository this$0, PeriodDbModel it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        return this$0.periodMapper.toDisplayStudyGroup(it);
    }

    public static final List sortPeriods(PeriodRepository this$0, List it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        return this$0.sortByStart(it);
    }

    public static final List mapPeriods(PeriodRepository this$0, List it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        return this$0.periodMapper.toDisplayStudyGroups(it);
    }

    /**
     * Unwraps the response envelope down to the list of per-student period models.
     */
    public static final List extractStudents(Response it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return ((StudentsPeriodsModel) ((ApiResult) it.getResponse()).getResult()).getStudents();
    }

    /**
     * Returns the same list typed as Iterable so flattenAsObservable can emit its students one by
     * one.
     */
    public static final Iterable asIterable(List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it;
    }

    /**
     * Turns one student's periods into stored models tagged with that student's name.
     */
    public static final List mapStudentPeriods(PeriodRepository this$0, StudentPeriodsModel it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        return this$0.periodMapper.toStudyGroups(it.getPeriods(), it.getStudentName());
    }

    /**
     * Called once per student, so each student's list is a separate insertAll. Rows saved before a
     * later failure stay saved.
     */
    public static final void savePeriods(PeriodRepository this$0, List it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LessonDao lessonDao = this$0.periodDao;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        lessonDao.insertAll(it);
    }

    @Override // app.remote.TeacherApi
    public Observable<List<PeriodEntity>> observePeriods(String studentId) {
        Intrinsics.checkNotNullParameter(studentId, "studentId");
        PeriodRepository this$0 = this;
        // Every list the DAO stream emits is sorted by start and then mapped, so subscribers
        // receive start-ordered entities. toObservable converts the DAO's stream type.
        Observable observable = this$0.periodDao.observePeriods(studentId).map(list -> sortPeriods(this$0, list))
                .map(list -> mapPeriods(this$0, list)).toObservable();
        Intrinsics.checkNotNullExpressionValue(observable, "periodDao.observePeriods…          .toObservable()");
        return observable;
    }

    @Override // app.remote.TeacherApi
    public Single<PeriodEntity> getPeriod(String studentId, String periodName) {
        Intrinsics.checkNotNullParameter(studentId, "studentId");
        Intrinsics.checkNotNullParameter(periodName, "periodName");
        PeriodRepository this$0 = this;
        // Errors or an empty result from the DAO's Single pass through unchanged; only a found row
        // is mapped.
        Single single = this$0.periodDao.getPeriod(studentId, periodName).map(period -> mapPeriod(this$0, period));
        Intrinsics.checkNotNullExpressionValue(single, "periodDao.getPeriod(stud…dMapper.mapToEntity(it) }");
        return single;
    }

    @Override // app.remote.TeacherApi
    public Completable loadPeriods() {
        PeriodRepository this$0 = this;
        // Requests periods with an empty list and two true flags. ignoreElements discards the
        // saved lists, so the Completable only signals that every student's insert finished, or
        // reports the first error.
        Completable completable = this$0.api.getPeriods(CollectionsKt.emptyList(), true, true).map(response -> extractStudents(response))
                .flattenAsObservable(list -> asIterable(list)).map(model -> mapStudentPeriods(this$0, (StudentPeriodsModel) model))
                .doOnNext(list -> savePeriods(this$0, (List) list)).ignoreElements();
        Intrinsics.checkNotNullExpressionValue(completable, "api.getPeriods(emptyList…        .ignoreElements()");
        return completable;
    }

    // Sorts by start, periods without a start last.
    public final List<PeriodDbModel> sortByStart(List<PeriodDbModel> periods) {
        // Example: starts [B, null, A] sort to [A, B, null]. sortedWith returns a new list and
        // leaves the input unchanged.
        Comparator sortedPeriods = ComparisonsKt.nullsLast(ComparisonsKt.naturalOrder());
        return CollectionsKt.sortedWith(periods, new PeriodComparator<>(sortedPeriods));
    }
}
