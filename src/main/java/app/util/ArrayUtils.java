package app.util;

import java.lang.reflect.Array;
import java.util.Arrays;

public final class ArrayUtils {

    /**
     * Returns an Array containing all the values of {@code arrays} in the order they are provided.
     */
    public static <T> T[] concat(T[]... arrays) {
        // With no arrays the element type is unknown, so the array class itself is used as the
        // component type.
        if (arrays.length == 0) {
            return (T[]) Array.newInstance(arrays.getClass(), 0);
        }

        int length = 0;
        for (int i = 0; i < arrays.length; i++) {
            // Throws NullPointerException if any input array is null.
            length += arrays[i].length;
        }

        // Copying the first array keeps its runtime type for the result.
        T[] result = Arrays.copyOf(arrays[0], length);
        int offset = arrays[0].length;
        for (int i = 1; i < arrays.length; i++) {
            T[] array = arrays[i];
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }

        return result;
    }
}
