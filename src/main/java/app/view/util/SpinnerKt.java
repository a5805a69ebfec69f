/*
 * Spinner helpers: one selects a position, the other enables or locks a spinner and tints its
 * background to match.
 */
package app.view.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import ru.tornetra.pridnestrovie.R;

public final class SpinnerKt {
   public static final void selectItem(AppCompatSpinner spinner, int position, boolean animate) {
      spinner.setSelection(position);
      // On API 19 and up the same position is set a second time with the animate flag; below that,
      // only the plain call runs.
      if (Build.VERSION.SDK_INT >= 19) {
         spinner.setSelection(position, animate);
      }

   }

   public static final void setEnabledState(AppCompatSpinner spinner, int state) {
      // State 1 locks the spinner by disabling it and making it unclickable; any other value
      // enables it.
      spinner.setEnabled(state != 1);
      spinner.setClickable(state != 1);
      Context context = spinner.getContext();
      // Without a context, the tint step is skipped, but the enabled and clickable flags set above
      // stay applied.
      if (context != null) {
         int colorRes;
         if (state == 1) {
            // A locked spinner gets a transparent background tint, and any other state gets the
            // half-opaque white tint.
            colorRes = android.R.color.transparent;
         } else {
            colorRes = R.color.whiteOpacity50;
         }

         ViewCompat.setBackgroundTintList(spinner, ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)));
      }

   }
}
