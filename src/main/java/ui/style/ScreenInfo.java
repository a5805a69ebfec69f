/*
 * Reports screen size in pixels from the context's display metrics. The metrics are read fresh on
 * every call, so the result follows the current configuration, and getHeight uses the height part.
 */
package ui.style;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

import ui.ScreenMetrics;

public class ScreenInfo implements ScreenMetrics {
    public final Context context;

    public ScreenInfo(Context context) {
        this.context = context;
    }

    @Override
    public int getHeight() {
        return getScreenSize().y;
    }

    public Point getScreenSize() {
        Point point = new Point();
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        point.x = displayMetrics.widthPixels;
        point.y = displayMetrics.heightPixels;
        return point;
    }
}
