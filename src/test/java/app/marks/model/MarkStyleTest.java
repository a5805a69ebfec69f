/*
 * Checks how the MarkStyle companion picks a style from a mark value and three optional texts. The
 * value sets the level, and any non-blank text switches to that level's comment variant.
 */
package app.marks.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MarkStyleTest {
    private final MarkStyle.Companion c = MarkStyle.Companion;

    @Test
    public void thresholds() {
        assertEquals(MarkStyle.MARK_5, c.fromValueOrComments(5, null, null, null));
        assertEquals(MarkStyle.MARK_4, c.fromValueOrComments(4, null, null, null));
        assertEquals(MarkStyle.MARK_3, c.fromValueOrComments(3, null, null, null));
        assertEquals(MarkStyle.MARK_2, c.fromValueOrComments(1, null, null, null));
        // Zero counts as no mark and gives the plain unknown style.
        assertEquals(MarkStyle.MARK_UNKNOWN, c.fromValueOrComments(0, null, null, null));
    }

    @Test
    public void nullAndNegativeLookOnlyAtTheTexts() {
        // An empty text and a whitespace-only text count as absent, so a null value stays plain
        // MARK_UNKNOWN.
        assertEquals(MarkStyle.MARK_UNKNOWN, c.fromValueOrComments(null, "", " ", null));
        // A negative value with one non-blank text gives the unknown comment variant.
        assertEquals(MarkStyle.MARK_UNKNOWN_COMMENT, c.fromValueOrComments(-1, null, null, "Диктант"));
    }

    @Test
    public void anyNonBlankTextPicksTheCommentStyle() {
        assertEquals(MarkStyle.MARK_5_COMMENT, c.fromValueOrComments(5, "Молодец", null, null));
        assertEquals(MarkStyle.MARK_4_COMMENT, c.fromValueOrComments(4, null, "Тема урока", null));
        // The blank first text does not pick the comment style; the non-blank third text does.
        assertEquals(MarkStyle.MARK_2_COMMENT, c.fromValueOrComments(2, "  ", null, "Контрольная"));
    }
}
