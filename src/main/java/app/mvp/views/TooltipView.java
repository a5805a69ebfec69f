/*
 * Contract for views that show a styled tooltip anchored to a View, plus a helper that fills in
 * default arguments.
 */
package app.mvp.views;

import android.text.SpannableStringBuilder;
import android.view.View;

import app.ui.marks.TooltipType;

public interface TooltipView {

    void showTooltip(View view,
                     SpannableStringBuilder markLabel,
                     boolean withFade,
                     TooltipType tooltipType);

    final class TooltipViewDefaults {
        // Bits of i mark the arguments that fall back to their default values.
        public static void showTooltipWithDefaults(TooltipView tooltipView, View view, SpannableStringBuilder markLabel, boolean withFade,
                                                   TooltipType tooltipType, int i, Object superMarker) {
            // A non-null marker means a super call with defaults, which always throws here.
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showTooltip");
            }
            // Bit 4 forces withFade to true and bit 8 forces MARK_UNKNOWN, and other bits are
            // ignored. So i = 12 replaces both, and i = 0 passes both through.
            tooltipView.showTooltip(view, markLabel, ((i & 4) != 0) ? true : withFade, ((i & 8) != 0) ? TooltipType.MARK_UNKNOWN : tooltipType);
        }
    }
}
