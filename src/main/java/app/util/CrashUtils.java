package app.util;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;

public final class CrashUtils {

    private static final String TAG = "CrashUtils";

    // Only validates the arguments; nothing is reported and false is always returned.
    public static boolean addExceptionToDropBox(Context context, Throwable e) {
        try {
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(e);
        } catch (Exception exception) {
            Log.e(TAG, "Error adding exception to DropBox!", exception);
        }
        return false;
    }
}
