package app.datetime;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Holds one mutable SimpleDateFormat, so an instance must not be shared between threads.
 */
public final class DateFormatter {
  public final SimpleDateFormat formatter = new SimpleDateFormat("", Locale.getDefault());
  
  /**
   * Null date gives an empty string rather than an exception.
   */
  public final String format(Date from, DatePattern pattern) {
    if (from == null) {
      return "";
    }
    // The pattern is reapplied on every call because the same formatter serves all patterns.
    formatter.applyPattern(pattern.getPattern());
    return formatter.format(from);
  }
  
  /**
   * Null input gives null; unparseable text throws ParseException unchecked.
   */
  public final Date parse(String from, DatePattern pattern) {
    try {
      if (from == null) {
        return null;
      }
      formatter.applyPattern(pattern.getPattern());
      return formatter.parse(from);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * A message's date and time as the lists and the message screen show it, e.g. 05.03.2021 14:07.
   * Each call uses its own format, so unlike the instance methods it is safe from any thread.
   */
  public static final String formatDate(Date date) {
    return new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(date);
  }

  /**
   * Two dates as a period, in the order given, e.g. 01.03.2021 - 05.03.2021.
   */
  public static final String formatDateRange(Date first, Date second) {
    SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
    return format.format(first) + " - " + format.format(second);
  }

  // Rethrows checked exceptions such as ParseException without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
  
  public enum DatePattern {
    PERIOD("yyyyMMdd"), DAY_MONTH("dd.MM"), LESSON_RINGS("HH:mm:ss"), ANNOUNCEMENT("yyyy-MM-dd");
    
    public final String pattern;
    
	DatePattern(String pattern) {
	  this.pattern = pattern;
	}
	
	public final String getPattern() {
	  return this.pattern;
	}
  }
}
