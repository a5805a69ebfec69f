/*
 * Checks how the AverageType companion maps a mark number to a level: 5, 4 and 3 give their own
 * level, 1 gives MARK_2, and null, zero or a negative number give MARK_UNKNOWN.
 */
package app.marks.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AverageTypeTest {
    @Test
    public void thresholds() {
        AverageType.Companion c = AverageType.Companion;
        assertEquals(AverageType.MARK_5, c.fromNullableValue(5));
        assertEquals(AverageType.MARK_4, c.fromNullableValue(4));
        assertEquals(AverageType.MARK_3, c.fromNullableValue(3));
        assertEquals(AverageType.MARK_2, c.fromNullableValue(1));
        // A float of 4.7 gives MARK_4, so the float path does not round up to 5.
        assertEquals(AverageType.MARK_4, c.fromValue(4.7f));
    }

    @Test
    public void nullAndNegativeAreUnknown() {
        assertEquals(AverageType.MARK_UNKNOWN, AverageType.Companion.fromNullableValue(null));
        assertEquals(AverageType.MARK_UNKNOWN, AverageType.Companion.fromNullableValue(-1));
        assertEquals(AverageType.MARK_UNKNOWN, AverageType.Companion.fromNullableValue(0));
    }
}
