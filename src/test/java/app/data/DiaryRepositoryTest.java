/*
 * Tests DiaryRepository with a MobileApi proxy that fails every call with one UnknownHostException
 * and a DiaryDao whose observeByStudent returns the current value of cached. filterDiaryByRange is
 * checked directly; getDiary is checked for falling back to cached days inside the range, and for
 * emitting the same exception when nothing is cached.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.api.MobileApi;
import app.database.DiaryDao;
import app.datetime.DateFormatter;
import app.diary.entity.DataWithException;
import app.diary.entity.DiaryEntity;
import app.model.db.DiaryDbModel;

import io.reactivex.Single;

import java.lang.reflect.Proxy;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mapper.CourseMapper2;
import mapper.EntryMapper;
import mapper.ScheduleMapper;

import org.junit.Test;

public class DiaryRepositoryTest {
    /**
     * One shared instance, so assertSame can prove the repository passes on this exact error.
     */
    private final UnknownHostException offline = new UnknownHostException();
    /**
     * Read on each observeByStudent call, so a test can change it between getDiary calls.
     */
    private List<DiaryDbModel> cached = Collections.emptyList();

    @Test
    public void filterDiaryByRange() {
        // Both ends of the range string are inclusive: the rows on the start and end days stay,
        // and the rows one day outside are dropped.
        List<DiaryDbModel> rows = List.of(day("20261206"), day("20261207"), day("20261210"), day("20261213"), day("20261214"));
        List<String> kept = new ArrayList<>();
        for (DiaryDbModel row : repository().filterDiaryByRange(rows, "20261207-20261213")) kept.add(row.getDayDate());
        assertEquals(List.of("20261207", "20261210", "20261213"), kept);
    }

    @Test
    public void fallbackOnError() {
        cached = List.of(day("20261206"), day("20261208"));
        // Of the two cached days, only the one inside the range survives, and it is formatted back
        // with the PERIOD pattern for comparison.
        DataWithException<List<DiaryEntity>> result = repository().getDiary("2001", "20261207-20261213").blockingGet();
        assertEquals(1, result.getData().size());
        assertEquals("20261208", new DateFormatter().format(result.getData().get(0).getDayDate(), DateFormatter.DatePattern.PERIOD));
        assertSame(offline, result.getException());

        cached = Collections.emptyList();
        Throwable error = null;
        try {
            repository().getDiary("2001", "20261207-20261213").blockingGet();
        } catch (RuntimeException e) {
            // blockingGet wraps checked exceptions such as UnknownHostException in a
            // RuntimeException, so the cause is unwrapped before comparing.
            error = e.getCause() != null ? e.getCause() : e;
        }
        assertSame(offline, error);
    }

    private static DiaryDbModel day(String date) {
        // Every row belongs to student 2001, the id getDiary asks for.
        return new DiaryDbModel(date, "2001", "Понедельник", "", "", Collections.emptyList());
    }

    private DiaryRepository repository() {
        // Any API method fails whatever was called, so getDiary always takes the error path.
        MobileApi api = (MobileApi) Proxy.newProxyInstance(MobileApi.class.getClassLoader(), new Class<?>[]{MobileApi.class},
                (proxy, method, args) -> Single.error(offline));
        DiaryDao dao = new DiaryDao() {
            @Override
            public void insertAll(List<DiaryDbModel> lessons) {
            }

            @Override
            public Single<List<DiaryDbModel>> observeByStudent(String studentId) {
                return Single.just(cached);
            }

            @Override
            public void clear() {
            }
        };
        return new DiaryRepository(api, dao, new ScheduleMapper(new DateFormatter(), new CourseMapper2(), new EntryMapper()));
    }
}
