/*
 * Shifts a root view while the keyboard animates so an observed child is not covered. onPrepare
 * measures the space below that child, onStart reads the keyboard's bottom inset, onProgress moves
 * the root up by however much the keyboard overlaps that space at the current fraction, and onEnd
 * stores the inset reached so the next animation runs the other way.
 */
package app.util2;

import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.Iterator;
import java.util.List;

import androidx.core.view.WindowInsetsCompat;

public final class DecorViewInsetsCallback extends WindowInsetsAnimation.Callback {
   public final View rootView;
   public final View observedView;
   public float lastOffset;
   public float startOffset;
   public float maxOffset;

   public DecorViewInsetsCallback(View rootView, View observedField) {
      super(0);
      this.rootView = rootView;
      this.observedView = observedField;
   }

   /**
    * True when the inset read in onStart exceeds the one stored at the last end, e.g. 0 < 600 on
    * the first opening.
    */
   public final boolean isRising() {
      return this.lastOffset < this.maxOffset;
   }

   public void onEnd(WindowInsetsAnimation animation) {
      super.onEnd(animation);
      StringBuilder message = new StringBuilder();
      message.append("onEnd: translationY = ");
      message.append(this.rootView.getTranslationY());
      message.append(", translationX = ");
      message.append(this.rootView.getTranslationX());
      Log.d("DecorSysView", message.toString());
      this.lastOffset = this.maxOffset;
   }

   public void onPrepare(WindowInsetsAnimation animation) {
      // Gap between the bottoms of the two views, clamped at 0; bottoms 1000 and 900 give 100.
      this.startOffset = (float)this.rootView.getBottom() - (float)this.observedView.getBottom();
      if (this.startOffset < (float)0) {
         this.startOffset = 0.0F;
      }

   }

   public WindowInsets onProgress(WindowInsets insets, List<WindowInsetsAnimation> animations) {
      Iterator<WindowInsetsAnimation> iterator = animations.iterator();

      WindowInsetsAnimation imeAnimation;
      while(true) {
         // Looks for the first running animation that affects the IME insets.
         if (iterator.hasNext()) {
            imeAnimation = iterator.next();
            boolean isIme = (imeAnimation.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0;
            if (!isIme) {
               continue;
            }
         } else {
            imeAnimation = null;
         }

         // Without an IME animation the insets pass through and the root is not moved.
         if (imeAnimation == null) {
            return insets;
         }

         float offset;
         if (this.isRising()) {
            // With startOffset 100 and maxOffset 600, fraction 0.5 gives -200 so the root moves up
            // 200, while fraction 0.1 gives 40 and the root stays at 0.
            offset = this.startOffset - this.maxOffset * imeAnimation.getInterpolatedFraction();
            if (offset < (float)0) {
               this.rootView.setTranslationY(offset);
               return insets;
            }
         } else {
            // Runs the same path back from lastOffset: with 100 and 600, fraction 0 gives -500 and
            // fraction 1 gives 100, where the translation returns to 0.
            offset = this.startOffset - this.lastOffset * (1 - imeAnimation.getInterpolatedFraction());
            if (offset <= (float)0) {
               this.rootView.setTranslationY(offset);
               return insets;
            }
         }

         this.rootView.setTranslationY(0.0F);
         return insets;
      }
   }

   public WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation animation, WindowInsetsAnimation.Bounds bounds) {
      this.maxOffset = (float)this.rootView.getRootWindowInsets().getInsets(WindowInsetsCompat.Type.ime()).bottom;
      return bounds;
   }
}
