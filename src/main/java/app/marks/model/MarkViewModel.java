/*
 * Holds the display data for one mark cell: the value text, short date, MarkStyle, and optional
 * comment, weight, title and lesson comment. MarkAdapter uses the style for colours and icons. It
 * shows the weight next to the value when the weight is above 1. It builds the tooltip header from
 * title, lesson comment and comment.
 */
package app.marks.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MarkViewModel {

  @NotNull
  public final String value;

  @Nullable
  public final String comment;

  @NotNull
  public final String dateShort;

  /**
   * Despite its name, this holds a MarkStyle, and it decides the cell background, the text colour,
   * the comment icon and the tooltip type.
   */
  @NotNull
  public final MarkStyle markType;

  /**
   * A null weight or one of 1.0 or less shows the bare value. A weight such as 2.0 is formatted
   * and added to the mark text.
   */
  @Nullable
  public final Double weight;

  @Nullable
  public final String title;

  @Nullable
  public final String lessonComment;

  public MarkViewModel(@NotNull String value, @Nullable String comment, @NotNull String dateShort, @NotNull MarkStyle markType, @Nullable Double weight, @Nullable String title,  @Nullable String lessonComment) {
    super();
    this.value = value;
    this.comment = comment;
    this.dateShort = dateShort;
    this.markType = markType;
    this.weight = weight;
    this.title = title;
    this.lessonComment = lessonComment;
  }

  @NotNull
  public final String getValue() {
    return this.value;
  }

  @Nullable
  public final String getComment() {
    return this.comment;
  }

  @NotNull
  public final String getDateShort() {
    return this.dateShort;
  }

  @NotNull
  public final MarkStyle getMarkType() {
    return this.markType;
  }

  @Nullable
  public final Double getWeight() {
    return this.weight;
  }

  @Nullable
  public final String getTitle() {
    return this.title;
  }

  @Nullable
  public final String getLessonComment() {
    return this.lessonComment;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    }  if (!(other instanceof MarkViewModel )) {
      return false;
    }
    MarkViewModel otherModel = (MarkViewModel)other;
    if (!Intrinsics.areEqual(this.value, otherModel.value)) {
      return false;
    } else if (!Intrinsics.areEqual(this.comment, otherModel.comment)) {
      return false;
    } else if (!Intrinsics.areEqual(this.dateShort, otherModel.dateShort)) {
      return false;
    } else if (this.markType != otherModel.markType) {
      return false;
    }  else if (!Intrinsics.areEqual(this.weight, otherModel.weight)) {
      return false;
    } else if (!Intrinsics.areEqual(this.title, otherModel.title)) {
      return false;
    } else {
      return Intrinsics.areEqual(this.lessonComment, otherModel.lessonComment);
    }
  }

  @Override
  public int hashCode() {
    int result = this.value.hashCode();
    // A null field adds 0, matching equals, where two nulls count as equal.
    result = result * 31 + (this.comment == null ? 0 : this.comment.hashCode());
    result = result * 31 + this.dateShort.hashCode();
    result = result * 31 + this.markType.hashCode();
    result = result * 31 + (this.weight == null ? 0 : this.weight.hashCode());
    result = result * 31 + (this.title == null ? 0 : this.title.hashCode());
    return result * 31 + (this.lessonComment == null ? 0 : this.lessonComment.hashCode());
  }

  @NotNull
  @Override
  public String toString() {
    // The weight is printed under the label weight_float.
    return "MarkViewModel(value=" + this.value + ", comment=" + this.comment + ", dateShort=" + this.dateShort + ", markType=" + this.markType + ", weight_float=" + this.weight + ", title=" + this.title + ", lessonComment=" + this.lessonComment + ')';
  }
}
