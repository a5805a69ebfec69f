package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Small view helpers for the screen tests: typing into a field, reading a shown snackbar's text or the texts
 * under a view, swiping a pager and pulling a list to refresh.
 */
public final class Views {
    private Views() {
    }

    /** Replaces the text of the EditText with the given id, as typing does. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the snackbar shown in the activity, or null when none is shown. */
    public static String snackbarText(Activity activity) {
        // The search covers the whole window tree from the decor view.
        View found = find(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text);
        return found == null ? null : ((TextView) found).getText().toString();
    }

    /** The texts of the TextViews under root, one a line. */
    public static String rendered(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // This includes TextView subclasses such as buttons and edit fields. The walk is
        // depth-first, parent before children.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Pulls the list down: the refresh layout calls its listener as a finished pull does. */
    public static void pull(SwipeRefreshLayout layout) {
        try {
            // The listener is read from a private field, so a renamed field fails here. The
            // refresh spinner is not shown, and a null listener throws NullPointerException.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Drags the pager one page on, as a swipe does, and lets it settle. */
    public static void swipe(ViewPager2 pager) {
        pager.beginFakeDrag();
        // A negative drag moves to the next page. At 0.8 of the width it passes the halfway point,
        // so the pager settles forward. A pager that is not laid out has width 0 and does not
        // move.
        pager.fakeDragBy(-pager.getWidth() * 0.8f);
        pager.endFakeDrag();
        // Idling one second lets the settle animation finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static View find(View view, int id) {
        // The root itself is checked first, and the first match in depth-first order wins.
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
