/*
 * Sorts a numeric average into one of five grade bands, and each band carries the background
 * drawable resource used to draw a lesson's average. The Companion picks a band by fixed
 * thresholds, from either a float or a nullable integer.
 */
package app.marks.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.tornetra.pridnestrovie.R;

public enum AverageType {
  MARK_5(R.drawable.bg_average_5),
  MARK_4(R.drawable.bg_average_4),
  MARK_3(R.drawable.bg_average_3),
  MARK_2(R.drawable.bg_average_2),
  /**
   * The resource id 0 makes setBackgroundResource remove any background, so an unknown average is
   * drawn bare.
   */
  MARK_UNKNOWN(0);

  public static final Companion Companion = new Companion(null);
  public final int backgroundRes;

  AverageType(int backgroundRes) {
    this.backgroundRes = backgroundRes;
  }

  public final int getBackgroundRes() {
    return backgroundRes;
  }

  @NotNull
  public static final AverageType[] getAll() {
    // Builds a new array on every call, in the same order as the constants are declared.
    return new AverageType[]{MARK_5, MARK_4, MARK_3, MARK_2, MARK_UNKNOWN};
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * The value is not rounded; the first threshold it reaches wins. For example, 4.6 gives
     * MARK_4, 0.5 gives MARK_UNKNOWN, and NaN fails every comparison and gives MARK_UNKNOWN.
     */
    public final AverageType fromValue(float value) {

      if (value >= 5) {
        return MARK_5;
      } else if (value >= 4) {
        return MARK_4;
      } else if (value >= 3) {
        return MARK_3;
      } else if (value >= 1) {
        return MARK_2;
      } else {
        return MARK_UNKNOWN;
      }
    }

    /**
     * A null value gives MARK_UNKNOWN. Otherwise the integer is widened to float and goes through
     * fromValue, so 3 gives MARK_3 and 0 gives MARK_UNKNOWN.
     */
    public final AverageType fromNullableValue(@Nullable Integer value) {
      AverageType averageType = null;
      if (value != null) {
        float floatValue = (float) value;
        averageType = AverageType.Companion.fromValue(floatValue);
      }

      return averageType == null ? MARK_UNKNOWN : averageType;
    }
  }
}
