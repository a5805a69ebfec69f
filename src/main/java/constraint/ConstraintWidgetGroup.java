/*
 * Container widget that stretches its first child across itself in the solver. Its own size comes
 * from the resolved side paddings and that first child's size, limited by the measure modes.
 * resolveDimensions stores the result as the resolved size and as the actual width and height.
 */
package constraint;

import androidx.constraintlayout.solver.LinearSystem;
import androidx.constraintlayout.solver.widgets.ConstraintAnchor;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;

public class ConstraintWidgetGroup extends ConstraintWidgetContainerBase {
    @Override
    public void addToSolver(LinearSystem system, boolean isMeasureWrap) {
        super.addToSolver(system, isMeasureWrap);
        // Only the first child is handled. Its constraints are cleared and then its four sides are
        // tied to this group's matching sides, while any other children are left as they are.
        if (mWidgetsCount > 0) {
            ConstraintWidget guide = mWidgets[0];
            guide.resetAllConstraints();
            guide.connect(ConstraintAnchor.Type.LEFT, this, ConstraintAnchor.Type.LEFT);
            guide.connect(ConstraintAnchor.Type.RIGHT, this, ConstraintAnchor.Type.RIGHT);
            guide.connect(ConstraintAnchor.Type.TOP, this, ConstraintAnchor.Type.TOP);
            guide.connect(ConstraintAnchor.Type.BOTTOM, this, ConstraintAnchor.Type.BOTTOM);
        }
    }

    @Override
    public void resolveDimensions(int widthMode, int widthSize, int heightMode, int heightSize) {

        // The horizontal insets come from the resolved sides. The vertical insets are read from
        // the paddingLeft and paddingTop getters.
        int paddingLeft = getResolvedLeft();
        int paddingRight = getResolvedRight();
        int paddingTop = getPaddingLeft();
        int paddingBottom = getPaddingTop();
        int minWidth = 0 + paddingLeft + paddingRight;
        int minHeight = 0 + paddingTop + paddingBottom;
        if (mWidgetsCount > 0) {
            minWidth += mWidgets[0].getWidth();
            minHeight += mWidgets[0].getHeight();
        }
        minWidth = Math.max(getMinWidth(), minWidth);
        minHeight =  Math.max(getMinHeight(), minHeight);
        // Mode values: 1073741824 exactly, Integer.MIN_VALUE at most, 0 unspecified
        switch (widthMode) {
            case 1073741824:
                break;
            // Example: with a minimum width of 100, an AT_MOST of 80 gives 80 and an AT_MOST of
            // 150 gives 100. An unspecified mode gives 100, and any unlisted mode gives 0.
            case Integer.MIN_VALUE:
                widthSize = Math.min(minWidth, widthSize);
                break;
            case 0:
                widthSize = minWidth;
                break;
            default:
                widthSize = 0;
                break;
        }
        switch (heightMode) {
            case 1073741824:
                break;
            case Integer.MIN_VALUE:
                heightSize = Math.min(minHeight, heightSize);
                break;
            case 0:
                heightSize = minHeight;
                break;
            default:
                heightSize = 0;
                break;
        }
        setResolvedDimensions(widthSize, heightSize);
        setWidth(widthSize);
        setHeight(heightSize);
        // The group counts as resolved only when it has at least one child.
        setResolved(this.mWidgetsCount > 0);
    }
}
