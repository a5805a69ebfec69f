/*
 * Maps mark styles to the colour pair a tooltip is drawn with. Each constant holds a background
 * and a text colour resource id. fromMarkType folds every MarkStyle and its _COMMENT variant onto
 * one constant, and TooltipDelegate resolves the pair against a Context when it shows the tooltip.
 */
package app.ui.marks;

import app.marks.model.MarkStyle;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.tornetra.pridnestrovie.R;

public enum TooltipType {
    /**
     * The four graded constants share the mark_comment text colour and differ only in background.
     * MARK_UNKNOWN alone uses grayLight with textPrimary.
     */
    MARK_5(R.color.bg_mark_5, R.color.mark_comment),
    MARK_4(R.color.bg_mark_4, R.color.mark_comment),
    MARK_3(R.color.bg_mark_3, R.color.mark_comment),
    MARK_2(R.color.bg_mark_2, R.color.mark_comment),
    MARK_UNKNOWN(R.color.grayLight, R.color.textPrimary);

    public final int bgColorRes;
    public final int textColorRes;

    public static final Companion Companion = new Companion(null);

    private TooltipType(int bgColorRes, int textColorRes) {
        this.bgColorRes = bgColorRes;
        this.textColorRes = textColorRes;
    }

    /**
     * Builds a new array on each call in declaration order. A caller may change the returned array
     * without affecting the enum or other callers.
     */
    public static final TooltipType[] allLevels() {
        return new TooltipType[] {MARK_5, MARK_4, MARK_3, MARK_2, MARK_UNKNOWN};
    }

    public final int getBgColorRes() {
        return bgColorRes;
    }

    public final int getTextColorRes() {
        return textColorRes;
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Matches MarkStyle constants case by case, and a commented mark maps like its plain form.
         * For example, MARK_4_COMMENT yields MARK_4, which draws with bg_mark_4 behind
         * mark_comment text.
         */
        public final TooltipType fromMarkType(MarkStyle markType) {
            Intrinsics.checkNotNullParameter(markType, "markType");
            TooltipType result;
            switch (markType) {
                case MARK_5:
                case MARK_5_COMMENT:
                    result = TooltipType.MARK_5;
                    break;
                case MARK_4:
                case MARK_4_COMMENT:
                    result = TooltipType.MARK_4;
                    break;
                case MARK_3:
                case MARK_3_COMMENT:
                    result = TooltipType.MARK_3;
                    break;
                case MARK_2:
                case MARK_2_COMMENT:
                    result = TooltipType.MARK_2;
                    break;
                case MARK_UNKNOWN:
                case MARK_UNKNOWN_COMMENT:
                    result = TooltipType.MARK_UNKNOWN;
                    break;
                // Reached for any MarkStyle constant not listed above, and it throws. A new
                // MarkStyle constant therefore needs its own case here; null never gets this far
                // because of the check above.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return result;
        }
    }
}
