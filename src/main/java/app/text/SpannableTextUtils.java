package app.text;

import ag.n_2;
import ag.o_2;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import java.util.Locale;

import vf.Intrinsics;

public final class SpannableTextUtils {
  /**
   * Appends text and applies the span only to the newly added range, from the old length to the
   * new end.
   */
  public static final SpannableStringBuilder appendSpan(
      SpannableStringBuilder receiver, CharSequence text, Object what,
      int flags) {
    Intrinsics.e(receiver, "<this>");
    Intrinsics.e(text, "text");
    Intrinsics.e(what, "what");
    int start = receiver.length();
    receiver.append(text);
    receiver.setSpan(what, start, receiver.length(), flags);
    return receiver;
  }

  /**
   * Null or rejected parts are skipped; the title is bold and each kept part is followed by a
   * newline only if a later part exists.
   */
  public static final SpannableStringBuilder buildHeaderText(String title,
      String subtitle, String note) {
    SpannableStringBuilder builder = new SpannableStringBuilder();
    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
    if (title == null || n_2.b(title)) {
    } else {
      boolean isLastTitle = (subtitle == null || n_2.b(subtitle)) && (note == null || n_2.b(note));
      // Example: title "A", subtitle "B", note null gives "A\n\nB", with "A\n" bold.
      appendSpan(builder, !isLastTitle ? new SpannableString(Intrinsics.k(title, "\n")) : new SpannableString(title), boldSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      if (!isLastTitle) {
        builder.append("\n");
      }
    }
    if (subtitle == null || n_2.b(subtitle)) {
    } else {
      builder.append(!(note == null || n_2.b(note)) ? new SpannableString(Intrinsics.k(subtitle, "\n")) : new SpannableString(subtitle));
    }
    if (note == null || n_2.b(note)) {
    } else {
      builder.append(new SpannableString(note));
    }
    return builder;
  }

  /**
   * Example: multiplier 20 sets the " × " and the weight text to (int)(0.8*20) = 16 px.
   */
  public static final SpannableStringBuilder formatMarkWeight(String mark,
      String weight, float multiplier) {
    Intrinsics.e(mark, "mark");
    Intrinsics.e(weight, "weight");
    SpannableStringBuilder builder = new SpannableStringBuilder();
    // An empty mark gives an empty builder and the weight is ignored.
    if (mark.length() == 0) {
      SpannableStringBuilder spannableStringBuilder = builder.append("");
      Intrinsics.d(spannableStringBuilder, "builder.append(\"\")");
      return spannableStringBuilder;
    }
    StyleSpan regularStyleSpan = new StyleSpan(Typeface.NORMAL);
    StyleSpan boldStyleSpan = new StyleSpan(Typeface.BOLD);
    SpannableString spannableMark = new SpannableString(mark.toUpperCase(Locale.ROOT));
    spannableMark.setSpan(boldStyleSpan, 0, spannableMark.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    SpannableString spannableMultiply = new SpannableString(" × ");
    setAbsoluteSize(spannableMultiply, " × ", (int) (0.8 * multiplier));
    spannableMultiply.setSpan(regularStyleSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    SpannableString spannableWeight = new SpannableString(weight.toUpperCase(Locale.ROOT));
    setAbsoluteSize(spannableWeight, weight, (int) (0.8 * multiplier));
    spannableWeight.setSpan(regularStyleSpan, 0, weight.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    SpannableStringBuilder spannableStringBuilder = builder
        .append(spannableMark)
        .append(spannableMultiply)
        .append(spannableWeight);
    Intrinsics.d(spannableStringBuilder, "builder\n            .app\u2026 .append(spannableWeight)");
    return spannableStringBuilder;
  }

  /**
   * Applies the size to the first match of path found by the search, starting at index 0.
   */
  public static final void setAbsoluteSize(Spannable $this$setAbsoluteSize,
      String path, int sizePx) {
    Intrinsics.e($this$setAbsoluteSize, "<this>");
    Intrinsics.e(path, "path");
    int pos = o_2.q($this$setAbsoluteSize.toString(), path, 0, false, 6, null);
    AbsoluteSizeSpan span = new AbsoluteSizeSpan(sizePx);
    $this$setAbsoluteSize.setSpan(span, pos, path.length() + pos, 0);
  }
}
