/*
 * Runs password sign-in from the launcher: the splash, OK on its dialog, then the sign-in screen
 * with typed credentials and a login click. Success should start MainActivity, send the school and
 * login to the server's auth call, and store a non-empty token plus the school and login. Once the
 * main screen opens it should show the profile name and one student. A wrong password should show
 * the server's error text, hide the progress bar and stay on the screen without starting anything.
 */
package com.tornetra.client.feature.authorization.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.diary.entity.AuthPersistEntity;
import app.resources.ViewIds;

import auth.storage.AuthStorage;

import com.tornetra.client.feature.diary.view.DiaryFragment;
import com.tornetra.client.feature.main.view.MainActivity;
import com.tornetra.client.feature.main.view.MainScreens;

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
 * Job 1: password sign-in from the launcher activity against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Rule
    public final SchoolServerRule server = new SchoolServerRule();

    private AuthorizationActivity openSignIn() {
        Launch.splash(null);
        Launch.pressDialogOk();
        // The OK press starts the sign-in activity, and followNext launches it.
        return (AuthorizationActivity) Launch.followNext();
    }

    private static void signIn(AuthorizationActivity activity, String school, String login, String password) {
        Views.type(activity, ViewIds.schoolField, school);
        Views.type(activity, ViewIds.loginField, login);
        Views.type(activity, ViewIds.passwordField, password);
        // Asserting the button is enabled first keeps a disabled button from silently ignoring the
        // click.
        assertTrue(activity.findViewById(ViewIds.login).isEnabled());
        activity.findViewById(ViewIds.login).performClick();
    }

    @Test
    public void passwordSignInOpensMain() {
        AuthorizationActivity activity = openSignIn();
        signIn(activity, "school1", "petrov", "student1");

        Intent main = Launch.nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The school is sent to the server as the vendor parameter.
        assertEquals("school1", server.server().lastParams("auth").get("vendor").get(0));
        assertEquals("petrov", server.server().lastParams("auth").get("login").get(0));
        AuthStorage storage = Sessions.authStorage();
        assertFalse(storage.getAuthEntity().getAuthToken().isEmpty());
        assertEquals(new AuthPersistEntity("school1", "petrov"), storage.getAuthPersistEntity());

        // The profile and the students are loaded before the main screen opens, as after a restart.
        MainActivity shown = MainScreens.followSignIn(main);
        assertEquals("Петров Алексей Дмитриевич", MainScreens.text(shown, R.id.userName));
        // One spinner entry means one student is linked to this login.
        assertEquals(1, ((DiaryFragment) MainScreens.shown(shown)).getStudentsSpinnerAdapter().getCount());
    }

    @Test
    public void wrongPasswordShowsServerText() {
        AuthorizationActivity activity = openSignIn();
        signIn(activity, "school1", "petrov", "wrong");

        // The error arrives asynchronously, so the test waits for any snackbar before checking its
        // text.
        Launch.idleUntil(() -> Views.snackbarText(activity) != null);
        assertEquals("Неверный логин или пароль", Views.snackbarText(activity));
        assertTrue(activity.findViewById(ViewIds.progress_bar).getVisibility() != View.VISIBLE);
        // No next activity means the failed sign-in did not navigate.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
