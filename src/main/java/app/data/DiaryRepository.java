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

import ge.t_2;
import ge.x_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import jf.h_2;

import mapper.ScheduleMapper;

import vf.g_2;

/**
 * Serves a student's diary from the network and saves each result locally. A failed request falls
 * back to cached entries within the requested day range.
 */
public final class DiaryRepository implements ReportApi {
    public final MobileApi api;
    public final DiaryDao dao;
    public final ScheduleMapper diaryMapper;

    public DiaryRepository(MobileApi api, DiaryDao dao, ScheduleMapper diaryMapper) {
        g_2.e(api, "api");
        g_2.e(dao, "dao");
        g_2.e(diaryMapper, "diaryMapper");
        this.api = api;
        this.dao = dao;
        this.diaryMapper = diaryMapper;
    }

    @Override
    public t_2<DataWithException<List<DiaryEntity>>> getDiary(String studentId, String days) {
        g_2.e(studentId, "studentId");
        g_2.e(days, "days");
        // the third argument keeps its declared default value
        t_2 diaryRequest = MobileApi.DefaultImpls.getDiary$default(api, studentId, days, null, 4, null)
                .q(response -> extractDiary(studentId, response))
                .q(students -> mapDiaryByStudent(DiaryRepository.this, studentId, students))
                .f(entries -> saveDiary(DiaryRepository.this, entries))
                .q(data -> toDiaryResult(data))
                .s(throwable -> fallbackOnError(DiaryRepository.this, studentId, days, throwable))
                .q(result -> mapDiaryResult(DiaryRepository.this, result));
        return diaryRequest;
    }

    public static final List extractDiary(String studentId, Response it) {
        g_2.e(studentId, "$studentId");
        g_2.e(it, "it");
        // Casts without checks. A result of another type throws, and the error falls back to the
        // cache.
        HashMap students = ((DiaryStudentsModel)((ApiResult)it.getResponse()).getResult()).getStudents();
        List diary = null;
        if (students != null) {
            // A missing student, day map or value set at any level gives an empty list, not an
            // error.
            DiaryDays student = (DiaryDays)students.get(studentId);
            if (student != null) {
                HashMap days = student.getDays();
                if (days != null) {
                    Collection values = days.values();
                    if (values != null) {
                        diary = kf.o_2.y(values);
                    }
                }
            }
        }

        if (diary == null) {
            diary = kf.g_2.b();
        }

        return diary;
    }

    public static final List mapDiaryByStudent(DiaryRepository repository, String studentId, List entries) {
        g_2.e(repository, "this$0");
        g_2.e(studentId, "$studentId");
        g_2.e(entries, "it");
        return repository.diaryMapper.mapStudents(entries, studentId);
    }

    public static final void saveDiary(DiaryRepository repository, List entries) {
        g_2.e(repository, "this$0");
        DiaryDao diaryDao = repository.dao;
        g_2.d(entries, "it");
        diaryDao.insertAll(entries);
    }

    public static final DataWithException  toDiaryResult(List it) {
        g_2.e(it, "it");
        return new DataWithException(it, (Throwable) null);
    }

    public static final x_2 fallbackOnError(DiaryRepository repository, String studentId, String days, Throwable it) {
        g_2.e(repository, "this$0");
        g_2.e(studentId, "$studentId");
        g_2.e(days, "$days");
        g_2.e(it, "it");
        return repository.loadCachedDiary(it, studentId, days);
    }

    public static final DataWithException mapDiaryResult(DiaryRepository repository, DataWithException it) {
        g_2.e(repository, "this$0");
        g_2.e(it, "it");
        return new DataWithException(repository.diaryMapper.toUiStudents((List)it.getData()), it.getException());
    }

    /**
     * Keeps entries whose day date is within the inclusive start..end range; a non-numeric date
     * throws NumberFormatException.
     */
    public final List<DiaryDbModel> filterDiaryByRange(List<DiaryDbModel> list, String days) {
        h_2 range = parseRange(days);
        int startDate = ((Number) range.a()).intValue();
        int endDate = ((Number) range.b()).intValue();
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
    public final h_2<Integer, Integer> parseRange(String days) {
        // Parts past the second are ignored. A non-numeric part throws NumberFormatException, and
        // inside the cache fallback this ends the stream with that error.
        List parts = ag.o_2.D(days, new String[] { "-" }, false, 0, 6, null);

        String startDateStr = (String) kf.o_2.o(parts, 0);
        int startDate = 0;
        if (startDateStr != null) {
            startDate = Integer.parseInt(startDateStr);
        }

        String endDateStr = (String) kf.o_2.o(parts, 1);
        int endDate = 0;
        if (endDateStr != null) {
            endDate = Integer.parseInt(endDateStr);
        }

        return new h_2<Integer, Integer>(startDate, endDate);
    }

    /**
     * Emits raw database models. Mapping for display happens later, in getDiary.
     */
    public final t_2<DataWithException<List<DiaryDbModel>>> loadCachedDiary(Throwable throwable, String studentId, String days) {
        t_2 loadCachedDiaryIfEmpty = dao.observeByStudent(studentId)
                .q(entries -> filterByDays(DiaryRepository.this, days, entries))
                .j(items -> emptyOrError(throwable, items));

        return loadCachedDiaryIfEmpty;
    }

    public static final List filterByDays(DiaryRepository repository, String days, List list) {
        g_2.e(repository, "this$0");
        g_2.e(days, "$days");
        g_2.e(list, "list");
        return repository.filterDiaryByRange(list, days);
    }

    public static final x_2 emptyOrError(Throwable throwable, List items) {
        g_2.e(throwable, "$throwable");
        g_2.e(items, "it");
        // With no cached entries the original error is propagated rather than an empty success.
        return items.isEmpty() ? t_2.g(throwable) : t_2.p(new DataWithException(items, throwable));
    }
}
