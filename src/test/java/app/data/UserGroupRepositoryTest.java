/*
 * Tests UserGroupRepository against an in-memory Room database and an API proxy whose
 * getMessageReceivers returns the `answer` field. The single test runs three steps in order.
 * First, an error with an empty cache is rethrown. Next, a successful load returns the groups and
 * stores them. Last, a later error returns the stored groups with that same error attached.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.room.Room;

import api.model2.ApiResult;
import api.model2.Response;

import app.api.MobileApi;
import app.diary.entity.DataWithException;
import app.diary.entity.UserGroupEntity;
import app.network.model.ReceiverResultModel;

import com.google.gson.Gson;
import com.tornetra.data.database.TornetraDatabase;

import io.reactivex.Single;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mapper.GroupMapperProvider;
import mapper.SubGroupMapperFactory;
import mapper.UserMapperProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The receiver groups: loaded and cached, or the cache with the error when the request fails.
 */
@RunWith(RobolectricTestRunner.class)
public class UserGroupRepositoryTest {
    /**
     * allowMainThreadQueries is needed because blockingGet and test() run the DAO work on the test
     * thread.
     */
    private final TornetraDatabase database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TornetraDatabase.class)
            .allowMainThreadQueries().build();
    private Single<Response<ApiResult<ReceiverResultModel>>> answer;
    /**
     * Any API method other than getMessageReceivers throws.
     */
    private final MobileApi api = (MobileApi) Proxy.newProxyInstance(MobileApi.class.getClassLoader(), new Class<?>[]{MobileApi.class},
            (proxy, method, args) -> {
                if (!method.getName().equals("getMessageReceivers")) throw new UnsupportedOperationException(method.getName());
                return answer;
            });
    /**
     * The students DAO serves as the group cache, read back on the error path.
     */
    private final UserGroupRepository repository = new UserGroupRepository(api, database.getStudentsDao(),
            GroupMapperProvider.newInstance(UserMapperProvider.create(), SubGroupMapperFactory.newInstance(UserMapperProvider.create())));

    @After
    public void close() {
        database.close();
    }

    private static List<String> names(List<UserGroupEntity> groups) {
        List<String> names = new ArrayList<>();
        for (UserGroupEntity g : groups) names.add(g.getNameGroup());
        return names;
    }

    @Test
    public void fallsBackToCache() {
        IOException offline = new IOException("offline");
        answer = Single.error(offline);
        // Nothing has been cached yet, so the error propagates.
        repository.getUserGroups().test().assertError(offline);

        // Two groups: teachers with one user and one subgroup, administration with one user and no
        // subgroups; only group names are checked.
        ReceiverResultModel groups = new Gson().fromJson("{\"groups\":[{\"key\":\"teachers\",\"name\":\"Учителя\",\"users\":"
                + "[{\"name\":\"3001\",\"lastname\":\"Иванова\"}],\"subgroups\":[{\"name\":\"Учителя 5А\",\"users\":[{\"name\":\"3001\"}]}]},"
                + "{\"key\":\"administration\",\"name\":\"Администрация\",\"users\":[{\"name\":\"3100\"}],\"subgroups\":[]}]}",
                ReceiverResultModel.class);
        answer = Single.just(new Response<>(new ApiResult<>(1, null, groups)));
        DataWithException<List<UserGroupEntity>> fresh = repository.getUserGroups().blockingGet();
        // The groups come back in the server's order.
        assertEquals(Arrays.asList("Учителя", "Администрация"), names(fresh.getData()));
        assertEquals(null, fresh.getException());

        answer = Single.error(offline);
        // The same offline error now yields the stored groups in the same order, with the error
        // attached.
        DataWithException<List<UserGroupEntity>> cached = repository.getUserGroups().blockingGet();
        assertEquals(Arrays.asList("Учителя", "Администрация"), names(cached.getData()));
        assertSame(offline, cached.getException());
    }
}
