/*
 * Covers web sign-in from the splash screen, past the dialog and through the sign-in screen's web
 * button to SolreTixActivity, whose WebView client is then driven by hand through finishPage. The
 * first test follows the server's redirect with OkHttp to learn the final URL, then checks the
 * saved session and the main screen built from it. The second finishes only the start page and
 * checks that no message or new screen follows.
 */
package com.tornetra.client.feature.solretix.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import app.diary.entity.AuthPersistEntity;
import app.resources.ViewIds;

import auth.storage.AuthStorage;

import com.tornetra.client.feature.authorization.view.AuthorizationActivity;
import com.tornetra.client.feature.diary.view.DiaryFragment;
import com.tornetra.client.feature.main.view.MainActivity;
import com.tornetra.client.feature.main.view.MainScreens;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.tornetra.pridnestrovie.R;

import testutil.Launch;
import testutil.SchoolServerRule;
import testutil.Sessions;
import testutil.Views;

/**
 * Job 3: web sign-in. The WebView does not load pages under Robolectric, so the test follows the
 * stand-in's redirect itself and hands the page the WebView would finish on to the screen's client.
 */
@RunWith(RobolectricTestRunner.class)
public class WebSignInTest {
    @Rule
    public final SchoolServerRule server = new SchoolServerRule();

    private SolreTixActivity openWebSignIn() {
        // Starts splash with no extras and no stored session, so pressing OK routes to the sign-in
        // screen.
        Launch.splash(null);
        Launch.pressDialogOk();
        AuthorizationActivity signIn = (AuthorizationActivity) Launch.followNext();
        signIn.findViewById(ViewIds.loginViaGosuslugi).performClick();
        return (SolreTixActivity) Launch.followNext();
    }

    private static void finishPage(SolreTixActivity activity, String url) {
        WebView webView = activity.findViewById(ViewIds.web_view);
        // Calls the client the activity installed on its WebView, the same call the WebView makes
        // when a page finishes loading.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
    }

    @Test
    public void redirectWithTokenOpensMain() throws Exception {
        SolreTixActivity activity = openWebSignIn();
        String start = activity.getString(R.string.web_sign_in_url);
        // The activity must have asked its WebView to load the configured start URL.
        assertEquals(start, shadowOf((WebView) activity.findViewById(ViewIds.web_view)).getLastLoadedUrl());

        String finalUrl;
        // OkHttp follows redirects by default, so response.request() is the last request of the
        // chain and its URL is the page the WebView would end on.
        try (Response response = new OkHttpClient().newCall(
                new Request.Builder().url(start + "?login=petrov&vendor=school1").build()).execute()) {
            finalUrl = response.request().url().toString();
        }
        finishPage(activity, finalUrl);

        Intent main = Launch.nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        AuthStorage storage = Sessions.authStorage();
        // A non-empty token and the saved vendor and login show the session was stored from the
        // final URL.
        assertFalse(storage.getAuthEntity().getAuthToken().isEmpty());
        assertEquals(new AuthPersistEntity("school1", "petrov"), storage.getAuthPersistEntity());

        // followSignIn brings up the started main screen, whose first screen here is the diary
        // with one student in its spinner.
        MainActivity shown = MainScreens.followSignIn(main);
        assertEquals("Петров Алексей Дмитриевич", MainScreens.text(shown, R.id.userName));
        assertEquals(1, ((DiaryFragment) MainScreens.shown(shown)).getStudentsSpinnerAdapter().getCount());
    }

    @Test
    public void intermediatePageShowsNoMessage() throws InterruptedException {
        SolreTixActivity activity = openWebSignIn();

        finishPage(activity, activity.getString(R.string.web_sign_in_url));
        // The sleep gives work started by the page callback time to finish before the looper is
        // drained.
        Thread.sleep(300);
        Launch.idleUntil(() -> true);

        assertNull(Views.snackbarText(activity));
        // No activity was started, so the start page alone neither signs the user in nor leaves
        // the screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
