/*
 * Draws a vertical drawable strip along the right edge of every visible child except the last, as
 * a RecyclerView item decoration painted behind the item views. onDraw returns early when no
 * layout manager is attached and otherwise passes control to drawDividers. drawDividers clips the
 * canvas, measures each child into the shared bounds rect and positions the drawable there.
 */
package app.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class DrawableDividerDecoration extends RecyclerView.ItemDecoration {
    public final Drawable drawable;
    /**
     * Scratch rectangle reused for every child on every draw pass, so it holds only the most
     * recently measured child's bounds.
     */
    public final Rect bounds;
    /**
     * Inset applied to the top and bottom of the clip area when the parent clips to padding; the
     * strip's width comes from the drawable's intrinsic width, not from this value.
     */
    public final int size;

    public DrawableDividerDecoration(Drawable drawable, int size) {
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        this.bounds = new Rect();
        this.drawable = drawable;
        this.size = size;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        if (parent.getLayoutManager() == null) {
            return;
        }
        this.drawDividers(c, parent);
    }

    public final void drawDividers(Canvas canvas, RecyclerView parent) {
        int bottom;
        // Saved so the clip set below is undone by the restore at the end and does not leak into
        // later drawing on the same canvas.
        canvas.save();
        int top = 0;
        // With clipping to padding, strips run from paddingTop+size to height-paddingBottom-size,
        // e.g. height 1000, paddings 16 and size 4 give top 20 and bottom 980; otherwise they run
        // from 0 to the full height.
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop() + this.size;
            bottom = parent.getHeight() - parent.getPaddingBottom() - this.size;
            canvas.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            bottom = parent.getHeight();
        }

        // no divider after the last child
        int childCount = parent.getChildCount() - 1;

        // With 4 attached children the loop visits indices 0 to 2; with zero or one child it draws
        // nothing.
        for (int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.getDecoratedBoundsWithMargins(child, this.bounds);
            }

            // Adding the translation keeps the strip on the edge of a child that is being animated
            // sideways; the strip then extends leftward from that edge by the drawable's intrinsic
            // width.
            int right = this.bounds.right + Math.round(child.getTranslationX());
            int left = right - this.drawable.getIntrinsicWidth();
            this.drawable.setBounds(left, top, right, bottom);
            this.drawable.draw(canvas);
        }

        canvas.restore();
    }
}
