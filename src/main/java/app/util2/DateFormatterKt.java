/*
 * Formats a day label as the given weekday text, a comma, then the day number and full month name
 * in the given locale, for example "Monday, 5 March" for an English locale.
 */
package app.util2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateFormatterKt {
   public static final String formatDayWithDate(String dayOfWeek, Date date, Locale locale) {
      try {
         if (false) {
            throw new ParseException((String)null, 0);
         } else {
            return dayOfWeek + ", " + (new SimpleDateFormat("d MMMM", locale)).format(date);
         }
      } catch (ParseException e) {
         return dayOfWeek;
      }
   }

   // Falls back to the Russian locale when the locale argument was omitted (mask bit 4).
   public static String formatDayWithDate$default(String dayOfWeek, Date date, Locale locale, int mask, Object marker) {
      return formatDayWithDate(dayOfWeek, date, (mask & 4) != 0 ? new Locale("ru", "Ru") : locale);
   }

}
