package testutil;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Small view helpers for the screen tests: typing into a field and reading a shown snackbar's text.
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
        View found = find(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text);
        return found == null ? null : ((TextView) found).getText().toString();
    }

    private static View find(View view, int id) {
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
