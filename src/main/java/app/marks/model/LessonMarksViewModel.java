/*
 * Holds the data for one lesson row: the display name, the average already formatted as text, its
 * AverageType band, and the lesson's marks in display order. Equality and hashing cover all four
 * fields, so two instances built from equal content compare equal.
 */
package app.marks.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LessonMarksViewModel {
  @NotNull

  public final String name;
  @NotNull

  public final String average;
  @NotNull

  public final AverageType averageType;
  @NotNull

  public final List<MarkViewModel> marks;

  public LessonMarksViewModel(@NotNull String name, @NotNull String average, @NotNull AverageType averageType, @NotNull List<MarkViewModel> marks) {
    super();
    this.name = name;
    this.average = average;
    this.averageType = averageType;
    this.marks = marks;
  }

  @NotNull
  public final String getName() {
    return this.name;
  }

  @NotNull
  public final String getAverage() {
    return this.average;
  }

  @NotNull
  public final AverageType getAverageType() {
    return this.averageType;
  }

  @NotNull
  public final List<MarkViewModel> getMarks() {
    return this.marks;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof LessonMarksViewModel)) {
      return false;
    } else {
      LessonMarksViewModel otherModel = (LessonMarksViewModel) other;
      if (!Intrinsics.areEqual(this.name, otherModel.name)) {
        return false;
      } else if (!Intrinsics.areEqual(this.average, otherModel.average)) {
        return false;
      } else if (this.averageType != otherModel.averageType) {
        return false;
      } else {
        // List equality compares the elements in order with MarkViewModel.equals, so the same
        // marks in a different order count as different.
        return Intrinsics.areEqual(this.marks, otherModel.marks);
      }
    }
  }

  @Override
  public int hashCode() {
    // Combines the fields with multiplier 31 in the same order that equals checks them, which
    // keeps hashCode consistent with equals. No null checks are needed because every field is
    // non-null.
    int result = this.name.hashCode();
    result = result * 31 + this.average.hashCode();
    result = result * 31 + this.averageType.hashCode();
    return result * 31 + this.marks.hashCode();
  }

  @NotNull
  @Override
  public String toString() {
    return "LessonMarksViewModel(name=" + this.name + ", average=" + this.average + ", averageType=" + this.averageType + ", marks=" + this.marks + ')';
  }
}
