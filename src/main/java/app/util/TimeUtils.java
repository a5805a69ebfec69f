package app.util;

public final class TimeUtils {

    /**
     * Converts milliseconds to seconds.
     *
     * @param milliseconds A value in milliseconds, or -1.
     * @return The value converted to seconds, or -1 if the input is -1.
     */
    public static int toSeconds(int milliseconds) {
        // -1 is a sentinel and passes through unchanged.
        if (milliseconds == -1) {
            return -1;
        }

        // Integer division truncates: 1999 gives 1, and -1500 gives -1.
        return milliseconds / 1000;
    }
}
