/*
 * Static int helpers for max, min, clamping, and descending and half-open progressions.
 */
package util.ranges;

import kotlin.ranges.IntProgression;

public class RangesKt extends RangesKtBase {
    public RangesKt() {
    }

    public static final int max(int a, int b) {
        return a >= b ? a : b;
    }

    public static final int min(int a, int b) {
        return a <= b ? a : b;
    }

    public static final int coerceIn(int value, int minimumValue, int maximumValue) {
        // An inverted bound pair throws. Otherwise coerceIn(15, 0, 10) returns 10 and coerceIn(-3,
        // 0, 10) returns 0.
        if (minimumValue > maximumValue)
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".");
        if (value < minimumValue) return minimumValue;
        if (value > maximumValue) return maximumValue;
        return value;

    }

    public static final IntProgression downTo(int from, int to) {
        // Uses step -1, so downTo(3, 1) yields 3, 2 and 1, and downTo(1, 3) is empty.
        return IntProgression.Companion.fromClosedRange(from, to, -1);

    }

    public static final IntRange until(int from, int to) {
        // to - 1 would overflow at Integer.MIN_VALUE, so that case returns the empty range.
        // Otherwise until(0, 3) is 0..2 and until(5, 5) is the empty 5..4.
        if (to <= Integer.MIN_VALUE) {
            return IntRange.Companion.getEmpty();
        }
        return new IntRange(from, to - 1);
    }
}
