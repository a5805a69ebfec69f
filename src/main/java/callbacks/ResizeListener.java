/*
 * Callback that receives a view's new edge coordinates and its visibility changes.
 */
package callbacks;

public interface ResizeListener {
    void onBoundsChanged(int left, int top, int right, int bottom);

    void onVisibilityChanged(boolean visible);
}
