// Stand-in for the Android tooltip library the app used (published as com.tooltip:tooltip, a
// Builder-style popup tooltip), which Maven Central does not serve. Written from the app's caller
// (app/ui/marks/TooltipDelegate), not from the library's source; only what the app calls, and
// what that needs, is here.
package tooltip;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A text bubble shown in a {@link PopupWindow} next to an anchor view: above it for
 * {@link Gravity#TOP}, below it for {@link Gravity#BOTTOM} (the default), to its left or right for
 * {@link Gravity#START}/{@link Gravity#LEFT} and {@link Gravity#END}/{@link Gravity#RIGHT}. It is
 * kept inside the screen's width, and dismissed when tapped, when the anchor leaves its window, and
 * (if cancelable) on a touch outside it.
 */
public final class Tooltip {
    private final View anchor;
    private final PopupWindow popup;
    private final View.OnAttachStateChangeListener anchorDetachListener =
            new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    dismiss();
                }
            };

    private Tooltip(Builder builder) {
        this.anchor = builder.anchor;
        Context context = anchor.getContext();

        TextView text = new TextView(context);
        text.setText(builder.text);
        text.setTextColor(builder.textColor);
        int padding = builder.padding >= 0 ? builder.padding : dp(context, 8);
        text.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.backgroundColor);
        background.setCornerRadius(builder.cornerRadius);
        text.setBackground(background);
        text.setOnClickListener(v -> dismiss());

        popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(builder.cancelable);
        popup.setFocusable(builder.cancelable);
        popup.setClippingEnabled(true);
        popup.setOnDismissListener(() -> anchor.removeOnAttachStateChangeListener(anchorDetachListener));
    }

    private void showNextToAnchor(int gravity, int margin) {
        if (anchor.getWindowToken() == null) {
            return;
        }
        View content = popup.getContentView();
        DisplayMetrics metrics = anchor.getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        int maxWidth = Math.max(0, screenWidth - 2 * margin);
        content.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        popup.setWidth(width);
        popup.setHeight(height);

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        Rect anchorRect = new Rect(location[0], location[1],
                location[0] + anchor.getWidth(), location[1] + anchor.getHeight());

        int horizontal = Gravity.getAbsoluteGravity(gravity, anchor.getLayoutDirection())
                & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        int x;
        int y;
        if (horizontal == Gravity.LEFT) {
            x = anchorRect.left - width - margin;
            y = anchorRect.centerY() - height / 2;
        } else if (horizontal == Gravity.RIGHT) {
            x = anchorRect.right + margin;
            y = anchorRect.centerY() - height / 2;
        } else if (vertical == Gravity.TOP) {
            x = anchorRect.centerX() - width / 2;
            y = anchorRect.top - height - margin;
        } else {
            x = anchorRect.centerX() - width / 2;
            y = anchorRect.bottom + margin;
        }
        x = clamp(x, margin, screenWidth - width - margin);
        y = clamp(y, 0, screenHeight - height);

        anchor.addOnAttachStateChangeListener(anchorDetachListener);
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    private static int clamp(int value, int min, int max) {
        if (max < min) {
            return min;
        }
        return Math.max(min, Math.min(value, max));
    }

    private static int dp(Context context, float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void dismiss() {
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }

    /** Collects the tooltip's text and look, then {@link #show()}s it next to the anchor. */
    public static final class Builder {
        private final View anchor;
        private CharSequence text = "";
        private boolean cancelable;
        private int gravity = Gravity.BOTTOM;
        private int margin = -1;
        private int padding = -1;
        private float cornerRadius;
        private int backgroundColor = Color.DKGRAY;
        private int textColor = Color.WHITE;

        public Builder(View anchor) {
            if (anchor == null) {
                throw new NullPointerException("anchor == null");
            }
            this.anchor = anchor;
        }

        public Builder setText(CharSequence text) {
            this.text = text == null ? "" : text;
            return this;
        }

        /** Whether a touch outside the tooltip dismisses it. */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** {@link Gravity#TOP}, {@link Gravity#BOTTOM}, START/LEFT or END/RIGHT of the anchor. */
        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /** Gap between the anchor and the tooltip (and the screen edges), as a dimension resource. */
        public Builder setMargin(int dimenRes) {
            this.margin = dimensionPixels(dimenRes);
            return this;
        }

        /** Corner radius of the bubble, as a dimension resource. */
        public Builder setCornerRadius(int dimenRes) {
            this.cornerRadius = anchor.getResources().getDimension(dimenRes);
            return this;
        }

        /** Bubble colour, as a colour value (not a resource). */
        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        /** Text colour, as a colour value (not a resource). */
        public Builder setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        public Tooltip build() {
            return new Tooltip(this);
        }

        /**
         * Builds the tooltip and shows it next to the anchor; if the anchor is not laid out in a
         * window yet, it is shown once the anchor is.
         */
        public Tooltip show() {
            final Tooltip tooltip = build();
            final int marginPx = margin >= 0 ? margin : dp(anchor.getContext(), 8);
            if (anchor.getWindowToken() != null && anchor.isLaidOut()) {
                tooltip.showNextToAnchor(gravity, marginPx);
            } else {
                anchor.post(() -> tooltip.showNextToAnchor(gravity, marginPx));
            }
            return tooltip;
        }

        private int dimensionPixels(int dimenRes) {
            Resources resources = anchor.getResources();
            return resources.getDimensionPixelSize(dimenRes);
        }
    }
}
