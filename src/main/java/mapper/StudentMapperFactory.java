/*
 * Builds StudentMapper for Dagger, taking the DateFormatter from its provider on each get call, so
 * each new mapper receives whatever instance that provider returns.
 */
package mapper;

import dagger.internal.Factory;
import app.datetime.DateFormatter;
import javax.inject.Provider;

public final class StudentMapperFactory implements Factory<StudentMapper> {
  public final Provider<DateFormatter> dateParserProvider;

  public StudentMapperFactory(Provider<DateFormatter> dateParserProvider) {
    this.dateParserProvider = dateParserProvider;
  }

  @Override
  public StudentMapper get() {
    return newInstance(dateParserProvider.get());
  }

  /**
   * Only wraps the given provider; no DateFormatter is resolved until get is called.
   */
  public static StudentMapperFactory create(Provider<DateFormatter> dateParserProvider) {
    return new StudentMapperFactory(dateParserProvider);
  }

  public static StudentMapper newInstance(DateFormatter dateParser) {
    return new StudentMapper(dateParser);
  }
}
