/*
 * Tests FinalGradeRepository against a list-backed FinalGradesDao and a MobileApi proxy that
 * answers only getFinalAssessments with the Single in answer. A successful response must be
 * written to the table and mapped into StudentGradesEntity with no exception. On error the
 * repository is expected to return every cached row with the error attached, and to emit the error
 * when the table is empty.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import api.model2.ApiResult;
import api.model2.Response;

import app.api.MobileApi;
import app.database.FinalGradesDao;
import app.diary.entity.DataWithException;
import app.diary.entity.StudentGradesEntity;
import app.model.db.FinalGradesDbModel;
import app.network.model.AssessmentsResult;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Single;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class FinalGradeRepositoryTest {
    /**
     * In-memory table: insertAll appends and clear empties it, so a test can see exactly what the
     * repository saved.
     */
    private final List<FinalGradesDbModel> table = new ArrayList<>();
    private Single<Response<ApiResult<AssessmentsResult>>> answer;

    private final FinalGradesDao dao = new FinalGradesDao() {
        @Override
        public void insertAll(List<FinalGradesDbModel> lessons) {
            table.addAll(lessons);
        }

        @Override
        public Single<List<FinalGradesDbModel>> getAllFinalGrades() {
            // fromCallable copies the table when the Single is subscribed, so the emitted list is
            // not changed by later inserts.
            return Single.fromCallable(() -> new ArrayList<>(table));
        }

        @Override
        public void clear() {
            table.clear();
        }
    };

    private final MobileApi api = (MobileApi) Proxy.newProxyInstance(MobileApi.class.getClassLoader(),
            new Class<?>[]{MobileApi.class}, (proxy, method, args) -> {
                // Any other API method throws, so the test fails if the repository calls something
                // else.
                if (method.getName().equals("getFinalAssessments")) return answer;
                throw new UnsupportedOperationException(method.getName());
            });

    private final FinalGradeRepository repository = new FinalGradeRepository(api, dao);

    @Test
    public void savesThenMaps() {
        // One student keyed by 2001 with one subject and one graded period; the comment field
        // checks that grade details survive the mapping.
        answerWith("{\"2001\":{\"name\":\"2001\",\"items\":[{\"name\":\"Алгебра\",\"assessments\":"
                + "[{\"period\":\"1 четверть\",\"value\":\"5\",\"convert\":5,\"comment\":\"Молодец\"}]}]}}");

        DataWithException<List<StudentGradesEntity>> grades = repository.getFinalGrades().blockingGet();

        // The response is saved as one row for the student before it is returned mapped.
        assertEquals(1, table.size());
        assertEquals("2001", table.get(0).getStudentId());
        StudentGradesEntity student = grades.getData().get(0);
        assertEquals("2001", student.getId());
        assertEquals("Алгебра", student.getItems().get(0).getName());
        assertEquals("Молодец", student.getItems().get(0).getGrades().get(0).getComment());
        assertNull(grades.getException());
    }

    @Test
    public void errorGivesAllCachedRowsWithTheError() {
        // Two students are cached first, so the fallback must return both rows, in insertion
        // order.
        answerWith("{\"2001\":{\"name\":\"2001\",\"items\":[]},\"2002\":{\"name\":\"2002\",\"items\":[]}}");
        repository.getFinalGrades().blockingGet();
        IOException offline = new IOException("offline");
        answer = Single.error(offline);

        DataWithException<List<StudentGradesEntity>> cached = repository.getFinalGrades().blockingGet();

        assertEquals(2, cached.getData().size());
        assertEquals("2002", cached.getData().get(1).getId());
        assertSame(offline, cached.getException());
    }

    @Test
    public void errorWithEmptyCacheIsRethrown() {
        IOException offline = new IOException("offline");
        answer = Single.error(offline);
        // With nothing cached, the network error itself is emitted.
        repository.getFinalGrades().test().assertError(offline);
    }

    private void answerWith(String students) {
        // Wraps the students object in the state-200 response envelope and parses it into the same
        // generic type the proxy returns.
        String json = "{\"response\":{\"state\":200,\"result\":{\"students\":" + students + "}}}";
        answer = Single.just(new Gson().fromJson(json,
                new TypeToken<Response<ApiResult<AssessmentsResult>>>() { }.getType()));
    }
}
