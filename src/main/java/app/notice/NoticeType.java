/*
 * Lists the three kinds of notice, each pairing an icon drawable with a color resource. Enum
 * constants are single shared instances, so a callback set on one type stays in place for every
 * later use of that type until it is replaced.
 */
package app.notice;

import kotlin.Unit;

import ru.tornetra.pridnestrovie.R;

import kotlin.jvm.functions.Function0;

public enum NoticeType {
    SUCCESS(R.drawable.ic_tick, R.color.darkGreen),
    ERROR(R.drawable.ic_error, R.color.darkRed),
    INFO(R.drawable.ic_comment_white, R.color.mediumBlue);

    public final int iconRes;
    public final int colorRes;

    public Function0<Unit> callback;

    NoticeType(int iconRes, int colorRes) {
        this.iconRes = iconRes;
        this.colorRes = colorRes;
    }

    /**
     * Returns a new array on each call, in declaration order.
     */
    public static final NoticeType[] allTypes() {
        return new NoticeType[]{SUCCESS, ERROR, INFO};
    }

    public final int getColorRes() {
        return colorRes;
    }

    public final int getIconRes() {
        return iconRes;
    }

    public final Function0<Unit> getCallback() {
        return callback;
    }

    public final void setCallback(Function0<Unit> callback) {
        this.callback = callback;
    }
}
