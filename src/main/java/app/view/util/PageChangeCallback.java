/*
 * Adapts the pager's page-change callback to three function values, and each override forwards its
 * arguments, boxed, to the matching function. The second constructor lets a caller leave out any
 * of the three: each bit set in the mask swaps the given argument for a shared no-op singleton.
 * The three singleton classes unbox their Object arguments through Number, call an empty method
 * and return Unit.
 */
package app.view.util;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
   /**
    * Called on each scroll step with the page position, the offset fraction and the offset in
    * pixels.
    */
   public final Function3<Integer, Float, Integer, Unit> onPageScrolled;
   /**
    * Called with the new scroll state whenever the pager's scroll state changes.
    */
   public final Function1<Integer, Unit> onPageScrollStateChanged;
   /**
    * Called with the position of the newly selected page.
    */
   public final Function1<Integer, Unit> onPageSelected;

   public PageChangeCallback(Function3<? super Integer, ? super Float, ? super Integer, Unit> onPageScrolled, Function1<? super Integer, Unit> onPageScrollStateChanged, Function1<? super Integer, Unit> onPageSelected) {
      super();
      // The casts only narrow the wildcard types. The functions are called only with Integer and
      // Float arguments here, so the casts hold at runtime.
      this.onPageScrolled = (Function3<Integer, Float, Integer, Unit>) onPageScrolled;
      this.onPageScrollStateChanged = (Function1<Integer, Unit>) onPageScrollStateChanged;
      this.onPageSelected = (Function1<Integer, Unit>) onPageSelected;
   }

   // Each bit set in the mask replaces the matching callback with a no-op.
   public PageChangeCallback(Function3 onPageScrolled, Function1 onPageScrollStateChanged, Function1 onPageSelected, int mask, DefaultConstructorMarker marker) {
      // Example: mask 5 sets bits 1 and 4, so only the given scroll-state function is kept.
      // Scrolling and selection go to no-op handlers, and the passed scrolled and selected
      // arguments are ignored.
      this((mask & 1) != 0 ? PageChangeCallback.DefaultOnPageScrolled.INSTANCE : onPageScrolled, (mask & 2) != 0 ? PageChangeCallback.DefaultOnPageScrollStateChanged.INSTANCE : onPageScrollStateChanged, (mask & 4) != 0 ? PageChangeCallback.DefaultOnPageSelected.INSTANCE : onPageSelected);
   }

   @Override
   public void onPageScrollStateChanged(int state) {
      // The int state is boxed to Integer before it is passed to the function.
      this.onPageScrollStateChanged.invoke(state);
   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      (this.onPageScrolled).invoke(position, positionOffset, positionOffsetPixels);
   }

   @Override
   public void onPageSelected(int position) {
      this.onPageSelected.invoke(position);
   }

   public static final class DefaultOnPageScrolled extends Lambda implements Function3 {
      /**
       * One shared instance serves every callback built with bit 1 set; it holds no state, so
       * sharing it is harmless.
       */
      public static final PageChangeCallback.DefaultOnPageScrolled INSTANCE = new PageChangeCallback.DefaultOnPageScrolled();

      public DefaultOnPageScrolled() {
         super(3);
      }

      @Override
      public Object invoke(Object position, Object positionOffset, Object positionOffsetPixels) {
         // The arguments arrive as Object. Casting through Number unboxes them for the typed empty
         // method, which is never given a null.
         this.onPageScrolled(((Number) position).intValue(), ((Number) positionOffset).floatValue(), ((Number) positionOffsetPixels).intValue());
         return Unit.INSTANCE;
      }

      public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }
   }

   public static final class DefaultOnPageScrollStateChanged extends Lambda implements Function1 {
      /**
       * One shared instance is used whenever mask bit 2 is set.
       */
      public static final PageChangeCallback.DefaultOnPageScrollStateChanged INSTANCE = new PageChangeCallback.DefaultOnPageScrollStateChanged();

      public DefaultOnPageScrollStateChanged() {
         super(1);
      }

      @Override
      public Object invoke(Object state) {
         this.onScrollStateChanged(((Number) state).intValue());
         return Unit.INSTANCE;
      }

      public final void onScrollStateChanged(int state) {
      }
   }

   public static final class DefaultOnPageSelected extends Lambda implements Function1 {
      /**
       * One shared instance is used whenever mask bit 4 is set.
       */
      public static final PageChangeCallback.DefaultOnPageSelected INSTANCE = new PageChangeCallback.DefaultOnPageSelected();

      public DefaultOnPageSelected() {
         super(1);
      }

      @Override
      public Object invoke(Object position) {
         this.onPageSelected(((Number) position).intValue());
         return Unit.INSTANCE;
      }

      public final void onPageSelected(int position) {
      }
   }
}
