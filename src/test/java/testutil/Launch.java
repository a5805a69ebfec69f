package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import app.remote.PreferenceStore;

import java.util.function.BooleanSupplier;

import moxy.MvpFacade;
import moxy.PresenterStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Launching the app's activities under Robolectric and following the activities they start, as
 * launcher/launcher/AppLauncher does. Work on RxJava's io threads posts back to the main looper, so the waits
 * idle the main looper until their condition holds.
 */
public final class Launch {
    public static final long TIMEOUT_MS = 10_000;
    private static ActivityController<? extends Activity> shown;
    public static final String SPLASH = "com.tornetra.client.feature.splash.view.SplashActivity";

    private Launch() {
    }

    /** Starts SplashActivity, the launcher activity, with the given launch extras (may be null). */
    public static Activity splash(Bundle extras) {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), SPLASH);
        if (extras != null) intent.putExtras(extras);
        return start(intent);
    }

    /** Creates, starts and resumes the activity the intent names, then idles the main looper. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // As on a device, the activity shown pauses before the one it starts is created (so its
            // navigator no longer takes the app router's commands).
            if (shown != null && shown.get().getApplication() == RuntimeEnvironment.getApplication() && !shown.get().isDestroyed()) {
                shown.pause();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            Activity activity = controller.setup().get();
            shown = controller;
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next activity intent started by any activity, waiting for it; fails after the timeout. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the next started activity (see nextStarted). */
    public static Activity followNext() {
        return start(nextStarted());
    }

    /** The user leaves the activity shown (Home: it stops and saves its state) and comes back to it. */
    public static void leaveAndReturn() {
        shown.pause().stop().saveInstanceState(new Bundle()).restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The system ends the app's process while the activity shown is stopped, and the user comes
     * back to it: a new activity from its saved state, with no presenter and the app's selection
     * (held in memory only) empty.
     */
    public static Activity restoreAfterProcessDeath(PreferenceStore selection) {
        Bundle saved = new Bundle();
        shown.pause().stop().saveInstanceState(saved).destroy();
        MvpFacade.getInstance().setPresenterStore(new PresenterStore());
        selection.clear();
        shown = Robolectric.buildActivity(shown.get().getClass(), shown.getIntent()).setup(saved);
        shadowOf(Looper.getMainLooper()).idle();
        return shown.get();
    }

    /** Presses the positive button of the dialog shown last (e.g. the Play Services dialog), as the user would. */
    public static void pressDialogOk() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) throw new AssertionError("no dialog shows");
        dialog.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds; fails after the timeout. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within " + TIMEOUT_MS + " ms");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
