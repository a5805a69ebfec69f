package tooltipgravity;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Decides on which side of its anchor a mark tooltip opens, so that it has room on the screen.
 */
public final class TooltipGravityDelegate {

    public TooltipGravityDelegate() {
    }

    /**
     * True when the anchor's centre lies in the lower half of the screen, where the tooltip opens
     * above the anchor; otherwise it opens below.
     */
    public final boolean isTooltipAbove(View anchor) {
        Intrinsics.checkNotNullParameter(anchor, "anchor");
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
        // Positions are in screen pixels, with integer division. For example, an anchor at y 900
        // and 100 high on a 1600-pixel screen gives 950 > 800, so the tooltip opens above. A
        // centre exactly at half gives false.
        return location[1] + anchor.getHeight() / 2 > screenHeight / 2;
    }
}
