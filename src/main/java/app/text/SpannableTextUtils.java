/*
 * Builds styled Android text with SpannableStringBuilder. appendSpan appends text and spans
 * exactly the appended range. buildHeaderText joins up to three optional parts, putting the title
 * in bold. formatMarkWeight renders an upper-cased mark, a multiplication sign and an upper-cased
 * weight, with the last two at a reduced pixel size. setAbsoluteSize locates a substring and
 * applies an AbsoluteSizeSpan over it.
 */
package app.text;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class SpannableTextUtils {
  public static final SpannableStringBuilder appendSpan(
      SpannableStringBuilder receiver, CharSequence text, Object what,
      int flags) {
    Intrinsics.checkNotNullParameter(receiver, "<this>");
    Intrinsics.checkNotNullParameter(text, "text");
    Intrinsics.checkNotNullParameter(what, "what");
    // Records the length before appending so the span covers only the new text. For example, with
    // "ab" in the builder and "cd" appended, the span runs from 2 to 4. Returning the receiver
    // allows chaining.
    int start = receiver.length();
    receiver.append(text);
    receiver.setSpan(what, start, receiver.length(), flags);
    return receiver;
  }

  public static final SpannableStringBuilder buildHeaderText(String title,
      String subtitle, String note) {
    SpannableStringBuilder builder = new SpannableStringBuilder();
    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
    // A null or blank title adds nothing, and no bold span is set.
    if (title == null || StringsKt.isBlank(title)) {
    } else {
      boolean isLastTitle = (subtitle == null || StringsKt.isBlank(subtitle)) && (note == null || StringsKt.isBlank(note));
      // Treats the title as last only when both subtitle and note are null or blank; otherwise the
      // bold title carries a newline and one more newline follows. Example: title "A", subtitle
      // "B", note "C" gives "A\n\nB\nC" with bold over "A\n". With only a title, the result is "A"
      // in bold.
      appendSpan(builder, !isLastTitle ? new SpannableString(Intrinsics.stringPlus(title, "\n")) : new SpannableString(title), boldSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      if (!isLastTitle) {
        builder.append("\n");
      }
    }
    if (subtitle == null || StringsKt.isBlank(subtitle)) {
    } else {
      // The subtitle gets a trailing newline only when a non-blank note follows. If all three
      // parts are null or blank, the builder stays empty.
      builder.append(!(note == null || StringsKt.isBlank(note)) ? new SpannableString(Intrinsics.stringPlus(subtitle, "\n")) : new SpannableString(subtitle));
    }
    if (note == null || StringsKt.isBlank(note)) {
    } else {
      builder.append(new SpannableString(note));
    }
    return builder;
  }

  public static final SpannableStringBuilder formatMarkWeight(String mark,
      String weight, float multiplier) {
    Intrinsics.checkNotNullParameter(mark, "mark");
    Intrinsics.checkNotNullParameter(weight, "weight");
    SpannableStringBuilder builder = new SpannableStringBuilder();
    // An empty mark returns an empty builder before any spans are made.
    if (mark.length() == 0) {
      SpannableStringBuilder spannableStringBuilder = builder.append("");
      Intrinsics.checkNotNullExpressionValue(spannableStringBuilder, "builder.append(\"\")");
      return spannableStringBuilder;
    }
    StyleSpan regularStyleSpan = new StyleSpan(Typeface.NORMAL);
    StyleSpan boldStyleSpan = new StyleSpan(Typeface.BOLD);
    SpannableString spannableMark = new SpannableString(mark.toUpperCase(Locale.ROOT));
    spannableMark.setSpan(boldStyleSpan, 0, spannableMark.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    SpannableString spannableMultiply = new SpannableString(" × ");
    // The size span is the product of 0.8 and multiplier, truncated to int pixels. For example, a
    // multiplier of 20 gives 16 px.
    setAbsoluteSize(spannableMultiply, " × ", (int) (0.8 * multiplier));
    spannableMultiply.setSpan(regularStyleSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    SpannableString spannableWeight = new SpannableString(weight.toUpperCase(Locale.ROOT));
    setAbsoluteSize(spannableWeight, weight, (int) (0.8 * multiplier));
    spannableWeight.setSpan(regularStyleSpan, 0, weight.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    SpannableStringBuilder spannableStringBuilder = builder
        .append(spannableMark)
        .append(spannableMultiply)
        .append(spannableWeight);
    Intrinsics.checkNotNullExpressionValue(spannableStringBuilder, "builder\n            .app\u2026 .append(spannableWeight)");
    return spannableStringBuilder;
  }

  public static final void setAbsoluteSize(Spannable $this$setAbsoluteSize,
      String path, int sizePx) {
    Intrinsics.checkNotNullParameter($this$setAbsoluteSize, "<this>");
    Intrinsics.checkNotNullParameter(path, "path");
    // Uses a case-sensitive search from index 0, so the span covers only the first occurrence of
    // path. The flag value 0 sets no special span flags.
    int pos = StringsKt.indexOf($this$setAbsoluteSize.toString(), path, 0, false);
    AbsoluteSizeSpan span = new AbsoluteSizeSpan(sizePx);
    $this$setAbsoluteSize.setSpan(span, pos, path.length() + pos, 0);
  }
}
