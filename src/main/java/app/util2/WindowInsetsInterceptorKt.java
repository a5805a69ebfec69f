/*
 * Stops the window's decor from fitting system windows, so insets reach the app's views, then
 * attaches the given insets animation callback to a view.
 */
package app.util2;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsAnimation;

import androidx.core.view.WindowCompat;

public final class WindowInsetsInterceptorKt {
   public static final void installInterceptor(Window window, View view, WindowInsetsAnimation.Callback interceptor) {
      WindowCompat.setDecorFitsSystemWindows(window, false);
      view.setWindowInsetsAnimationCallback(interceptor);
   }
}
