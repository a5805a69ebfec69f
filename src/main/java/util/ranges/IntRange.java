/*
 * Closed integer range with step 1 built on IntProgression, where first > last means empty.
 * Equality and hashing treat all empty ranges as one value. EMPTY, which is 1..0, is the shared
 * instance returned by both the companion and getEmptyRange.
 */
package util.ranges;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.IntProgression;

public final class IntRange extends IntProgression {

    public static final Companion Companion = new Companion(null);
    public static final IntRange EMPTY = new IntRange(1, 0);


    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final IntRange getEmpty() {
            return IntRange.EMPTY;
        }

    }


    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }


    public static final IntRange getEmptyRange() {
        return EMPTY;
    }


    @Override
    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Any two empty ranges are equal whatever their bounds, so 5..2 equals 1..0. Otherwise
            // both ends must match.
            return isEmpty() && ((IntRange) other).isEmpty() ||
                    first() == ((IntRange) other).first() && last() == ((IntRange) other).last();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Returning -1 for every empty range keeps hashCode consistent with equals. For example,
        // 3..7 hashes to 31*3+7 = 100.
        return isEmpty() ? -1 : 31 * first() + last();
    }

    @Override
    public boolean isEmpty() {
        return first() > last();
    }


    public Integer getEndInclusive() {
        return last();
    }


    public Integer getStart() {
        return first();
    }

    private int first() {
        return getFirst();
    }

    private int last() {
        return getLast();
    }

    @Override
    public String toString() {
        return first() + ".." + last();
    }
}
