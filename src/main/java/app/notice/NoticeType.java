package app.notice;

import jf.p_2;

import ru.tornetra.pridnestrovie.R;

import uf.a_2;

public enum NoticeType {
    SUCCESS(R.drawable.ic_tick, R.color.darkGreen),
    ERROR(R.drawable.ic_error, R.color.darkRed),
    INFO(R.drawable.ic_comment_white, R.color.mediumBlue);

    public final int iconRes;
    public final int colorRes;

    public a_2<p_2> callback;

    NoticeType(int iconRes, int colorRes) {
        this.iconRes = iconRes;
        this.colorRes = colorRes;
    }

    /**
     * Returns a new array on every call, so callers may modify it without affecting other callers.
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

    public final a_2<p_2> getCallback() {
        return callback;
    }

    /**
     * The enum constant is a single shared instance, so a callback set here replaces the one set
     * by any earlier caller.
     */
    public final void setCallback(a_2<p_2> callback) {
        this.callback = callback;
    }
}
