/*
 * Tests MarksRepository with a list-backed DAO and a proxy MobileApi whose getMarks returns
 * whatever `answer` holds at call time. A successful answer is written to the table. On an error,
 * the repository must return the cached rows for the same student id and period with the error
 * attached, or rethrow when no rows match. answerWith wraps the student JSON in the response
 * envelope and parses it, so each test sets `answer` before calling getMarks.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import api.model2.ApiResult;
import api.model2.Response;

import app.api.MobileApi;
import app.database.ScheduleDao;
import app.diary.entity.DataWithException;
import app.model.db.LessonMarksDbModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import grades.LessonMarks;

import io.reactivex.Single;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import mapper.CourseMapper2;

import marks.StudentsMarksNwModel;

import org.junit.Test;

public class MarksRepositoryTest {
    private final List<LessonMarksDbModel> table = new ArrayList<>();
    private Single<Response<ApiResult<StudentsMarksNwModel>>> answer;

    /**
     * insertAll appends without removing duplicates; observeByPair keeps only rows whose student
     * id and period string both match exactly.
     */
    private final ScheduleDao dao = new ScheduleDao() {
        @Override
        public void insertAll(List<LessonMarksDbModel> data) {
            table.addAll(data);
        }

        @Override
        public Single<List<LessonMarksDbModel>> observeByPair(String studentId, String periodDays) {
            // fromCallable delays the scan until subscription, so rows inserted before that moment
            // are visible.
            return Single.fromCallable(() -> {
                List<LessonMarksDbModel> rows = new ArrayList<>();
                for (LessonMarksDbModel row : table) {
                    if (row.getStudentId().equals(studentId) && row.getPeriodDays().equals(periodDays)) rows.add(row);
                }
                return rows;
            });
        }

        @Override
        public void clear() {
            table.clear();
        }
    };

    /**
     * The proxy implements only getMarks; any other API method throws, so the test fails loudly if
     * the repository calls something else.
     */
    private final MobileApi api = (MobileApi) Proxy.newProxyInstance(MobileApi.class.getClassLoader(),
            new Class<?>[]{MobileApi.class}, (proxy, method, args) -> {
                if (method.getName().equals("getMarks")) return answer;
                throw new UnsupportedOperationException(method.getName());
            });

    private final MarksRepository repository = new MarksRepository(api, dao, new CourseMapper2());

    @Test
    public void matchesTheStudentById() {
        // Two students keyed by id; student "2002" has the title "2001", so a lookup that matched
        // by title instead of key would wrongly return Физика.
        answerWith("{\"2002\":{\"name\":\"2002\",\"title\":\"2001\",\"lessons\":[{\"name\":\"Физика\"}]},"
                + "\"2001\":{\"name\":\"2001\",\"title\":\"Петров Алексей\",\"lessons\":[{\"name\":\"Алгебра\","
                + "\"marks\":[{\"value\":\"5\"}]}]}}");

        DataWithException<List<LessonMarks>> marks = repository.getMarks("2001", "20261102-20261231").blockingGet();
        assertEquals(1, marks.getData().size());
        assertEquals("Алгебра", marks.getData().get(0).getName());
        assertEquals("5", marks.getData().get(0).getMarks().get(0).getValue());
        assertNull(marks.getException());
        // An id absent from the response gives empty data rather than an error.
        assertTrue(repository.getMarks("9999", "20261102-20261231").blockingGet().getData().isEmpty());
    }

    @Test
    public void errorGivesTheCacheOfTheSameStudentAndDays() {
        answerWith("{\"2001\":{\"name\":\"2001\",\"lessons\":[{\"name\":\"Алгебра\"}]}}");
        // Caches two periods for the same student, so the fallback must choose by period:
        // "20261102-20261231" gives Алгебра, "20260901-20261101" gives Физика.
        repository.getMarks("2001", "20261102-20261231").blockingGet();
        answerWith("{\"2001\":{\"name\":\"2001\",\"lessons\":[{\"name\":\"Физика\"}]}}");
        repository.getMarks("2001", "20260901-20261101").blockingGet();

        IOException offline = new IOException("offline");
        answer = Single.error(offline);
        DataWithException<List<LessonMarks>> cached = repository.getMarks("2001", "20261102-20261231").blockingGet();
        assertEquals(1, cached.getData().size());
        assertEquals("Алгебра", cached.getData().get(0).getName());
        // assertSame shows the original exception object is passed through unwrapped.
        assertSame(offline, cached.getException());
    }

    @Test
    public void errorWithEmptyCacheIsRethrown() {
        IOException offline = new IOException("offline");
        answer = Single.error(offline);
        // No cached rows exist for this student and period, so the error surfaces instead of an
        // empty list.
        repository.getMarks("2001", "20261102-20261231").test().assertError(offline);
    }

    private void answerWith(String students) {
        // The envelope nests response, then state and result, then students, matching
        // Response<ApiResult<StudentsMarksNwModel>>; the TypeToken keeps the generic types for
        // Gson.
        String json = "{\"response\":{\"state\":200,\"result\":{\"students\":" + students + "}}}";
        answer = Single.just(new Gson().fromJson(json,
                new TypeToken<Response<ApiResult<StudentsMarksNwModel>>>() { }.getType()));
    }
}
