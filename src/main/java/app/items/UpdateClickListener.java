package app.items;

/**
 * Told when the retry button of the updates list's error row is pressed.
 */
public interface UpdateClickListener {
    /**
     * Takes no arguments; the row's error state is not passed along.
     */
    void onUpdateClick();
}
