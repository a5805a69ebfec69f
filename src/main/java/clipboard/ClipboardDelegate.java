package clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

/**
 * Puts text on the clipboard and tells the user so with a toast.
 */
public final class ClipboardDelegate {
    /**
     * The same context supplies both the clipboard service and the toast.
     */
    public final Context context;

    public ClipboardDelegate(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Copies text as a plain-text clip named label, then shows message as a short toast.
     */
    public final void copy(String label, String text, String message) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(message, "message");
        ClipboardManager clipboard = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        // The toast comes after setPrimaryClip. If setting the clip throws, no message is shown.
        Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
    }
}
