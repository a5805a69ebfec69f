/*
 * Supplies DateFormatter objects to dependency injection through one shared factory instance; each
 * get() builds a new formatter, so formatters from separate calls do not share pattern state.
 */
package app.datetime;

import dagger.internal.Factory;

public final class DateFormatterFactory implements Factory<DateFormatter> {
  public static DateFormatterFactory getInstance() {
	return InstanceHolder.getInstance();
  }
  
  public static DateFormatter createFormatter() {
	return new DateFormatter();
  }
  
  @Override
  public DateFormatter get() {
	return createFormatter();
  }
  
  public static final class InstanceHolder {
	public static final DateFormatterFactory INSTANCE = new DateFormatterFactory();
	
	public static DateFormatterFactory getInstance() {
	  return INSTANCE;
	}
  }
}
