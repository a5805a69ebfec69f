/*
 * Formats schedule text: joins a group and a teacher, and turns start and end times into a range
 * without seconds.
 */
package app.util2;

import kotlin.text.StringsKt;

public final class ScheduleFormatter {
    public final String formatGroupAndTeacher(final String groupShort, final String teacher) {
        // When both parts are present they are joined with a comma. If either is empty, the
        // space-joined result is trimmed, so "" and "B" give "B".
        if (groupShort.length() != 0 && teacher.length() != 0) {
            return groupShort + ", " + teacher;
        }
        return StringsKt.trim(groupShort + ' ' + teacher).toString();
    }

    public final String formatTimeRange(final String startTime, final String endTime) {
        return this.stripSeconds(startTime) + "—" + this.stripSeconds(endTime);
    }

    // Cuts off the last three characters of the time string
    public final String stripSeconds(final String time) {
        // Inputs shorter than three characters give an empty string instead of a substring error;
        // for example, "08:30:00" gives "08:30".
        if (time.length() < 3) {
            return "";
        }
        final String substring = time.substring(0, time.length() - 3);
        return substring;
    }
}
