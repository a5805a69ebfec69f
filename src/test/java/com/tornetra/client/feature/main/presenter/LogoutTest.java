/*
 * Drives a full logout through the real app under Robolectric: a stored session is opened from the
 * launcher activity, the diary loads its week, then the logout row is tapped. The test then checks
 * four things. No exception reaches the main thread's handler, and the sign-in activity starts as
 * the root of a fresh task. The in-memory and stored sessions are both empty, and every app table
 * has no rows. The sign-in form still shows the previous school and login.
 */
package com.tornetra.client.feature.main.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.data.AuthRepositoryImpl;
import app.resources.ViewIds;
import app.session.LogoutImpl;

import com.tornetra.client.feature.authorization.view.AuthorizationActivity;
import com.tornetra.client.feature.main.view.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.Launch;
import testutil.SchoolServerRule;
import testutil.Sessions;
import testutil.Views;

/**
 * Job 4: log out from the main screen's menu back to the sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @Rule
    public final SchoolServerRule server = new SchoolServerRule();

    /** Rows in all of the app's tables. */
    private static int rows(SupportSQLiteDatabase db) {
        // Lists the tables from sqlite_master, leaving out Android's locale table, SQLite's
        // autoincrement counters and Room's schema table, because they hold bookkeeping rows
        // rather than app data and would keep the sum above zero.
        List<String> tables = new ArrayList<>();
        try (Cursor c = db.query("SELECT name FROM sqlite_master WHERE type = 'table'"
                + " AND name NOT IN ('android_metadata', 'sqlite_sequence', 'room_master_table')")) {
            while (c.moveToNext()) tables.add(c.getString(0));
        }
        // Counts are summed over every table, so the result is zero only when each table is empty;
        // two tables holding 3 and 0 rows give 3.
        int rows = 0;
        for (String table : tables) {
            // Names come from sqlite_master itself; backticks quote them so a name that is also an
            // SQL keyword still parses.
            try (Cursor c = db.query("SELECT count(*) FROM `" + table + "`")) {
                c.moveToFirst();
                rows += c.getInt(0);
            }
        }
        return rows;
    }

    @Test
    public void logoutReturnsToSignIn() {
        Sessions.store(server.server(), "school1", "petrov", "student1");
        Launch.splash(null);
        Launch.pressDialogOk();
        MainActivity main = (MainActivity) Launch.followNext();
        // The diary opens first: let its week load (and reach the database) before logging out.
        Launch.idleUntil(() -> {
            RecyclerView diary = main.findViewById(ViewIds.recyclerDiary);
            return diary != null && diary.getAdapter() != null && diary.getAdapter().getItemCount() > 0;
        });

        // Nothing may reach the main thread's uncaught-exception handler (on a device it ends the app).
        List<Throwable> uncaught = new ArrayList<>();
        // The old handler is kept and put back in the finally block, so a failing click cannot
        // leave the collecting handler in place for later tests.
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        Intent next;
        try {
            main.findViewById(ViewIds.layoutLogout).performClick();
            next = Launch.nextStarted();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        // Comparing with an empty list, not just testing emptiness, makes a failure print the
        // caught throwables.
        assertEquals(new ArrayList<Throwable>(), uncaught);
        assertEquals(AuthorizationActivity.class.getName(), next.getComponent().getClassName());
        // Masking with both flags and comparing to both fails if either is missing, while any
        // other flags on the intent are ignored.
        int root = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(root, next.getFlags() & root);
        AuthorizationActivity signIn = (AuthorizationActivity) Launch.start(next);
        // Reaches the repository behind the sign-in presenter, so the check reads the session
        // object the app itself uses after logout.
        AuthRepositoryImpl auth = (AuthRepositoryImpl) signIn.getPresenter().authorizeUserUseCase.authRepository;
        assertFalse(auth.userSession.hasAuthEntity());
        assertFalse(Sessions.authStorage().hasAuthEntity());
        // Uses the database held by the logout cleaner, so a zero count shows that the rows
        // written by the diary load were removed.
        assertEquals(0, rows(((LogoutImpl) auth.dataCleaner).database.getOpenHelper().getReadableDatabase()));
        // The sign-in fields fill asynchronously, hence the wait; the school and login outlive
        // logout while the session does not.
        Launch.idleUntil(() -> Views.text(signIn, ViewIds.schoolField).equals("school1"));
        assertEquals("petrov", Views.text(signIn, ViewIds.loginField));
    }
}
