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

import ge.t_2;
import ge.x_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jf.h_2;

import mapper.FlagMapper;
import mapper.StudentMapper;

import vf.g_2;

/**
 * Serves a student's schedule from the network, writes each successful result to the local
 * schedule store, and falls back to that store when the request fails.
 */
public final class ScheduleRepository implements ReportingApi {
    public final MobileApi coreAppApi;
    public final ScheduleDao2 scheduleDao;
    public final StudentMapper scheduleMapper;
    public final FlagMapper appointmentMapper;

    public ScheduleRepository(MobileApi coreAppApi, ScheduleDao2 scheduleDao, StudentMapper scheduleMapper, FlagMapper appointmentEntityMapper) {
        g_2.e(coreAppApi, "coreAppApi");
        g_2.e(scheduleDao, "scheduleDao");
        g_2.e(scheduleMapper, "scheduleMapper");
        g_2.e(appointmentEntityMapper, "appointmentEntityMapper");
        this.coreAppApi = coreAppApi;
        this.scheduleDao = scheduleDao;
        this.scheduleMapper = scheduleMapper;
        this.appointmentMapper = appointmentEntityMapper;
    }

    @Override
    public t_2<DataWithException<List<ScheduleEntity>>> getSchedule(String studentClass, String studentId, String days) {
        g_2.e(studentClass, "studentClass");
        g_2.e(studentId, "studentId");
        g_2.e(days, "days");
        // Order matters: rows are saved before they are mapped for display, so the cache keeps the
        // stored form. Any error in the request or the first steps switches to the cached
        // schedule.
        t_2 response2 = coreAppApi.getSchedule(studentId, days, studentClass, Boolean.TRUE)
                .q(response -> extractSchedule(response))
                .q(schedule -> toEntryList(schedule))
                .q(schedule -> mapByStudent(ScheduleRepository.this, studentId, schedule))
                .f(scheduleItems -> saveSchedule(ScheduleRepository.this, scheduleItems))
                .q(schedule -> toSchedulesResult(ScheduleRepository.this, schedule))
                .s(throwable -> fallbackOnError(ScheduleRepository.this, studentId, days, throwable));

        return response2;
    }

    public static final List filterByDays(ScheduleRepository repository, String days, List<ScheduleDbModel> list) {
        g_2.e(repository, "this$0");
        g_2.e(days, "$days");
        g_2.e(list, "list");
        return repository.filterByRange(list, days);
    }

    public static final List mapSchedule(ScheduleRepository repository, List it) {
        g_2.e(repository, "this$0");
        g_2.e(it, "it");
        return repository.scheduleMapper.toDisplayStudentSchedules(it);
    }

    public static final x_2 emptyOrError(Throwable throwable, List it) {
        g_2.e(throwable, "$throwable");
        g_2.e(it, "it");
        // The cached result carries the original error alongside the data. With no cached rows the
        // original error is re-raised instead of an empty success.
        return it.isEmpty() ? t_2.g(throwable) : t_2.p(new DataWithException(it, throwable));
    }

    public static final ScheduleDaysNwModel extractSchedule(Response response) {
        g_2.e(response, "it");
        // Casts without checks. A response holding another result type throws ClassCastException,
        // which reaches the error fallback.
        return (ScheduleDaysNwModel) ((ApiResult) response.getResponse()).getResult();
    }

    public static final List toEntryList(ScheduleDaysNwModel it) {
        // Only the map values are kept, in the map's iteration order; the day keys are dropped.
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
        // A response with no days gives an empty list, so an empty schedule is saved and returned
        // rather than an error.
        if (list == null) {
            list = kf.g_2.b();
        }
        return list;
    }

    public static final List mapByStudent(ScheduleRepository repository, String studentId, List it) {
        g_2.e(repository, "this$0");
        g_2.e(studentId, "$studentId");
        g_2.e(it, "it");
        return repository.scheduleMapper.toStudentSchedules(it, studentId);
    }

    public static final void saveSchedule(ScheduleRepository repository, List it) {
        g_2.e(repository, "this$0");
        ScheduleDao2 scheduleDao = repository.scheduleDao;
        g_2.d(it, "it");
        scheduleDao.insertAll(it);
    }

