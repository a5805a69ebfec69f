/*
 * Turns a JSON string into a Date by trying two patterns in turn with SimpleDateFormat in the
 * default locale. It returns the first result that parses and null when none does. Each parsed
 * date goes through normalizeToZone with the default time zone before it is returned.
 */
package com.tornetra.data.util;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DateDeserializer implements JsonDeserializer<Date> {
  /**
   * Order matters: parse(String) need not consume the whole input, so a date-only pattern tried
   * first would also accept a value with a time and drop the time. A bare date fails the full
   * pattern with ParseException and falls through to the second.
   */
  public final List<String> dateFormats = CollectionsKt.listOf(new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"});

  @Override
  public Date deserialize(JsonElement element, Type type, JsonDeserializationContext ctx) {
    Intrinsics.checkNotNullParameter(element, "element");
    Intrinsics.checkNotNullParameter(type, "arg1");
    Intrinsics.checkNotNullParameter(ctx, "arg2");
    Iterator<String> iterator = this.dateFormats.iterator();

    while(iterator.hasNext()) {
      String format = iterator.next();

      try {
        // A new formatter is built for each attempt, so no SimpleDateFormat instance is shared
        // across calls or threads.
        Date date = (new SimpleDateFormat(format, Locale.getDefault())).parse(element.getAsString());
        if (date != null) {
          TimeZone zone = TimeZone.getDefault();
          Intrinsics.checkNotNullExpressionValue(zone, "getDefault()");
          date = this.normalizeToZone(date, zone);
        }

        return date;
      } catch (ParseException e) {
        // try the next format
      }
    }

    // Reached only when every pattern threw ParseException.
    return null;
  }

  public final Date normalizeToZone(Date date, TimeZone zone) {
    GregorianCalendar sourceCalendar = new GregorianCalendar(zone);
    sourceCalendar.setTimeInMillis(date.getTime());
    Calendar newCalendar = Calendar.getInstance();
    // YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY, MINUTE, SECOND, MILLISECOND
    Iterable<Integer> fields = CollectionsKt.listOf(new Integer[]{1, 2, 5, 11, 12, 13, 14});
    Iterator<Integer> iterator = fields.iterator();

    while(iterator.hasNext()) {
      int field = iterator.next();
      newCalendar.set(field, sourceCalendar.get(field));
    }

    newCalendar.setTimeZone(zone);
    // The result is read from sourceCalendar, which was set from the input date's milliseconds.
    Date time = sourceCalendar.getTime();
    Intrinsics.checkNotNullExpressionValue(time, "sourceCalendar.time");
    return time;
  }
}
