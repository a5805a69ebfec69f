/*
 * Tests ScheduleRepository with an API proxy that fails every call with one UnknownHostException,
 * and a DAO fake that reads the `cached` field and captures inserts in `written`. Every
 * getSchedule therefore takes the error path: it returns cached days filtered to the requested
 * range with the error attached, or rethrows when nothing is cached. repository() builds a fresh
 * repository on each call, but all of them share these fields.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.api.MobileApi;
import app.database.ScheduleDao2;
import app.datetime.DateFormatter;
import app.diary.entity.DataWithException;
import app.diary.entity.ScheduleEntity;
import app.model.db.ExtraLessonDbModel;
import app.model.db.ScheduleDbModel;

import io.reactivex.Single;

import java.lang.reflect.Proxy;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mapper.FlagMapper;
import mapper.StudentMapper;

import org.junit.Test;

public class ScheduleRepositoryTest {
    /**
     * One shared instance, so assertSame can confirm that this exact error reaches the caller.
     */
    private final UnknownHostException offline = new UnknownHostException();
    private List<ScheduleDbModel> cached = Collections.emptyList();
    private List<ScheduleDbModel> written;

    @Test
    public void filterByRange() {
        List<ScheduleDbModel> rows = List.of(day("20261206"), day("20261207"), day("20261210"), day("20261213"), day("20261214"));
        List<String> kept = new ArrayList<>();
        // The "start-end" range includes both ends: 20261207 and 20261213 are kept, while 20261206
        // and 20261214 are dropped.
        for (ScheduleDbModel row : repository().filterByRange(rows, "20261207-20261213")) kept.add(row.getDayDate());
        assertEquals(List.of("20261207", "20261210", "20261213"), kept);
    }

    @Test
    public void fallbackOnError() {
        cached = List.of(day("20261206"), day("20261208"));
        // Every API call fails, so this result comes only from the cache: 20261206 lies outside
        // the week and 20261208 inside, which leaves one day.
        DataWithException<List<ScheduleEntity>> result = repository().getSchedule("5А", "2001", "20261207-20261213").blockingGet();
        assertEquals(1, result.getData().size());
        // The entity holds a parsed date; formatting it with the PERIOD pattern turns it back into
        // the stored string for comparison.
        assertEquals("20261208", new DateFormatter().format(result.getData().get(0).getDayDate(), DateFormatter.DatePattern.PERIOD));
        assertSame(offline, result.getException());

        cached = Collections.emptyList();
        Throwable error = null;
        // blockingGet may wrap a checked exception in a RuntimeException, so the cause is
        // unwrapped before comparing.
        try {
            repository().getSchedule("5А", "2001", "20261207-20261213").blockingGet();
        } catch (RuntimeException e) {
            error = e.getCause() != null ? e.getCause() : e;
        }
        assertSame(offline, error);
    }

    @Test
    public void setAppointmentFlag() {
        // Two cached days: register id 101 appears on both, and 103 appears only on the first.
        cached = List.of(new ScheduleDbModel("20261208", "2001", "Вторник", Collections.emptyList(),
                        List.of(extra("101"), extra("103"))),
                new ScheduleDbModel("20261215", "2001", "Вторник", Collections.emptyList(), List.of(extra("101"))));
        // The check is on what the DAO received, not on any API result.
        repository().setAppointmentFlag("101", true, "2001");
        List<Boolean> flags = new ArrayList<>();
        for (ScheduleDbModel day : written) {
            for (ExtraLessonDbModel lesson : day.getExtraLessons()) flags.add(lesson.getIsStudentRegistered());
        }
        // Flags are read in day order, then lesson order: 101 becomes true on both days, and 103
        // stays false.
        assertEquals(List.of(true, false, true), flags);
    }

    private static ScheduleDbModel day(String date) {
        return new ScheduleDbModel(date, "2001", "Понедельник", Collections.emptyList(), Collections.emptyList());
    }

    private static ExtraLessonDbModel extra(String registerId) {
        // Only the register id varies, so lessons differ just by it.
        return new ExtraLessonDbModel("Кружок", "Кр.", "Кружок", "Учитель", null, null, true, "", registerId, false, 0);
    }

    private ScheduleRepository repository() {
        MobileApi api = (MobileApi) Proxy.newProxyInstance(MobileApi.class.getClassLoader(), new Class<?>[]{MobileApi.class},
                (proxy, method, args) -> Single.error(offline));
        ScheduleDao2 dao = new ScheduleDao2() {
            @Override
            public void insertAll(List<ScheduleDbModel> schedules) {
                // Captures the list written back, for setAppointmentFlag to be checked.
                written = schedules;
            }

            @Override
            public List<ScheduleDbModel> getByStudent(String studentId) {
                return cached;
            }

            @Override
            public Single<List<ScheduleDbModel>> observeByStudent(String studentId) {
                return Single.just(cached);
            }

            @Override
            public void clear() {
            }
        };
        return new ScheduleRepository(api, dao, new StudentMapper(new DateFormatter()), new FlagMapper());
    }
}
