/*
 * Helper widget that holds paddings, resolved sides and resolved sizes, and measures its children
 * through a BasicMeasure.Measurer. The measurer comes from the parent ConstraintWidgetContainer.
 * measure() caches that measurer, but measureChildren() fetches it again on every call. Both
 * methods reuse the single shared Measure object: each call overwrites its inputs and reads its
 * outputs right after measuring. Subclasses override resolveDimensions to turn the paddings and
 * child sizes into resolved dimensions.
 */
package constraint;

import java.util.HashSet;
import androidx.constraintlayout.solver.widgets.analyzer.BasicMeasure;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.solver.widgets.Guideline;
import androidx.constraintlayout.solver.widgets.HelperWidget;

public class ConstraintWidgetContainerBase extends HelperWidget {

    public int paddingLeft = 0;
    public int paddingTop = 0;
    public int paddingRight = 0;
    public int paddingBottom = 0;
    public int resolvedLeft = 0;
    public int resolvedRight = 0;
    public boolean resolved = false;
    public int resolvedWidth = 0;
    public int resolvedHeight = 0;
    /**
     * One Measure object is shared across all measure calls, so its fields only hold the results
     * of the most recent call.
     */
    public BasicMeasure.Measure measure = new BasicMeasure.Measure();
    public BasicMeasure.Measurer measurer = null;

    public int getResolvedWidth() {
        return resolvedWidth;
    }

    public int getResolvedHeight() {
        return resolvedHeight;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getResolvedLeft() {
        return resolvedLeft;
    }

    public int getResolvedRight() {
        return resolvedRight;
    }

    /**
     * Does nothing at this level; ConstraintWidgetGroup overrides it to compute the resolved size.
     */
    public void resolveDimensions(int widthMode, int widthSize, int heightMode, int heightSize) {}

    public void measure(ConstraintWidget widget,  ConstraintWidget.DimensionBehaviour horizontalBehavior,  int horizontalDimension,  ConstraintWidget.DimensionBehaviour verticalBehavior,  int verticalDimension) {
        // The measurer is fetched from the parent once and then cached. A caller must either set
        // measurer in advance or give this widget a parent that is a ConstraintWidgetContainer.
        if (measurer == null && getParent() != null) {
            measurer = ((ConstraintWidgetContainer) getParent()).getMeasurer();
        }
        measure.horizontalBehavior = horizontalBehavior;
        measure.verticalBehavior = verticalBehavior;
        measure.horizontalDimension = horizontalDimension;
        measure.verticalDimension = verticalDimension;
        measurer.measure(widget, measure);
        widget.setWidth(measure.measuredWidth);
        widget.setHeight(measure.measuredHeight);
        widget.setHasBaseline(measure.measuredHasBaseline);
        widget.setBaselineDistance(measure.measuredBaseline);
    }

    /**
     * Returns false without touching any child when there is no parent or the parent has no
     * measurer. Otherwise it returns true, even if every child was skipped.
     */
    public boolean measureChildren() {
        BasicMeasure.Measurer measurer = null;
        if (mParent != null) {
            measurer = ((ConstraintWidgetContainer) mParent).getMeasurer();
        }
        if (measurer == null) {
            return false;
        }
        for (int i = 0; i < mWidgetsCount; i++) {
            ConstraintWidget widget = mWidgets[i];
            if (widget == null) {
                continue;
            }
            if (widget instanceof Guideline) {
                continue;
            }
            ConstraintWidget.DimensionBehaviour horizontalBehavior = widget.getDimensionBehaviour(0);
            ConstraintWidget.DimensionBehaviour verticalBehavior = widget.getDimensionBehaviour(1);
            // A child is skipped only when both axes are MATCH_CONSTRAINT and neither default is
            // 1. Example: horizontal MATCH_CONSTRAINT with default 0 and vertical FIXED is still
            // measured, with the horizontal axis sent as WRAP_CONTENT.
            boolean skip = horizontalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                    && widget.mMatchConstraintDefaultWidth != 1
                    && verticalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                    && widget.mMatchConstraintDefaultHeight != 1;
            if (!skip) {
                if (horizontalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    horizontalBehavior = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
                }
                if (verticalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    verticalBehavior = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
                }
                measure.horizontalBehavior = horizontalBehavior;
                measure.verticalBehavior = verticalBehavior;
                // The child's current size is passed as the dimension hint. Unlike measure(), this
                // path does not call setHasBaseline.
                measure.horizontalDimension = widget.getWidth();
                measure.verticalDimension = widget.getHeight();
                measurer.measure(widget, measure);
                widget.setWidth(measure.measuredWidth);
                widget.setHeight(measure.measuredHeight);
                widget.setBaselineDistance(measure.measuredBaseline);
            }
        }
        return true;
    }

    public boolean isResolved() {
        return resolved;
    }

    public void setResolved(boolean resolved) {
        this.resolved = resolved;
    }

    public void setResolvedDimensions(int width, int height) {
        this.resolvedWidth = width;
        this.resolvedHeight = height;
    }

    public void setPadding(int padding) {
        paddingLeft = padding;
        paddingTop = padding;
        paddingRight = padding;
        paddingBottom = padding;
    }

    public void setPaddingTop(int padding) {
        paddingTop = padding;
    }

    public void setPaddingBottom(int padding) {
        paddingBottom = padding;
    }

    public void setResolvedLeft(int left) {
        resolvedLeft = left;
    }

    public void setResolvedRight(int right) {
        resolvedRight = right;
    }

    /**
     * Besides paddingRight, this also overwrites resolvedLeft and resolvedRight with the same
     * value, so any earlier setResolvedLeft or setResolvedRight is lost until applyRtl runs.
     */
    public void setPaddingRight(int padding) {
        paddingRight = padding;
        resolvedLeft = padding;
        resolvedRight = padding;
    }

    public void setPaddingLeft(int padding) {
        paddingLeft = padding;
    }

    @Override
    public void updateConstraints(ConstraintWidgetContainer container) {
        // Constraint updates only mark the children as being in a virtual layout.
        invalidateChildren();
    }

    // Resolves the left and right sides from the directional paddings
    public void applyRtl(boolean isRtl) {
        // paddingRight and paddingBottom serve as the two sides, and they are swapped for RTL.
        // Example: with paddingRight 8 and paddingBottom 4, LTR gives left 8 and right 4, while
        // RTL gives left 4 and right 8. If both are 0 or less, the resolved sides are left
        // unchanged.
        if (!isRtl) {
            if (paddingRight > 0 || paddingBottom > 0) {
                resolvedLeft = paddingRight;
                resolvedRight = paddingBottom;
            }
        } else {
            if (paddingRight > 0 || paddingBottom > 0) {
                resolvedLeft = paddingBottom;
                resolvedRight = paddingRight;
            }
        }
    }

    public void invalidateChildren() {
        for (int i = 0; i < mWidgetsCount; i++) {
            ConstraintWidget widget = mWidgets[i];
            if (widget != null) {
                widget.setInVirtualLayout(true);
            }
        }
    }

    /**
     * Linear scan that stops at the first child found in the set. With no children it returns
     * false.
     */
    public boolean containsAny(HashSet<ConstraintWidget> widgets) {
        for (int i = 0; i < mWidgetsCount; i++) {
            ConstraintWidget widget = mWidgets[i];
            if (widgets.contains(widget)) {
                return true;
            }
        }
        return false;
    }

}