    public static final DataWithException toSchedulesResult(ScheduleRepository repository, List it) {
        g_2.e(repository, "this$0");
        g_2.e(it, "it");
        return new DataWithException(repository.scheduleMapper.toDisplayStudentSchedules(it), (Throwable) null);
    }

    public static final x_2 fallbackOnError(ScheduleRepository repository, String studentId, String days, Throwable it) {
        g_2.e(repository, "this$0");
        g_2.e(studentId, "$studentId");
        g_2.e(days, "$days");
        g_2.e(it, "it");
        return repository.loadCachedSchedule(it, studentId, days);
    }

    @Override
    public t_2<AppointmentEntity> makeAppointment(String student, String registerId) {
        g_2.e(student, "student");
        g_2.e(registerId, "registerId");
        t_2 response = coreAppApi.makeAppointment(student, registerId)
                .q(response1 -> extractAppointment(response1))
                .f(result -> updateRegisterFlag(ScheduleRepository.this, registerId, student, result))
                .q(result -> mapAppointment(ScheduleRepository.this, result));

        return response;
    }

    public static final AppointmentNwModel extractAppointment(Response response) {
        g_2.e(response, "it");
        return (AppointmentNwModel) ((ApiResult) response.getResponse()).getResult();
    }

    public static final void updateRegisterFlag(ScheduleRepository repository, String registerId, String student, AppointmentNwModel result) {
        g_2.e(repository, "this$0");
        g_2.e(registerId, "$registerId");
        g_2.e(student, "$student");
        repository.setAppointmentFlag(registerId, g_2.a(result.getIsStudentRegistered(), Boolean.TRUE), student);
    }

    public static final AppointmentEntity mapAppointment(ScheduleRepository repository, AppointmentNwModel result) {
        g_2.e(repository, "this$0");
        g_2.e(result, "it");
        return repository.appointmentMapper.toFlags(result);
    }

    /**
     * Rewrites every cached extra lesson of the student whose register id matches, then writes all
     * of that student's rows back, changed or not.
     */
    public final void setAppointmentFlag(String registerId, boolean isRegistered, String studentId) {
        List items = scheduleDao.getByStudent(studentId);
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            ScheduleDbModel it = (ScheduleDbModel) iterator.next();
            List lessons = it.getExtraLessons();
            // Days without extra lessons are skipped but are still included in the write below.
            if (lessons == null) {
                continue;
            }
            Iterator iterator2 = lessons.iterator();
            while (iterator2.hasNext()) {
                ExtraLessonDbModel lesson = (ExtraLessonDbModel) iterator2.next();
                if (g_2.a(lesson.getRegisterId(), registerId)) {
                    lesson.setIsStudentRegistered(isRegistered);
                }
            }
        }
        scheduleDao.insertAll(items);
    }

    /**
     * Keeps rows whose day date lies within the inclusive range. For "5-9", dates 5 and 9 pass and
     * 10 does not. A non-numeric date throws NumberFormatException.
     */
    public final List<ScheduleDbModel> filterByRange(List<ScheduleDbModel> list, String days) {
        h_2 range = parseRange(days);
        int startDate = ((Number) range.a()).intValue();
        int endDate = ((Number) range.b()).intValue();
        ArrayList arrayList = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            boolean condition = false;
            long date = Long.parseLong(((ScheduleDbModel)item).getDayDate());
            // Widened to long so the comparison uses the full range of the long date.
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
     * Filters the stored rows by the requested days and maps them for display. The result depends
     * only on the cache, not the network.
     */
    public final t_2<DataWithException<List<ScheduleEntity>>> loadCachedSchedule(Throwable throwable, String studentId, String days) {
        t_2 loadCachedSchedule = scheduleDao.observeByStudent(studentId)
                .q(it -> filterByDays(ScheduleRepository.this, days, it))
                .q(it -> mapSchedule(ScheduleRepository.this, it))
                .j(it -> emptyOrError(throwable, it));

        return loadCachedSchedule;
    }
}
