/*
 * Wraps a TypedArray obtained in the constructor from the attribute set and styleable array.
 * getResourceId returns 0 when an attribute is absent, and recycle must come last because the
 * array cannot be read afterward.
 */
package ui.style;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import ui.AttributeSource;

public class StyledAttributes implements AttributeSource {
    public final TypedArray typedArray;

    public StyledAttributes(Context context, AttributeSet attrs, int[] styleable) {
        this.typedArray = context.obtainStyledAttributes(attrs, styleable);
    }

    @Override
    public void recycle() {
        typedArray.recycle();
    }

    @Override
    public int getResourceId(int index) {
        return this.typedArray.getResourceId(index, 0);
    }
}
