/*
 * Helpers that parse an HTML string into styled text and wrap a value in a weak reference.
 */
package app.view.util;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

import java.lang.ref.WeakReference;

public final class HtmlExtKt {
   public static final Spanned toSpanned(String html) {
      // 63 is HtmlCompat.FROM_HTML_MODE_COMPACT
      Spanned spanned = HtmlCompat.fromHtml(html, 63);
      return spanned;
   }

   public static final <T> WeakReference<T> toWeakReference(T value) {
      // The referent can be collected once no strong reference remains, after which get() returns
      // null.
      return new WeakReference(value);
   }
}
