/*
 * Dagger factory for ScheduleMapper that holds providers for the date formatter, the marks mapper
 * and the file mapper. create() only wraps those providers, and newInstance() builds a mapper from
 * instances the caller already has.
 */
package mapper;

import dagger.internal.Factory;
import app.datetime.DateFormatter;
import javax.inject.Provider;

public final class ScheduleMapperFactory implements Factory<ScheduleMapper> {
  public final Provider<DateFormatter> dateParserProvider;
  public final Provider<CourseMapper2> marksMapperProvider;
  public final Provider<EntryMapper> fileMapperProvider;

  public ScheduleMapperFactory(Provider<DateFormatter> dateParserProvider, Provider<CourseMapper2> marksMapperProvider, Provider<EntryMapper> fileMapperProvider) {
    this.dateParserProvider = dateParserProvider;
    this.marksMapperProvider = marksMapperProvider;
    this.fileMapperProvider = fileMapperProvider;
  }

  @Override
  public ScheduleMapper get() {
    // Pulls one instance from each provider, in the order formatter, marks mapper, file mapper,
    // and builds a new ScheduleMapper on every call. Whether those instances are new or shared
    // depends on the providers passed in.
    return newInstance(dateParserProvider.get(), marksMapperProvider.get(), fileMapperProvider.get());
  }

  public static ScheduleMapperFactory create(Provider<DateFormatter> dateParserProvider, Provider<CourseMapper2> marksMapperProvider, Provider<EntryMapper> fileMapperProvider) {
    return new ScheduleMapperFactory(dateParserProvider, marksMapperProvider, fileMapperProvider);
  }

  public static ScheduleMapper newInstance(DateFormatter dateParser, CourseMapper2 marksMapper, EntryMapper fileMapper) {
    return new ScheduleMapper(dateParser, marksMapper, fileMapper);
  }
}
