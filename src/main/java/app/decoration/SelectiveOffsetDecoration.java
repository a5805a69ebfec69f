/*
 * Adds a fixed offset around a RecyclerView item only when a position predicate accepts it, and
 * gives every other item an empty offset. getItemOffsets takes the adapter position of each child
 * and passes it, with the parent, to the stored selector. It then copies the Offset values into
 * the outgoing rect or clears the rect. The companion hands out shared stateless selectors for all
 * positions, all positions but the first, and all positions but the last; the last of these is the
 * default when the default-argument constructor is used.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectiveOffsetDecoration extends RecyclerView.ItemDecoration {

    /**
     * Values copied into the rect of each selected item; one instance is shared by all items.
     */
    public final Offset offset;
    /**
     * Predicate over (adapter position, parent); it can receive RecyclerView.NO_POSITION (-1) for
     * a child whose adapter position is not known.
     */
    public final Function2<Integer, RecyclerView, Boolean> positionSelector;
    public static final Companion Companion = new Companion(null);

    public SelectiveOffsetDecoration(Offset offset, Function2<? super Integer, ? super RecyclerView, Boolean> positionSelector) {
        super();

        Intrinsics.checkNotNullParameter(offset, "offset");
        Intrinsics.checkNotNullParameter(positionSelector, "positionSelector");

        this.offset = offset;
        this.positionSelector = (Function2<Integer, RecyclerView, Boolean>) positionSelector;
    }

    // Default-argument constructor: bit 2 of the mask selects the default position selector.
    public SelectiveOffsetDecoration(Offset offset, Function2 positionSelector, int mask, DefaultConstructorMarker marker) {
        // For example, a call that omits the selector passes mask 2, so notLastPosition is used
        // and the selector argument that came in is ignored.
        this(offset, ((mask & 2) != 0) ? SelectiveOffsetDecoration.Companion.notLastPosition() : positionSelector);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        // getChildAdapterPosition returns -1 for a view with no current adapter position;
        // notFirstPosition still counts that -1 as selected.
        int position = parent.getChildAdapterPosition(view);
        Boolean selected = this.positionSelector.invoke(position, parent);
        if (selected) {
            // Rect.set takes left, top, right, bottom, so the getters are read in that order, not
            // in the Offset constructor's top, bottom, right, left order.
            outRect.set(this.offset.getLeft(), this.offset.getTop(), this.offset.getRight(), this.offset.getBottom());
        } else {
            outRect.setEmpty();
        }
    }

    /**
     * Immutable pixel offsets for the four sides, compared by value; the constructor takes them in
     * top, bottom, right, left order.
     */
    public static final class Offset {
        public final int top;
        public final int bottom;
        public final int right;
        public final int left;

        public final int getBottom() {
            return this.bottom;
        }

        public final int getLeft() {
            return this.left;
        }

        public final int getRight() {
            return this.right;
        }

        public final int getTop() {
            return this.top;
        }

        public Offset() {
            // Mask 15 sets all four bits, so every side becomes 0 whatever values are passed in.
            this(0, 0, 0, 0, 15, null);
        }

        public Offset(int top, int bottom, int right, int left) {
            this.top = top;
            this.bottom = bottom;
            this.right = right;
            this.left = left;
        }

        // Default-argument constructor: each mask bit replaces the matching value with 0.
        public Offset(int top, int bottom, int right, int left, int mask, DefaultConstructorMarker marker) {
            // For example, mask 5 sets bits 1 and 4, which zeroes top and right while bottom and
            // left keep the values passed in.
            this((mask & 1) != 0 ? 0 : top, (mask & 2) != 0 ? 0 : bottom, (mask & 4) != 0 ? 0 : right, (mask & 8) != 0 ? 0 : left);
        }

        @Override
        public boolean equals(Object other) {
            // Two offsets are equal only when all four sides match, which agrees with hashCode
            // below.
            if (this == other) {
                return true;
            } else if (!(other instanceof Offset)) {
                return false;
            } else {
                Offset that = (Offset) other;
                if (this.top != that.top) {
                    return false;
                } else if (this.bottom != that.bottom) {
                    return false;
                } else if (this.right != that.right) {
                    return false;
                } else {
                    return this.left == that.left;
                }
            }
        }

        @Override
        public int hashCode() {
            // Combines the sides in constructor order with multiplier 31; top 1, bottom 2, right
            // 3, left 4 gives ((1*31+2)*31+3)*31+4 = 31810.
            return ((this.top * 31 + this.bottom) * 31 + this.right) * 31 + this.left;
        }

        @Override
        public String toString() {
            return "Offset(top=" + this.top + ", bottom=" + this.bottom + ", right=" + this.right + ", left=" + this.left + ")";
        }
    }

    /**
     * Factory for the built-in selectors; each method returns the same singleton on every call,
     * and none of them keeps state.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Function2<Integer, RecyclerView, Boolean> allPositions() {
            return AllPositionsSelector.INSTANCE;
        }

        public final Function2<Integer, RecyclerView, Boolean> notFirstPosition() {
            return NotFirstPositionSelector.INSTANCE;
        }

        public final Function2<Integer, RecyclerView, Boolean> notLastPosition() {
            return NotLastPositionSelector.INSTANCE;
        }

        public static final class AllPositionsSelector extends Lambda implements Function2 {
            public static final AllPositionsSelector INSTANCE;

            @Override
            public Object invoke(Object position, Object parent) {
                // Unboxes the Integer position and casts the parent so that the typed matches
                // method can run.
                return matches(((Number) position).intValue(), (RecyclerView) parent);
            }

            public final Boolean matches(int position, RecyclerView parent) {
                Intrinsics.checkNotNullParameter(parent, "$noName_1");
                // Ignores both inputs, so every item, including one at position -1, gets the
                // offset.
                return true;
            }

            public AllPositionsSelector() {
                super(2);
            }

            static {
                INSTANCE = new AllPositionsSelector();
            }
        }

        public static final class NotFirstPositionSelector extends Lambda implements Function2 {
            public static final NotFirstPositionSelector INSTANCE;

            @Override
            public Object invoke(Object position, Object parent) {
                return matches(((Number) position).intValue(), (RecyclerView) parent);
            }

            public final Boolean matches(int position, RecyclerView parent) {
                Intrinsics.checkNotNullParameter(parent, "$noName_1");
                // Only position 0 is excluded, so -1 and every index from 1 up are selected.
                return position != 0;
            }

            public NotFirstPositionSelector() {
                super(2);
            }

            static {
                INSTANCE = new NotFirstPositionSelector();
            }
        }

        public static final class NotLastPositionSelector extends Lambda implements Function2 {
            public static final NotLastPositionSelector INSTANCE;

            @Override
            public Object invoke(Object position, Object parent) {
                return matches(((Number) position).intValue(), (RecyclerView) parent);
            }

            /**
             * With no adapter nothing is selected; otherwise only the last index, itemCount-1, is
             * excluded, e.g. 5 items select positions 0 to 3. With an empty adapter the last index
             * is -1, so a child reporting NO_POSITION is also left unselected.
             */
            public final Boolean matches(int position, RecyclerView rv) {
                Intrinsics.checkNotNullParameter(rv, "rv");
                RecyclerView.Adapter<?> adapter = rv.getAdapter();
                boolean result;
                if (adapter != null) {
                    RecyclerView.Adapter<?> currentAdapter = rv.getAdapter();
                    result = position != (currentAdapter != null ? currentAdapter.getItemCount() - 1 : -1);
                } else {
                    result = false;
                }

                return result;
            }

            public NotLastPositionSelector() {
                super(2);
            }

            static {
                INSTANCE = new NotLastPositionSelector();
            }
        }
    }
}
