/*
 * Fetches one student's diary from the network, stores it in the local database and, when any step
 * fails, serves the stored copy for the requested day range instead. getDiary chains the static
 * helpers below into one Single: pick out the student's days, map them to database rows, save
 * them, wrap them with no error, and on failure switch to loadCachedDiary. The last conversion to
 * UI entities sits after the error switch, so fresh and cached results both go through it. Each
 * result carries an optional exception, so a caller can show stored data together with the
 * failure.
 */
package app.data;

import app.api.MobileApi;

import app.database.DiaryDao;

import app.diary.entity.DataWithException;
import app.diary.entity.DiaryEntity;

import app.model.db.DiaryDbModel;

import app.network.model.DiaryDays;
import app.network.model.DiaryStudentsModel;

import app.remote.ReportApi;

import api.model2.ApiResult;
import api.model2.Response;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import mapper.ScheduleMapper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class DiaryRepository implements ReportApi {
    public final MobileApi api;
    public final DiaryDao dao;
    /**
     * Used twice per request: mapStudents turns network days into rows, and toUiStudents turns
     * rows into the returned entities.
     */
    public final ScheduleMapper diaryMapper;

    public DiaryRepository(MobileApi api, DiaryDao dao, ScheduleMapper diaryMapper) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(dao, "dao");
        Intrinsics.checkNotNullParameter(diaryMapper, "diaryMapper");
        this.api = api;
        this.dao = dao;
        this.diaryMapper = diaryMapper;
    }

    /**
     * A failure in the request, in extracting or mapping, or in insertAll switches to the cache.
     * RxJava sends an exception thrown in doOnSuccess downstream as an error, so a failed save
     * also takes that path. An empty cache re-emits the original error.
     */
    @Override
    public Single<DataWithException<List<DiaryEntity>>> getDiary(String studentId, String days) {
        Intrinsics.checkNotNullParameter(studentId, "studentId");
        Intrinsics.checkNotNullParameter(days, "days");
        // the third argument keeps its declared default value
        Single diaryRequest = MobileApi.DefaultImpls.getDiary$default(api, studentId, days, null, 4, null)
                .map(response -> extractDiary(studentId, response))
                .map(students -> mapDiaryByStudent(DiaryRepository.this, studentId, students))
                .doOnSuccess(entries -> saveDiary(DiaryRepository.this, entries))
                .map(data -> toDiaryResult(data))
                .onErrorResumeNext(throwable -> fallbackOnError(DiaryRepository.this, studentId, days, throwable))
                .map(result -> mapDiaryResult(DiaryRepository.this, (DataWithException) result));
        return diaryRequest;
    }

    /**
     * Looks up studentId in the students map and returns that student's day values. A null map, an
     * unknown student or a null days map each give an empty list rather than an error. The order
     * follows HashMap iteration, so the days are not sorted here.
     */
    public static final List extractDiary(String studentId, Response it) {
        Intrinsics.checkNotNullParameter(studentId, "$studentId");
        Intrinsics.checkNotNullParameter(it, "it");
        HashMap students = ((DiaryStudentsModel)((ApiResult)it.getResponse()).getResult()).getStudents();
        List diary = null;
        if (students != null) {
            DiaryDays student = (DiaryDays)students.get(studentId);
            if (student != null) {
                HashMap days = student.getDays();
                if (days != null) {
                    Collection values = days.values();
                    if (values != null) {
                        diary = CollectionsKt.toList(values);
                    }
                }
            }
        }

        if (diary == null) {
            diary = CollectionsKt.emptyList();
        }

        return diary;
    }

    public static final List mapDiaryByStudent(DiaryRepository repository, String studentId, List entries) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(studentId, "$studentId");
        Intrinsics.checkNotNullParameter(entries, "it");
        return repository.diaryMapper.mapStudents(entries, studentId);
    }

    /**
     * Runs as a side effect before the result is wrapped. If insertAll throws, the Single errors
     * and getDiary falls back to the cache.
     */
    public static final void saveDiary(DiaryRepository repository, List entries) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        DiaryDao diaryDao = repository.dao;
        Intrinsics.checkNotNullExpressionValue(entries, "it");
        diaryDao.insertAll(entries);
    }

    /**
     * Fresh data carries a null exception, which is how a caller can tell it apart from cached
     * fallback data.
     */
    public static final DataWithException  toDiaryResult(List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new DataWithException(it, (Throwable) null);
    }

    /**
     * Hands on the original throwable, so the cache path can either re-emit it or attach it to the
     * stored rows.
     */
    public static final SingleSource fallbackOnError(DiaryRepository repository, String studentId, String days, Throwable it) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(studentId, "$studentId");
        Intrinsics.checkNotNullParameter(days, "$days");
        Intrinsics.checkNotNullParameter(it, "it");
        return repository.loadCachedDiary(it, studentId, days);
    }

    /**
     * Applied to fresh and cached results alike. It keeps the exception (null, or the failure)
     * while converting the rows.
     */
    public static final DataWithException mapDiaryResult(DiaryRepository repository, DataWithException it) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        return new DataWithException(repository.diaryMapper.toUiStudents((List)it.getData()), it.getException());
    }

    /**
     * Keeps rows whose numeric dayDate lies within the inclusive bounds from parseRange. For
     * example, days "5-9" keeps dates 5 through 9 and drops 4 and 10. With days "5" the end is 0,
     * so no row passes. The int bounds are widened to long before comparing. A dayDate or bound
     * that isn't a number throws NumberFormatException; inside loadCachedDiary that becomes the
     * Single's error in place of the original one.
     */
    public final List<DiaryDbModel> filterDiaryByRange(List<DiaryDbModel> list, String days) {
        Pair range = parseRange(days);
        int startDate = ((Number) range.getFirst()).intValue();
        int endDate = ((Number) range.getSecond()).intValue();
        ArrayList arrayList = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            boolean condition = false;
            long date = Long.parseLong(((DiaryDbModel)item).getDayDate());
            long startDateLong = startDate;
            long endDateLong = endDate;
            if (startDateLong <= date && date <= endDateLong) {
                condition = true;
            }

            if (condition) {
                arrayList.add(item);
            }
        }

        return arrayList;
    }

    // "start-end" -> (start, end); a missing part counts as 0
    public final Pair<Integer, Integer> parseRange(String days) {
        // Parts beyond the second are ignored, so "1-2-3" gives (1, 2).
        List parts = StringsKt.split(days, new String[] { "-" }, false, 0);

        String startDateStr = (String) CollectionsKt.getOrNull(parts, 0);
        int startDate = 0;
        if (startDateStr != null) {
            startDate = Integer.parseInt(startDateStr);
        }

        String endDateStr = (String) CollectionsKt.getOrNull(parts, 1);
        int endDate = 0;
        if (endDateStr != null) {
            endDate = Integer.parseInt(endDateStr);
        }

        return new Pair<Integer, Integer>(startDate, endDate);
    }

    /**
     * Reads all stored rows of the student and narrows them to the requested range. emptyOrError
     * then decides whether the caller gets rows or the original failure.
     */
    public final Single<DataWithException<List<DiaryDbModel>>> loadCachedDiary(Throwable throwable, String studentId, String days) {
        Single loadCachedDiaryIfEmpty = dao.observeByStudent(studentId)
                .map(entries -> filterByDays(DiaryRepository.this, days, entries))
                .flatMap(items -> emptyOrError(throwable, items));

        return loadCachedDiaryIfEmpty;
    }

    public static final List filterByDays(DiaryRepository repository, String days, List list) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(days, "$days");
        Intrinsics.checkNotNullParameter(list, "list");
        return repository.filterDiaryByRange(list, days);
    }

    /**
     * An empty result is treated as no cache at all, so the caller sees the original failure
     * rather than an empty success. Otherwise the rows come back with that failure attached.
     */
    public static final SingleSource emptyOrError(Throwable throwable, List items) {
        Intrinsics.checkNotNullParameter(throwable, "$throwable");
        Intrinsics.checkNotNullParameter(items, "it");
        return items.isEmpty() ? Single.error(throwable) : Single.just(new DataWithException(items, throwable));
    }
}
