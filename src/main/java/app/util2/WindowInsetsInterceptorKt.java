package app.util2;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsAnimation;

import m0.e0_2;

public final class WindowInsetsInterceptorKt {
   /**
    * The window stops fitting system windows before the callback is attached.
    */
   public static final void installInterceptor(Window window, View view, WindowInsetsAnimation.Callback interceptor) {
      e0_2.a(window, false);
      view.setWindowInsetsAnimationCallback(interceptor);
   }
}
