/*
 * Loads a student's schedule from the network, keeps it in ScheduleDao2 and, on failure, falls
 * back to the stored schedule for the requested range. It also registers a student for an extra
 * lesson and mirrors the outcome in the stored rows. getSchedule turns the response's days map
 * into a list, maps it per student, saves it and converts it with toDisplayStudentSchedules before
 * the error switch. The fallback reads all rows of the student, filters them by the inclusive
 * range parsed from days and converts them the same way. makeAppointment posts the request,
 * rewrites the stored registration flag, then maps the answer; it has no cache fallback.
 */
package app.data;

import app.api.MobileApi;

import app.database.ScheduleDao2;

import app.diary.entity.AppointmentEntity;
import app.diary.entity.DataWithException;
import app.diary.entity.ScheduleEntity;

import app.model.db.ExtraLessonDbModel;
import app.model.db.ScheduleDbModel;

import app.remote.ReportingApi;

import app.schedule.model.AppointmentNwModel;
import app.schedule.model.ScheduleDaysNwModel;

import api.model2.ApiResult;
import api.model2.Response;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import mapper.FlagMapper;
import mapper.StudentMapper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ScheduleRepository implements ReportingApi {
    public final MobileApi coreAppApi;
    public final ScheduleDao2 scheduleDao;
    /**
     * Converts network days to rows (toStudentSchedules) and rows to display entities
     * (toDisplayStudentSchedules). It serves both the fresh path and the cached path.
     */
    public final StudentMapper scheduleMapper;
    /**
     * Only makeAppointment uses this mapper, to turn the server's answer into an entity.
     */
    public final FlagMapper appointmentMapper;

    public ScheduleRepository(MobileApi coreAppApi, ScheduleDao2 scheduleDao, StudentMapper scheduleMapper, FlagMapper appointmentEntityMapper) {
        Intrinsics.checkNotNullParameter(coreAppApi, "coreAppApi");
        Intrinsics.checkNotNullParameter(scheduleDao, "scheduleDao");
        Intrinsics.checkNotNullParameter(scheduleMapper, "scheduleMapper");
        Intrinsics.checkNotNullParameter(appointmentEntityMapper, "appointmentEntityMapper");
        this.coreAppApi = coreAppApi;
        this.scheduleDao = scheduleDao;
        this.scheduleMapper = scheduleMapper;
        this.appointmentMapper = appointmentEntityMapper;
    }

    /**
     * studentClass only goes into the request, and the fixed Boolean.TRUE fourth argument is
     * passed along unchanged. Failures from the request, the mapping, insertAll or the display
     * conversion all switch to loadCachedSchedule with the original throwable.
     */
    @Override
    public Single<DataWithException<List<ScheduleEntity>>> getSchedule(String studentClass, String studentId, String days) {
        Intrinsics.checkNotNullParameter(studentClass, "studentClass");
        Intrinsics.checkNotNullParameter(studentId, "studentId");
        Intrinsics.checkNotNullParameter(days, "days");
        Single response2 = coreAppApi.getSchedule(studentId, days, studentClass, Boolean.TRUE)
                .map(response -> extractSchedule(response))
                .map(schedule -> toEntryList(schedule))
                .map(schedule -> mapByStudent(ScheduleRepository.this, studentId, schedule))
                .doOnSuccess(scheduleItems -> saveSchedule(ScheduleRepository.this, scheduleItems))
                .map(schedule -> toSchedulesResult(ScheduleRepository.this, schedule))
                .onErrorResumeNext(throwable -> fallbackOnError(ScheduleRepository.this, studentId, days, throwable));

        return response2;
    }

    public static final List filterByDays(ScheduleRepository repository, String days, List<ScheduleDbModel> list) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(days, "$days");
        Intrinsics.checkNotNullParameter(list, "list");
        return repository.filterByRange(list, days);
    }

    public static final List mapSchedule(ScheduleRepository repository, List it) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        return repository.scheduleMapper.toDisplayStudentSchedules(it);
    }

    /**
     * Runs after toDisplayStudentSchedules, so an empty display list re-emits the original
     * failure. Otherwise the cached entities come back with that failure attached.
     */
    public static final SingleSource emptyOrError(Throwable throwable, List it) {
        Intrinsics.checkNotNullParameter(throwable, "$throwable");
        Intrinsics.checkNotNullParameter(it, "it");
        return it.isEmpty() ? Single.error(throwable) : Single.just(new DataWithException(it, throwable));
    }

    public static final ScheduleDaysNwModel extractSchedule(Response response) {
        Intrinsics.checkNotNullParameter(response, "it");
        return (ScheduleDaysNwModel) ((ApiResult) response.getResponse()).getResult();
    }

    /**
     * Keeps only the map's values, in its iteration order; the keys are dropped. A null days map
     * gives an empty list, which flows on as data rather than failing here.
     */
    public static final List toEntryList(ScheduleDaysNwModel it) {
        Map days = it.getDays();
        List list;
        if (days == null) {
            list = null;
        } else {
            ArrayList arrayList = new ArrayList(days.size());
            for (Map.Entry entry : (Set<Map.Entry>) days.entrySet()) {
                Object value = entry.getValue();
                arrayList.add(value);
            }
            list = arrayList;
        }
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        return list;
    }

    public static final List mapByStudent(ScheduleRepository repository, String studentId, List it) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(studentId, "$studentId");
        Intrinsics.checkNotNullParameter(it, "it");
        return repository.scheduleMapper.toStudentSchedules(it, studentId);
    }

    /**
     * Side effect before conversion. A throwing insertAll turns the result into an error, which
     * then takes the cache path.
     */
    public static final void saveSchedule(ScheduleRepository repository, List it) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        ScheduleDao2 scheduleDao = repository.scheduleDao;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        scheduleDao.insertAll(it);
    }

    public static final DataWithException toSchedulesResult(ScheduleRepository repository, List it) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        return new DataWithException(repository.scheduleMapper.toDisplayStudentSchedules(it), (Throwable) null);
    }

    public static final SingleSource fallbackOnError(ScheduleRepository repository, String studentId, String days, Throwable it) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(studentId, "$studentId");
        Intrinsics.checkNotNullParameter(days, "$days");
        Intrinsics.checkNotNullParameter(it, "it");
        return repository.loadCachedSchedule(it, studentId, days);
    }

    /**
     * The register flag is updated inside doOnSuccess, before mapping. If that database write
     * throws, the Single errors even though the server call succeeded. Network errors go straight
     * to the caller.
     */
    @Override
    public Single<AppointmentEntity> makeAppointment(String student, String registerId) {
        Intrinsics.checkNotNullParameter(student, "student");
        Intrinsics.checkNotNullParameter(registerId, "registerId");
        Single response = coreAppApi.postScheduleExtDay(student, registerId)
                .map(response1 -> extractAppointment(response1))
                .doOnSuccess(result -> updateRegisterFlag(ScheduleRepository.this, registerId, student, result))
                .map(result -> mapAppointment(ScheduleRepository.this, result));

        return response;
    }

    public static final AppointmentNwModel extractAppointment(Response response) {
        Intrinsics.checkNotNullParameter(response, "it");
        return (AppointmentNwModel) ((ApiResult) response.getResponse()).getResult();
    }

    public static final void updateRegisterFlag(ScheduleRepository repository, String registerId, String student, AppointmentNwModel result) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(registerId, "$registerId");
        Intrinsics.checkNotNullParameter(student, "$student");
        // areEqual against Boolean.TRUE turns a null answer into false, so only an explicit true
        // marks the lesson as registered.
        repository.setAppointmentFlag(registerId, Intrinsics.areEqual(result.getIsStudentRegistered(), Boolean.TRUE), student);
    }

    public static final AppointmentEntity mapAppointment(ScheduleRepository repository, AppointmentNwModel result) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(result, "it");
        return repository.appointmentMapper.toFlags(result);
    }

    /**
     * Runs on whatever thread emits the success. It reads every stored row of the student and sets
     * the flag on each extra lesson whose registerId matches; every match is changed, not just the
     * first. Rows without extra lessons are skipped. The rows are changed in place, so insertAll
     * must come after the loop, and it writes all rows back, unchanged ones included.
     */
    public final void setAppointmentFlag(String registerId, boolean isRegistered, String studentId) {
        List items = scheduleDao.getByStudent(studentId);
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            ScheduleDbModel it = (ScheduleDbModel) iterator.next();
            List lessons = it.getExtraLessons();
            if (lessons == null) {
                continue;
            }
            Iterator iterator2 = lessons.iterator();
            while (iterator2.hasNext()) {
                ExtraLessonDbModel lesson = (ExtraLessonDbModel) iterator2.next();
                if (Intrinsics.areEqual(lesson.getRegisterId(), registerId)) {
                    lesson.setIsStudentRegistered(isRegistered);
                }
            }
        }
        scheduleDao.insertAll(items);
    }

    /**
     * Same inclusive check as the diary filter: with days "3-7", a row dated 7 stays and one dated
     * 8 is dropped. Non-numeric dates or bounds throw, and inside the cache chain that error
     * replaces the original one.
     */
    public final List<ScheduleDbModel> filterByRange(List<ScheduleDbModel> list, String days) {
        Pair range = parseRange(days);
        int startDate = ((Number) range.getFirst()).intValue();
        int endDate = ((Number) range.getSecond()).intValue();
        ArrayList arrayList = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            boolean condition = false;
            long date = Long.parseLong(((ScheduleDbModel)item).getDayDate());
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
        // Parts beyond the second are ignored, so "1-2-3" gives (1, 2). With only "5" the end is
        // 0, and filterByRange returns nothing.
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
     * The order matters. Filtering reads dayDate from database rows, so it must run before the
     * display conversion. Emptiness is then judged on the converted list.
     */
    public final Single<DataWithException<List<ScheduleEntity>>> loadCachedSchedule(Throwable throwable, String studentId, String days) {
        Single loadCachedSchedule = scheduleDao.observeByStudent(studentId)
                .map(it -> filterByDays(ScheduleRepository.this, days, it))
                .map(it -> mapSchedule(ScheduleRepository.this, it))
                .flatMap(it -> emptyOrError(throwable, it));

        return loadCachedSchedule;
    }
}
