/*
 * Opens AuthorizationActivity directly and checks the sign-in screen's rules through its views.
 * The login button is enabled only when school, login and password are all non-empty, and plain
 * spaces count as non-empty. A stored school and login are prefilled while the password stays
 * empty, and a start with nothing stored shows no error snackbar.
 */
package com.tornetra.client.feature.authorization.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.diary.entity.AuthEntity;
import app.diary.entity.AuthPersistEntity;
import app.resources.ViewIds;

import auth.storage.AuthStorage;

import com.tornetra.client.feature.authorization.view.AuthorizationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.Launch;
import testutil.SchoolServerRule;
import testutil.Sessions;
import testutil.Views;

/**
 * The sign-in presenter's rules, seen on the sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthorizationPresenterTest {
    @Rule
    public final SchoolServerRule server = new SchoolServerRule();

    private static AuthorizationActivity open() {
        return (AuthorizationActivity) Launch.start(new Intent(RuntimeEnvironment.getApplication(), AuthorizationActivity.class));
    }

    /**
     * Types all three fields on every call, so each case sets the whole form before reading the
     * button state.
     */
    private static boolean loginEnabled(AuthorizationActivity activity, String school, String login, String password) {
        Views.type(activity, ViewIds.schoolField, school);
        Views.type(activity, ViewIds.loginField, login);
        Views.type(activity, ViewIds.passwordField, password);
        return activity.findViewById(ViewIds.login).isEnabled();
    }

    @Test
    public void loginEnabledOnlyWhenAllThreeNonEmpty() {
        AuthorizationActivity activity = open();
        // Disabled before anything is typed.
        assertFalse(activity.findViewById(ViewIds.login).isEnabled());
        assertFalse(loginEnabled(activity, "5", "a", ""));
        assertFalse(loginEnabled(activity, "", "a", "p"));
        assertFalse(loginEnabled(activity, "5", "", "p"));
        // Single spaces enable the button, so the fields are not trimmed for this check.
        assertTrue(loginEnabled(activity, " ", " ", " "));
        assertTrue(loginEnabled(activity, "5", "a", "p"));
    }

    @Test
    public void prefillsSchoolAndLoginNotPassword() {
        AuthStorage storage = Sessions.authStorage();
        // A session and the last school and login are stored before the screen opens, so the
        // presenter can read them.
        storage.setAuthPersistEntity(new AuthPersistEntity("school1", "petrov"));
        storage.setAuthEntity(new AuthEntity("token", "student1"));

        AuthorizationActivity activity = open();
        // Prefill arrives asynchronously; once the school shows, the login is expected to be set
        // too.
        Launch.idleUntil(() -> Views.text(activity, ViewIds.schoolField).equals("school1"));
        assertEquals("petrov", Views.text(activity, ViewIds.loginField));
        assertEquals("", Views.text(activity, ViewIds.passwordField));
    }

    @Test
    public void nothingStoredShowsNoError() throws InterruptedException {
        AuthorizationActivity activity = open();
        // Real time passes and the looper is idled, so any error from startup work would have had
        // time to appear.
        Thread.sleep(300);
        Launch.idleUntil(() -> true);
        assertNull(Views.snackbarText(activity));
        assertEquals("", Views.text(activity, ViewIds.schoolField));
    }
}
