/*
 * Loads final grades from the network, caches them, and falls back to the cache when the load
 * fails. getFinalGrades fetches assessments and converts each student's network model into a
 * stored grade model. It inserts that list through the DAO, then maps it to grade entities wrapped
 * with no error. Any error in that chain, including a failed insert, switches to loadCachedData,
 * which reads every cached row and returns them with the error attached. The static helpers are
 * the lambdas of these two chains.
 */
package app.data;

import app.api.MobileApi;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import app.diary.entity.DataWithException;
import app.diary.entity.StudentGradesEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.model.db.DbModelMappersKt;
import app.model.db.FinalGradesDbModel;

import app.remote.SchoolApi;

import app.database.FinalGradesDao;

import api.model2.ApiResult;
import api.model2.Response;

import app.network.model.AssessmentsResult;
import app.network.model.ModelMappingKt;
import app.network.model.StudentFinalGradesNwModel;

import kotlin.jvm.internal.Intrinsics;

public final class FinalGradeRepository implements SchoolApi {

    public final MobileApi coreApi;

    public final FinalGradesDao dao;

    public FinalGradeRepository(MobileApi coreApi, FinalGradesDao dao) {
        Intrinsics.checkNotNullParameter(coreApi, "coreApi");
        Intrinsics.checkNotNullParameter(dao, "dao");
        this.coreApi = coreApi;
        this.dao = dao;
    }

    /**
     * Produces one converted model per student, in the response's order. The ArrayList is presized
     * to the student count, or 10 if the source is not a Collection.
     */
    public static final List mapResponse(Response it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Iterable<StudentFinalGradesNwModel> nwModels = ((AssessmentsResult) ((ApiResult) it.getResponse()).getResult()).getStudents();
        Collection domainModels = new ArrayList(CollectionsKt.collectionSizeOrDefault(nwModels, 10));
        for (StudentFinalGradesNwModel item : nwModels) {
            domainModels.add(ModelMappingKt.toDomainGrades(item));
        }
        return (List) domainModels;
    }

    /**
     * Runs as a side effect before toResult, so the entity list is built only after the insert
     * returned without throwing.
     */
    public static final void saveGrades(FinalGradeRepository this$0, List it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FinalGradesDao finalGradesDao = this$0.dao;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        finalGradesDao.insertAll(it);
    }

    public static final DataWithException toResult(List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Iterable<FinalGradesDbModel> dbModels = it;
        Collection uiModels = new ArrayList(CollectionsKt.collectionSizeOrDefault(dbModels, 10));
        for (FinalGradesDbModel item : dbModels) {
            uiModels.add(DbModelMappersKt.toScheduleModel(item));
        }
        // The error slot is left empty here, which marks a fresh network result; cached results
        // carry the failure instead.
        return new DataWithException((List) uiModels, null, 2, null);
    }

    public static final SingleSource onLoadError(FinalGradeRepository this$0, Throwable it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        return this$0.loadCachedData(it);
    }

    public static final List mapCachedGrades(List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Iterable<FinalGradesDbModel> dbModels = it;
        Collection uiModels = new ArrayList(CollectionsKt.collectionSizeOrDefault(dbModels, 10));
        for (FinalGradesDbModel item : dbModels) {
            uiModels.add(DbModelMappersKt.toScheduleModel(item));
        }
        return (List) uiModels;
    }

    public static final SingleSource toCachedResult(Throwable throwable, List it) {
        Intrinsics.checkNotNullParameter(throwable, "$throwable");
        Intrinsics.checkNotNullParameter(it, "it");
        // Example: a timeout with three cached rows gives a success of three entities plus the
        // timeout. With no cached rows, the caller gets the timeout itself as an error.
        return it.isEmpty() ? Single.error(throwable) : Single.just(new DataWithException(it, throwable));
    }

    // Falls back to the cached grades; an empty cache passes the original error on.
    public final Single<DataWithException<List<StudentGradesEntity>>> loadCachedData(Throwable throwable) {
        Single single = this.dao.getAllFinalGrades().map(list -> mapCachedGrades(list))
                .flatMap(list -> toCachedResult(throwable, list));
        Intrinsics.checkNotNullExpressionValue(single, "dao.getAllFinalGrades()\n…ception(it, throwable)) }");
        return single;
    }

    @Override // app.remote.SchoolApi
    public Single<DataWithException<List<StudentGradesEntity>>> getFinalGrades() {
        FinalGradeRepository this$0 = this;
        // getFinalAssessments is called with its optional argument at its default. Grades are
        // saved in the stored form before being mapped for display.
        Single single = ((Single<Response>) MobileApi.DefaultImpls.getFinalAssessments$default(this$0.coreApi, null, 1, null))
                .map(response -> mapResponse(response)).doOnSuccess(list -> saveGrades(this$0, list))
                .map(list -> toResult(list)).onErrorResumeNext(e -> onLoadError(this$0, e));
        Intrinsics.checkNotNullExpressionValue(single, "coreApi.getFinalAssessme…xt { loadCachedData(it) }");
        return single;
    }
}
