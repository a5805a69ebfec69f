/*
 * Describes how a single mark cell looks: a background drawable, a comment icon and a text colour
 * resource. Each grade band has a plain variant and a _COMMENT variant. The Companion picks one
 * from the mark's integer value and from whether any of three optional texts (mark comment, lesson
 * comment, title) has visible content. MarkAdapter reads the three resources when it binds a mark.
 */
package app.marks.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import ru.tornetra.pridnestrovie.R;

public enum MarkStyle {
  /**
   * Plain variants use 0 for the background and the icon, which clears both on the view. All
   * comment variants share one icon and one text colour and differ only in background.
   */
  MARK_5(0, 0, R.color.mark_5),
  MARK_5_COMMENT(R.drawable.bg_comment_5, R.drawable.ic_comment_white, R.color.mark_comment),
  MARK_4(0, 0, R.color.mark_4),
  MARK_4_COMMENT(R.drawable.bg_comment_4, R.drawable.ic_comment_white, R.color.mark_comment),
  MARK_3(0, 0, R.color.mark_3),
  MARK_3_COMMENT(R.drawable.bg_comment_3, R.drawable.ic_comment_white, R.color.mark_comment),
  MARK_2(0, 0, R.color.mark_2),
  MARK_2_COMMENT(R.drawable.bg_comment_2, R.drawable.ic_comment_white, R.color.mark_comment),
  MARK_UNKNOWN(0, 0, R.color.mark_unknown),
  MARK_UNKNOWN_COMMENT(R.drawable.bg_comment_unknown, R.drawable.ic_comment_white, R.color.mark_comment);

  /**
   * The Companion holds the factory methods that choose a style.
   */
  public static final Companion Companion = new Companion(null);
  public final int backgroundRes;
  public final int commentIconRes;
  public final int textColorRes;

  MarkStyle(int backgroundRes, int commentIconRes, int textColorRes) {
    this.backgroundRes = backgroundRes;
    this.commentIconRes = commentIconRes;
    this.textColorRes = textColorRes;
  }

  public final int getBackgroundRes() {
    return this.backgroundRes;
  }

  public final int getCommentIconRes() {
    return this.commentIconRes;
  }

  public final int getTextColorRes() {
    return this.textColorRes;
  }

  @NotNull
  public static final MarkStyle[] all() {
    return new MarkStyle[]{MARK_5, MARK_5_COMMENT, MARK_4, MARK_4_COMMENT, MARK_3, MARK_3_COMMENT, MARK_2, MARK_2_COMMENT, MARK_UNKNOWN, MARK_UNKNOWN_COMMENT};
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    // Default-argument bridge: mask bit 4 drops lessonComment, bit 8 drops title.
    public static MarkStyle fromValueOrComments$default(Companion companion, Integer value, String markComment, String lessonComment, String title, int mask, Object marker) {
      return companion.fromValueOrComments(value, markComment, (mask & 4) != 0 ? null : lessonComment, (mask & 8) != 0 ? null : title);
    }

    /**
     * Returns MARK_UNKNOWN only when all three texts are null or blank, and whitespace-only counts
     * as blank. For example, title "  " with the other two null gives MARK_UNKNOWN, while any
     * visible text gives MARK_UNKNOWN_COMMENT.
     */
    public final MarkStyle forEmptyComments(String markComment, String lessonComment, String title) {
      return (markComment == null || StringsKt.isBlank(markComment))
          && (lessonComment == null || StringsKt.isBlank(lessonComment))
          && (title == null || StringsKt.isBlank(title)) ? MARK_UNKNOWN : MARK_UNKNOWN_COMMENT;
    }

    /**
     * Uses the same thresholds as AverageType.fromValue, compared as float. For example, 7 gives
     * MARK_5, 2 gives MARK_2, and 0 falls to the unknown band.
     */
    public final MarkStyle fromValue(int value, boolean hasComment) {
      if ((float) value >= 5) {
        return hasComment ? MARK_5_COMMENT : MARK_5;
      } else if ((float) value >= 4) {
        return hasComment ? MARK_4_COMMENT : MARK_4;
      } else if ((float) value >= 3) {
        return hasComment ? MARK_3_COMMENT : MARK_3;
      } else if ((float) value >= 1) {
        return hasComment ? MARK_2_COMMENT : MARK_2;
      } else {
        return hasComment ? MARK_UNKNOWN_COMMENT : MARK_UNKNOWN;
      }
    }

    /**
     * A null or negative value skips grading and depends only on the texts. Any other value is
     * graded, with hasComment true if any text is non-blank. For example, value 4 with markComment
     * "late" gives MARK_4_COMMENT, and value -1 with title "Test" gives MARK_UNKNOWN_COMMENT.
     */
    public final MarkStyle fromValueOrComments(Integer value, String markComment, String lessonComment, String title) {

      MarkStyle style = null;
      if (value != null) {
        int intValue = value;
        if (intValue < 0) {
          style = Companion.forEmptyComments(markComment, lessonComment, title);
        } else {
          style = Companion.fromValue(intValue, !(markComment == null || StringsKt.isBlank(markComment))
              || !(lessonComment == null || StringsKt.isBlank(lessonComment))
              || !(title == null || StringsKt.isBlank(title)));
        }
      }

      // style is still null here only when value was null.
      return style == null ? forEmptyComments(markComment, lessonComment, title) : style;
    }
  }

}
