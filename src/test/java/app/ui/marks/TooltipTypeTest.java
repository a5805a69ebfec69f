/*
 * Checks that the TooltipType companion gives each MarkStyle and its comment variant the same
 * tooltip type, and that both unknown styles give MARK_UNKNOWN.
 */
package app.ui.marks;

import static org.junit.Assert.assertEquals;

import app.marks.model.MarkStyle;

import org.junit.Test;

public class TooltipTypeTest {
    @Test
    public void styleAndItsCommentVariantGiveOneType() {
        TooltipType.Companion c = TooltipType.Companion;
        assertEquals(TooltipType.MARK_5, c.fromMarkType(MarkStyle.MARK_5));
        // The comment variant is folded into its plain level.
        assertEquals(TooltipType.MARK_5, c.fromMarkType(MarkStyle.MARK_5_COMMENT));
        assertEquals(TooltipType.MARK_4, c.fromMarkType(MarkStyle.MARK_4_COMMENT));
        assertEquals(TooltipType.MARK_3, c.fromMarkType(MarkStyle.MARK_3_COMMENT));
        assertEquals(TooltipType.MARK_2, c.fromMarkType(MarkStyle.MARK_2_COMMENT));
        assertEquals(TooltipType.MARK_UNKNOWN, c.fromMarkType(MarkStyle.MARK_UNKNOWN));
        assertEquals(TooltipType.MARK_UNKNOWN, c.fromMarkType(MarkStyle.MARK_UNKNOWN_COMMENT));
    }
}
