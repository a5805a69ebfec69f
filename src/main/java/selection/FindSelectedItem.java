package selection;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Finds where a saved selection (a student id, a period or week name) stands in a freshly loaded
 * list.
 */
public final class FindSelectedItem {

    public FindSelectedItem() {
    }

    /**
     * The index of saved in items; when saved is not in the list (nothing saved yet, or the saved
     * item is gone), the first position, 0. An empty list also gives 0, which callers treat as out
     * of range.
     */
    public final int findIndex(List<String> items, String saved) {
        Intrinsics.checkNotNullParameter(items, "items");
        // indexOf compares with equals, so a null saved matches a null entry if the list has one.
        // With duplicates, the first match wins.
        int index = items.indexOf(saved);
        if (index == -1) {
            return 0;
        }
        return index;
    }
}
