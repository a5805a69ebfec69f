/*
 * Returns a new date set to 23:59:59.999 of the same day in the default time zone; the argument is
 * not changed.
 */
package app.datetime;

import java.util.Calendar;
import java.util.Date;

public final class DateUtilsKt {
  public static final Date endOfDay(Date date) {
    Calendar calendar = Calendar.getInstance();
	calendar.setTime(date);
	calendar.set(14, 999);
	calendar.set(13, 59);
	calendar.set(12, 59);
	calendar.set(11, 23);
	Date time = calendar.getTime();
	return time;
  }
}
