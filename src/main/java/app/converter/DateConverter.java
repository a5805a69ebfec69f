/*
 * Maps a Date to epoch milliseconds and back, and null to null, so a round trip restores the same
 * instant.
 */
package app.converter;

import java.util.Date;

public final class DateConverter {

  public final Long toTimestamp(Date date) {
    return (date == null) ? null : date.getTime();
  }

  public final Date toDate(Long timestamp) {
    return (timestamp == null) ? null : new Date(timestamp);
  }
}
