/*
 * View helpers for fading, inflating and toggling visibility. Each variant that takes a mask
 * checks its bit; when the bit is set, it replaces that argument with a default and then calls the
 * main method.
 */
package app.view.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewKt {
   public static final void fadeIn(View view, long duration) {
      // Only configures the view's animator, which starts on its own. No end action or visibility
      // change is applied.
      view.animate().alpha(1.0F).setDuration(duration);
   }

   public static void fadeIn$default(View view, long duration, int mask, Object marker) {
      // Bit 1 stands for the duration; for example, fadeIn$default(v, 0, 1, null) fades in over
      // 300 ms.
      if ((mask & 1) != 0) {
         duration = 300L;
      }

      fadeIn(view, duration);
   }

   public static final void fadeOut(View view, long duration) {
      view.animate().alpha(0.0F).setDuration(duration);
   }

   public static void fadeOut$default(View view, long duration, int mask, Object marker) {
      if ((mask & 1) != 0) {
         duration = 300L;
      }

      fadeOut(view, duration);
   }

   public static final View inflate(ViewGroup parent, int layoutId, boolean attachToRoot) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      // Passing the parent lets its layout params apply to the inflated root even when the root is
      // not attached.
      View view = inflater.inflate(layoutId, parent, attachToRoot);
      return view;
   }

   public static View inflate$default(ViewGroup parent, int layoutId, boolean attachToRoot, int mask, Object marker) {
      // Bit 2 stands for the third argument. When it is set, attachToRoot becomes false whatever
      // value was passed; the diary adapters all pass mask 2.
      if ((mask & 2) != 0) {
         attachToRoot = false;
      }

      return inflate(parent, layoutId, attachToRoot);
   }

   public static final void setVisibleOrGone(View view, boolean visible) {
      byte visibility;
      if (visible) {
         // 0 is View.VISIBLE and 8 is View.GONE, so a hidden view takes no layout space.
         visibility = 0;
      } else {
         visibility = 8;
      }

      view.setVisibility(visibility);
   }

   public static final void setVisibleOrInvisible(View view, boolean visible) {
      byte visibility;
      if (visible) {
         visibility = 0;
      } else {
         // 4 is View.INVISIBLE, so a hidden view still keeps its space in the layout.
         visibility = 4;
      }

      view.setVisibility(visibility);
   }
}
