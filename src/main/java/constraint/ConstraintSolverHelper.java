/*
 * Works directly on a LinearSystem before solving. It pins the edge variables of a match-parent
 * child to fixed positions, one axis at a time, and skips any axis on which the container wraps
 * its content. It also offers a small bit-mask test.
 */
package constraint;

import androidx.constraintlayout.solver.widgets.ConstraintWidget.DimensionBehaviour;
import androidx.constraintlayout.solver.LinearSystem;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;

/**
 * Shortcuts applied to widgets before the solver runs.
 */
public class ConstraintSolverHelper {

    public static boolean[] flags = new boolean[3];

    /**
     * Fixes the edges of a match-parent widget whose container is not wrap-content.
     *
     * @param container the parent container
     * @param s         the solver
     * @param widget    the widget to check
     */
    public static void applyMatchParentConstraints(
            ConstraintWidgetContainer container,
            LinearSystem s,
            ConstraintWidget widget
    ) {
        // Both resolutions are reset to -1 first, so an axis that fails its check stays marked as
        // unresolved. An axis pinned below is set to 2.
        widget.horizontalResolution = -1;
        widget.verticalResolution = -1;
        // Example: with a container width of 400 and left and right margins of 16 and 24, the left
        // edge is fixed at 16 and the right edge at 400 - 24 = 376, which gives a width of 360.
        if (container.mListDimensionBehaviors[0] != DimensionBehaviour.WRAP_CONTENT && widget.mListDimensionBehaviors[0] == DimensionBehaviour.MATCH_PARENT) {
            int left = widget.mLeft.mMargin;
            int right = container.getWidth() - widget.mRight.mMargin;
            widget.mLeft.mSolverVariable = s.createObjectVariable(widget.mLeft);
            widget.mRight.mSolverVariable = s.createObjectVariable(widget.mRight);
            s.addEquality(widget.mLeft.mSolverVariable, left);
            s.addEquality(widget.mRight.mSolverVariable, right);
            widget.horizontalResolution = 2;
            widget.setHorizontalDimension(left, right);
        }
        if (container.mListDimensionBehaviors[1] != DimensionBehaviour.WRAP_CONTENT && widget.mListDimensionBehaviors[1] == DimensionBehaviour.MATCH_PARENT) {
            int top = widget.mTop.mMargin;
            int bottom = container.getHeight() - widget.mBottom.mMargin;
            widget.mTop.mSolverVariable = s.createObjectVariable(widget.mTop);
            widget.mBottom.mSolverVariable = s.createObjectVariable(widget.mBottom);
            s.addEquality(widget.mTop.mSolverVariable, top);
            s.addEquality(widget.mBottom.mSolverVariable, bottom);
            // The baseline is pinned at top plus the baseline distance only when that distance is
            // positive or the widget's visibility is 8. Otherwise the baseline is left to the
            // solver.
            if (widget.mBaselineDistance > 0 || widget.getVisibility() == 8) {
                widget.mBaseline.mSolverVariable = s.createObjectVariable(widget.mBaseline);
                s.addEquality(widget.mBaseline.mSolverVariable, top + widget.mBaselineDistance);
            }
            widget.verticalResolution = 2;
            widget.setVerticalDimension(top, bottom);
        }
    }

    /**
     * True only when every bit of mask is set in flag. Example: flag 0b0110 with mask 0b0010 gives
     * true, and with mask 0b0011 gives false. A mask of 0 always gives true.
     */
    public static final boolean hasFlag(int flag, int mask) {
        return (flag & mask) == mask;
    }
}
