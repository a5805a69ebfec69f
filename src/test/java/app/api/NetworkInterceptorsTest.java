/*
 * Robolectric test that builds a new AppComponent for each request through get, sends a plain GET
 * to base_url plus a path, and then checks what the server rule recorded or how stored auth state
 * changed. Sessions seeds auth storage before the request so the interceptors have something to
 * read.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.di.AppComponent;

import com.tornetra.client.app.TorneTraApp;

import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.tornetra.pridnestrovie.R;

import testutil.SchoolServerRule;
import testutil.Sessions;

/**
 * The app's HTTP client (AppComponent) against the stand-in: the common parameters go on every request, and a
 * 403 ends the stored session.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkInterceptorsTest {
    @Rule
    public final SchoolServerRule server = new SchoolServerRule();

    @Test
    public void commonParamsAddDevkeyFormatTokenAndVendor() throws Exception {
        // A stored session gives the interceptors a token and a school to append; the token is
        // then read back from storage so the assertion matches whatever store produced.
        Sessions.store(server.server(), "school1", "petrov", "student1");
        String token = Sessions.authStorage().getAuthEntity().getAuthToken();
        try (Response response = get("getrules")) {
            assertEquals(200, response.code());
        }
        // Parameters come back as lists per name, which is why each expected value is wrapped in
        // List.of.
        Map<String, List<String>> params = server.server().lastParams("getrules");
        assertEquals(List.of(RuntimeEnvironment.getApplication().getString(R.string.dev_key)), params.get("devkey"));
        assertEquals(List.of("json"), params.get("out_format"));
        assertEquals(List.of(token), params.get("auth_token"));
        assertEquals(List.of("school1"), params.get("vendor"));
    }

    @Test
    public void forbiddenEndsTheSession() throws Exception {
        // Seeds a session that the server answers with 403, as the assertion below shows.
        Sessions.storeInvalid("school1", "petrov");
        try (Response response = get("getrules")) {
            assertEquals(403, response.code());
        }
        // After the 403 the auth entity is gone, while the persisted school and login entity
        // remains.
        assertFalse(Sessions.authStorage().hasAuthEntity());
        assertTrue(Sessions.authStorage().getAuthPersistEntity() != null);
    }

    private static Response get(String path) throws Exception {
        // The component is rebuilt from the Robolectric application on every call, so no client
        // instance is reused between requests.
        AppComponent app = AppComponent.factory().create((TorneTraApp) RuntimeEnvironment.getApplication());
        String url = RuntimeEnvironment.getApplication().getString(R.string.base_url) + path;
        return app.getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
    }
}
