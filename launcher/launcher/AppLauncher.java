package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start under Robolectric, its host here: Robolectric creates the application named in the
 * manifest; this launches the manifest's MAIN/LAUNCHER activity, runs the main looper until it settles
 * (confirming a dialog that shows), follows the activities it starts, and prints the screen that shows
 * with its visible texts.
 * Run by the README's start command; not a test of its own (surefire's default includes skip it).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    /**
     * Caps how many started activities are followed, so two screens that keep starting each other
     * still end the run.
     */
    private static final int MAX_SCREENS = 10;
    /**
     * Milliseconds without a started activity before the screen counts as settled; confirming a
     * dialog restarts this wait.
     */
    private static final long QUIET_MS = 3000;

    @Test
    public void start() {
        // The package filter keeps the launcher activities of other installed packages out of the
        // result.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        if (found.isEmpty()) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        // With several matches the first is taken; the explicit component gives start() a class
        // name to load.
        launch.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Activity activity = start(launch);
        for (int i = 0; i < MAX_SCREENS; i++) {
            Intent next = awaitNextStarted(activity);
            // An implicit intent has no component and so no class to build, which ends the walk.
            if (next == null || next.getComponent() == null) break;
            activity = start(next);
        }
        System.out.println("screen: " + activity.getClass().getName());
        for (String text : visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) {
        System.out.println("starting: " + intent.getComponent().getClassName());
        try {
            // The cast is unchecked, so a class that is not an Activity is not caught here.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            // Runs what setup posted to the main looper before the activity is handed back.
            shadowOf(Looper.getMainLooper()).idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper until the activity starts another one or nothing has happened for QUIET_MS (work on
     * background threads posts back to the main looper). A dialog that shows (such as the Play Services one,
     * since Robolectric has no Play Services) is confirmed with its positive button, as the user would.
     */
    private static Intent awaitNextStarted(Activity activity) {
        long quietUntil = System.currentTimeMillis() + QUIET_MS;
        while (System.currentTimeMillis() < quietUntil) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Dialog dialog = ShadowDialog.getLatestDialog();
            // button1 is the positive button of an AlertDialog; a dialog without one is left
            // alone.
            View ok = dialog != null && dialog.isShowing() ? dialog.findViewById(android.R.id.button1) : null;
            if (ok != null) {
                System.out.println("dialog: " + visibleTexts(dialog.getWindow().getDecorView()) + " -> OK");
                ok.performClick();
                quietUntil = System.currentTimeMillis() + QUIET_MS;
            }
            try {
                // The pause lets background threads post their results before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    private static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown also checks the ancestors, so a hidden subtree adds nothing.
        if (!view.isShown()) return texts;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts.addAll(visibleTexts(group.getChildAt(i)));
        }
        return texts;
    }
}
