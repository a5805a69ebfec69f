/*
 * Drives AuthRepositoryImpl with a lambda auth API and SessionFakes doubles that all append to one
 * events list, so a single assertion checks the order of calls. The storage comes from Sessions
 * and is inspected after each operation.
 */
package app.data;

import static org.junit.Assert.assertEquals;

import api.model.AuthNwModel;
import api.model2.ApiResult;
import api.model2.Response;

import app.diary.entity.AuthEntity;
import app.diary.entity.AuthPersistEntity;

import auth.storage.AuthStorage;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.Sessions;

@RunWith(RobolectricTestRunner.class)
public class AuthRepositoryImplTest {
    private final List<String> events = new ArrayList<>();
    private final AuthStorage storage = Sessions.authStorage();

    private AuthRepositoryImpl repository() {
        return new AuthRepositoryImpl((login, password) -> Single.fromCallable(() -> {
            // Logs the school already in storage at auth time, so the event shows the school and
            // login were saved before the request.
            events.add("auth " + storage.getAuthPersistEntity().getSchool() + "/" + login + "/" + password);
            // Answers with token T, which login is then expected to store as AuthEntity with its
            // third argument.
            return new Response<>(new ApiResult<>(null, null, new AuthNwModel("T")));
        }), storage, SessionFakes.pushTokens(events, null), SessionFakes.userInfo(events), SessionFakes.logout(events));
    }

    @Test
    public void clearsBeforeAuthThenStores() {
        repository().login("school1", "petrov", "student1").blockingAwait();

        // Cache and database are cleared before authenticating, and the push token is sent only
        // afterwards.
        assertEquals(Arrays.asList("clearCache", "clearDb", "auth school1/petrov/student1", "sendPushToken"), events);
        assertEquals(new AuthEntity("T", "student1"), storage.getAuthEntity());
        assertEquals(new AuthPersistEntity("school1", "petrov"), storage.getAuthPersistEntity());
    }

    @Test
    public void emptySchoolKeepsStoredLogin() {
        storage.setAuthPersistEntity(new AuthPersistEntity("school1", "petrov"));

        // An empty school and login leave the stored pair unchanged.
        repository().saveSchoolLogin("", "").blockingAwait();

        assertEquals(new AuthPersistEntity("school1", "petrov"), storage.getAuthPersistEntity());
    }
}
