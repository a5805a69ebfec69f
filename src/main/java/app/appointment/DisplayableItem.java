package app.appointment;

/**
 * Marker of the rows of the schedule and diary lists; each adapter delegate picks the rows of its
 * own type.
 */
public interface DisplayableItem {
}
