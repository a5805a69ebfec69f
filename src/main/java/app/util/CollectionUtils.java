/*
 * Wrappers around Collections that return lists callers cannot modify.
 */
package app.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CollectionUtils {

    @Deprecated
    public static <T> List<T> emptyList() {
        return Collections.emptyList();
    }

    @Deprecated
    public static <T> List<T> singletonList(T element) {
        return Collections.singletonList(element);
    }

    @Deprecated
    public static <T> List<T> listOf(T... elements) {
        // Zero elements give the shared empty list, one gives a singleton, and more give an
        // unmodifiable view over the varargs array, so later writes to that array show through.
        switch (elements.length) {
            case 0:
                return CollectionUtils.emptyList();
            case 1:
                return CollectionUtils.singletonList(elements[0]);
            default:
                return Collections.unmodifiableList(Arrays.asList(elements));
        }
    }
}
