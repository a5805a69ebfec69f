package app.notice;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows notices as snackbars over the activity's content. The activity is held weakly, so a
 * delegate kept past its activity shows nothing.
 */
public final class SnackbarDelegate {
    public final WeakReference<? extends Activity> activityRef;

    public SnackbarDelegate(WeakReference<? extends Activity> activityRef) {
        Intrinsics.checkNotNullParameter(activityRef, "activityRef");
        this.activityRef = activityRef;
    }

    /**
     * The snackbar takes the notice type's colour and its icon before the text. When the type
     * carries a callback, tapping the snackbar runs it and closes the snackbar.
     */
    public final void show(NoticeType type, String text) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(text, "text");
        // If the activity has already been collected, the notice is dropped without any error.
        Activity activity = this.activityRef.get();
        if (activity == null) {
            return;
        }
        // android.R.id.content is the activity's content root, and the snackbar uses it to find a
        // parent to show in.
        View content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        final Snackbar snackbar = Snackbar.make(content, text, Snackbar.LENGTH_LONG);
        snackbar.setBackgroundTint(ContextCompat.getColor(activity, type.getColorRes()));
        snackbar.setTextColor(Color.WHITE);
        // The icon is set only when the snackbar's first child is its content layout. With any
        // other layout the snackbar shows the text alone.
        View layout = ((ViewGroup) snackbar.getView()).getChildAt(0);
        if (layout instanceof SnackbarContentLayout) {
            TextView messageView = ((SnackbarContentLayout) layout).getMessageView();
            messageView.setCompoundDrawablesWithIntrinsicBounds(type.getIconRes(), 0, 0, 0);
            // 8 dp between the icon and the text.
            messageView.setCompoundDrawablePadding((int) (8 * messageView.getResources().getDisplayMetrics().density));
        }
        final Function0<Unit> callback = type.getCallback();
        if (callback != null) {
            // The click listener is set only when a callback exists, so tapping a plain notice
            // does nothing.
            snackbar.getView().setOnClickListener(view -> {
                callback.invoke();
                snackbar.dismiss();
            });
        }
        snackbar.show();
    }
}
