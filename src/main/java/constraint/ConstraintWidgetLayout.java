/*
 * Widget that keeps an ordered list of child widgets and sets itself as their parent. Removing a
 * child also resets that child. A reset clears the child list before resetting the widget itself,
 * and a solver-variable reset covers the layout and every child.
 */
package constraint;

import java.util.ArrayList;
import androidx.constraintlayout.solver.Cache;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;

public class ConstraintWidgetLayout extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    public void addChild(ConstraintWidget widget) {
        // The child is appended before it is detached from its old parent, whose removeChild
        // resets the widget. The parent is set after that. The old parent must be a
        // ConstraintWidgetLayout. If it is this same layout, the earlier entry is removed and the
        // new one stays.
        children.add(widget);
        if (widget.getParent() != null) {
            ((ConstraintWidgetLayout) widget.getParent()).removeChild(widget);
        }
        widget.setParent(this);
    }

    public ArrayList<ConstraintWidget> getChildren() {
        return children;
    }

    public void resolveAllChildren() {
        if (children == null) return;
        final int len = children.size();
        for (int i = 0; i < len; i++) {
            final ConstraintWidget child = children.get(i);
            if (child instanceof ConstraintWidgetLayout) {
                ((ConstraintWidgetLayout) child).resolveAllChildren();
            }
        }
    }

    public void removeChild(ConstraintWidget widget) {
        children.remove(widget);
        widget.reset();
    }

    public void removeAllChildren() {
        children.clear();
    }

    @Override
    public void reset() {
        children.clear();
        super.reset();
    }

    @Override
    public void resetSolverVariables(Cache cache) {
        // The layout's own variables are reset first, then each child's in list order.
        super.resetSolverVariables(cache);
        int len = children.size();
        for (int i = 0; i < len; i++) {
            ConstraintWidget widget = children.get(i);
            widget.resetSolverVariables(cache);
        }
    }
}
