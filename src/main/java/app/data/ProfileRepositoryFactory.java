/*
 * Supplies ProfileRepositoryImpl instances from six held providers. Each get() call resolves every
 * provider once and hands the values, in constructor order, to a newly built repository. create()
 * is a static wrapper over the constructor. newInstance() builds a repository from dependencies
 * the caller already holds, bypassing the providers.
 */
package app.data;

import app.api.MobileApi;
import app.database.StudentDao;
import app.session.MessageListener;
import auth.storage.AuthStorage;
import dagger.internal.Factory;
import javax.inject.Provider;
import mapper.SubjectMapper;
import mapper.UserProfileMapper;

public final class ProfileRepositoryFactory implements Factory<ProfileRepositoryImpl> {
  public final Provider<MobileApi> coreAppApiProvider;

  public final Provider<AuthStorage> userSessionProvider;

  /**
   * Holds a SubjectMapper; ProfileRepositoryImpl uses it to turn each student network model into a
   * StudentDbModel before insertion.
   */
  public final Provider<SubjectMapper> studentMapperProvider;

  public final Provider<StudentDao> studentDaoProvider;

  public final Provider<UserProfileMapper> profileMapperProvider;

  public final Provider<MessageListener> crashlyticsUserInfoLoggerProvider;

  public ProfileRepositoryFactory(Provider<MobileApi> coreAppApiProvider,
      Provider<AuthStorage> userSessionProvider,
      Provider<SubjectMapper> studentMapperProvider,
      Provider<StudentDao> studentDaoProvider,
      Provider<UserProfileMapper> profileMapperProvider,
      Provider<MessageListener> crashlyticsUserInfoLoggerProvider) {
    this.coreAppApiProvider = coreAppApiProvider;
    this.userSessionProvider = userSessionProvider;
    this.studentMapperProvider = studentMapperProvider;
    this.studentDaoProvider = studentDaoProvider;
    this.profileMapperProvider = profileMapperProvider;
    this.crashlyticsUserInfoLoggerProvider = crashlyticsUserInfoLoggerProvider;
  }

  @Override
  public ProfileRepositoryImpl get() {
    // Each dependency is requested anew per call, so any scoping is decided by the providers, not
    // here. The argument order mirrors the ProfileRepositoryImpl constructor, where all six types
    // differ, so a swap would not compile.
    return new ProfileRepositoryImpl(coreAppApiProvider.get(), userSessionProvider.get(), studentMapperProvider.get(), studentDaoProvider.get(), profileMapperProvider.get(), crashlyticsUserInfoLoggerProvider.get());
  }

  public static ProfileRepositoryFactory create(Provider<MobileApi> coreAppApiProvider, Provider<AuthStorage> userSessionProvider, Provider<SubjectMapper> studentMapperProvider, Provider<StudentDao> studentDaoProvider, Provider<UserProfileMapper> profileMapperProvider, Provider<MessageListener> crashlyticsUserInfoLoggerProvider) {
    return new ProfileRepositoryFactory(coreAppApiProvider, userSessionProvider, studentMapperProvider, studentDaoProvider, profileMapperProvider, crashlyticsUserInfoLoggerProvider);
  }

  /**
   * Takes the same six dependencies, in the same order as get().
   */
  public static ProfileRepositoryImpl newInstance(MobileApi coreAppApi, AuthStorage userSession, SubjectMapper studentMapper, StudentDao studentDao, UserProfileMapper profileMapper, MessageListener crashlyticsUserInfoLogger) {
    return new ProfileRepositoryImpl(coreAppApi, userSession, studentMapper, studentDao, profileMapper, crashlyticsUserInfoLogger);
  }
}
