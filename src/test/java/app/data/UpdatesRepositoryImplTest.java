/*
 * Runs UpdatesRepositoryImpl against a real Room DAO on an in-memory database and a MobileApi
 * built as a dynamic proxy, which returns whatever Single the test stored last. Most tests fill
 * the cache with a first-page load, then change the answer and check the returned
 * DataWithException or the row left in the DAO. Together the tests fix which page numbers replace
 * the cached row, append to it, or fall back on it, and when the error reaches the caller instead.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.room.Room;

import api.model.UpdatesResponseNwModel;
import api.model2.ApiResult;
import api.model2.Response;

import app.api.MobileApi;
import app.database.UpdatesDao;
import app.datetime.DateFormatter;
import app.diary.entity.DataWithException;
import app.diary.entity.UpdateEntity;
import app.diary.entity.UpdatesEntity;
import app.model.db.UpdateDbModel;

import com.google.gson.Gson;
import com.tornetra.data.database.TornetraDatabase;

import exceptions.UnauthorizedException;

import io.reactivex.Single;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mapper.RemarkMapper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The updates repository against an in-memory copy of the app's database; the API answers with the
 * JSON set by each test (or fails).
 */
@RunWith(RobolectricTestRunner.class)
public class UpdatesRepositoryImplTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own empty database.
     * Main-thread queries are allowed because blockingGet and direct DAO reads run on the test
     * thread.
     */
    private final TornetraDatabase database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TornetraDatabase.class)
            .allowMainThreadQueries().build();
    private final UpdatesDao dao = database.getSubjectsDao();
    /**
     * Read by the proxy at call time, so a test can change the answer between loads.
     */
    private Single<Response<ApiResult<UpdatesResponseNwModel>>> answer;
    private final MobileApi api = (MobileApi) Proxy.newProxyInstance(MobileApi.class.getClassLoader(), new Class<?>[]{MobileApi.class},
            (proxy, method, args) -> {
                // Any other API method throws, so a test fails if the repository calls a different
                // endpoint.
                if (!method.getName().equals("getUpdates")) throw new UnsupportedOperationException(method.getName());
                return answer;
            });
    private final UpdatesRepositoryImpl repository = new UpdatesRepositoryImpl(api, dao, new RemarkMapper(new DateFormatter()));

    @After
    public void close() {
        database.close();
    }

    private static String u(String text) {
        // Every update shares the same type, date and lesson; only the text differs, which is what
        // texts compares.
        return "{\"type\":\"note\",\"date\":\"20260901\",\"lesson\":\"Химия\",\"text\":\"" + text + "\"}";
    }

    private void answer(boolean paid, String latest, String old) {
        // A null latest leaves out the key. For example, answer(true, null, u("z")) yields
        // "updates":{"old":[…]} for student "2001", the id that load asks for.
        String updates = (latest == null ? "" : "\"latest\":[" + latest + "],") + "\"old\":[" + old + "]";
        UpdatesResponseNwModel result = new Gson().fromJson("{\"paid\":" + paid + ",\"students\":{\"2001\":{\"name\":\"2001\","
                + "\"title\":\"Петров\",\"updates\":{" + updates + "}}}}", UpdatesResponseNwModel.class);
        answer = Single.just(new Response<>(new ApiResult<>(1, null, result)));
    }

    private static List<String> texts(List<?> list) {
        List<String> texts = new ArrayList<>();
        // Reads both entity and database rows; any other element type fails the cast.
        for (Object o : list) texts.add(o instanceof UpdateEntity ? ((UpdateEntity) o).getText() : ((UpdateDbModel) o).getText());
        return texts;
    }

    private void load(int page) {
        // Asks for student 2001 with 20 per page and blocks until done, so the DAO can be read
        // right after.
        repository.getUpdates("2001", 20, page).blockingGet();
    }

    @Test
    public void unpaidThrowsUnauthorizedWithoutCache() {
        answer(true, u("a"), u("b"));
        load(1);
        answer(false, u("a"), u("b"));

        // Page 1 was cached by the paid load, yet an unpaid answer comes out as
        // UnauthorizedException instead of the cached row.
        repository.getUpdates("2001", 20, 1).test().assertError(UnauthorizedException.class);
    }

    @Test
    public void firstPageReplacesCacheLaterPagesAppendOldToAnExistingRow() {
        answer(true, u("a"), u("b"));
        load(1);
        answer(true, u("x"), u("y"));
        load(1);
        // The second page-1 load replaced a and b with x and y rather than adding to them.
        assertEquals(Arrays.asList("x"), texts(dao.getUpdates("2001").getLatest()));
        assertEquals(Arrays.asList("y"), texts(dao.getUpdates("2001").getOld()));

        answer(true, null, u("z"));
        // With no latest key on page 2, the old list grows from [y] to [y, z] and latest is left
        // as it was.
        load(2);
        assertEquals(Arrays.asList("y", "z"), texts(dao.getUpdates("2001").getOld()));

        dao.clear();
        // With no cached row, page 2 does not create one.
        load(2);
        assertNull(dao.getUpdates("2001"));
    }

    @Test
    public void networkErrorFallsBackToCacheOnlyOnFirstPage() {
        answer(true, u("a"), u("b"));
        load(1);
        IOException down = new IOException("down");
        answer = Single.error(down);

        // On page 1 the cached row comes back with the failure attached, not as an error.
        DataWithException<UpdatesEntity> cached = repository.getUpdates("2001", 20, 1).blockingGet();
        assertEquals(Arrays.asList("a"), texts(cached.getData().getLatest()));
        assertEquals(Arrays.asList("b"), texts(cached.getData().getOld()));
        assertSame(down, cached.getException());

        // On page 2 the same failure is passed through as an error.
        repository.getUpdates("2001", 20, 2).test().assertError(down);
    }

    @Test
    public void aResponseWithoutTheStudentHasNoUpdates() {
        answer(true, u("a"), u("b"));
        load(1);
        answer = Single.just(new Response<>(new ApiResult<>(1, null, new Gson().fromJson("{\"paid\":true}", UpdatesResponseNwModel.class))));

        DataWithException<UpdatesEntity> loaded = repository.getUpdates("2001", 20, 1).blockingGet();
        // An answer without the student gives an empty latest list, not the cached a, and no
        // exception.
        assertEquals(List.of(), loaded.getData().getLatest());
        assertNull(loaded.getException());
        repository.getUpdates("2001", 20, 2).test().assertNoErrors();
    }

    @Test
    public void emptyCacheRethrowsTheOriginalError() {
        IOException down = new IOException("down");
        answer = Single.error(down);

        // With nothing cached, even page 1 passes the failure through as the same exception
        // instance.
        repository.getUpdates("2001", 20, 1).test().assertError(down);
    }
}
