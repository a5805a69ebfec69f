/*
 * Reports whether the calling thread runs the main Looper; a thread with no Looper gets false.
 */
package app.util;

import android.os.Looper;

public final class LooperUtils {

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
