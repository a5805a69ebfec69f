package app.ui.marks;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;

import app.mvp.views.TooltipView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import ru.tornetra.pridnestrovie.R;

import tooltip.Tooltip;

public final class TooltipDelegate implements TooltipView {
    public final Context context;

    public TooltipDelegate(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void showTooltip(
            View view,
            SpannableStringBuilder text,
            boolean isHintTop,
            TooltipType tooltipType) {
        // Null arguments fail here, before any tooltip is built.
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(tooltipType, "tooltipType");
        // The colours come from tooltipType and are resolved against this context. isHintTop picks
        // only the gravity value, 48 (above the anchor) when true and 80 (below) otherwise. Margin
        // and corner radius are passed as resource ids.
        new Tooltip.Builder(view)
                .setText(text)
                .setCancelable(true)
                .setGravity(isHintTop ? 48 : 80)
                .setMargin(R.dimen.margin_standart)
                .setCornerRadius(R.dimen.comment_bg_corner_radius)
                .setBackgroundColor(ContextCompat.getColor(context, tooltipType.getBgColorRes()))
                .setTextColor(ContextCompat.getColor(context, tooltipType.getTextColorRes()))
                .show();
    }
}
