/*
 * Builds StudyGroupMapper for Dagger from providers of a PeriodMapper and a DateFormatter. The
 * factory keeps only the providers. get asks each provider for its instance and passes both to
 * newInstance, which calls the constructor directly, so every get returns a new mapper.
 */
package mapper;

import dagger.internal.Factory;
import app.datetime.DateFormatter;
import javax.inject.Provider;

public final class StudyGroupMapperFactory implements Factory<StudyGroupMapper> {
  public final Provider<PeriodMapper> weekMapperProvider;

  public final Provider<DateFormatter> dateParserProvider;

  public StudyGroupMapperFactory(Provider<PeriodMapper> weekMapperProvider,
      Provider<DateFormatter> dateParserProvider) {
    this.weekMapperProvider = weekMapperProvider;
    this.dateParserProvider = dateParserProvider;
  }

  @Override
  public StudyGroupMapper get() {
    return newInstance(weekMapperProvider.get(), dateParserProvider.get());
  }

  public static StudyGroupMapperFactory create(Provider<PeriodMapper> weekMapperProvider,
      Provider<DateFormatter> dateParserProvider) {
    return new StudyGroupMapperFactory(weekMapperProvider, dateParserProvider);
  }

  /**
   * Can be used without Dagger when both dependencies are already at hand.
   */
  public static StudyGroupMapper newInstance(PeriodMapper weekMapper, DateFormatter dateParser) {
    return new StudyGroupMapper(weekMapper, dateParser);
  }
}
