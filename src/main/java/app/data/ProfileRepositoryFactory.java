package app.data;

import app.api.MobileApi;
import app.database.StudentDao;
import app.session.MessageListener;
import auth.storage.AuthStorage;
import fe.c_2;
import if_.a_2;
import mapper.SubjectMapper;
import mapper.UserProfileMapper;

public final class ProfileRepositoryFactory implements c_2<ProfileRepositoryImpl> {
  public final a_2<MobileApi> coreAppApiProvider;

  public final a_2<AuthStorage> userSessionProvider;

  public final a_2<SubjectMapper> studentMapperProvider;

  public final a_2<StudentDao> studentDaoProvider;

  public final a_2<UserProfileMapper> profileMapperProvider;

  public final a_2<MessageListener> crashlyticsUserInfoLoggerProvider;

  public ProfileRepositoryFactory(a_2<MobileApi> coreAppApiProvider,
      a_2<AuthStorage> userSessionProvider,
      a_2<SubjectMapper> studentMapperProvider,
      a_2<StudentDao> studentDaoProvider,
      a_2<UserProfileMapper> profileMapperProvider,
      a_2<MessageListener> crashlyticsUserInfoLoggerProvider) {
    this.coreAppApiProvider = coreAppApiProvider;
    this.userSessionProvider = userSessionProvider;
    this.studentMapperProvider = studentMapperProvider;
    this.studentDaoProvider = studentDaoProvider;
    this.profileMapperProvider = profileMapperProvider;
    this.crashlyticsUserInfoLoggerProvider = crashlyticsUserInfoLoggerProvider;
  }

  @Override
  public ProfileRepositoryImpl get() {
    return new ProfileRepositoryImpl(coreAppApiProvider.get(), userSessionProvider.get(), studentMapperProvider.get(), studentDaoProvider.get(), profileMapperProvider.get(), crashlyticsUserInfoLoggerProvider.get());
  }

  public static ProfileRepositoryFactory create(a_2<MobileApi> coreAppApiProvider, a_2<AuthStorage> userSessionProvider, a_2<SubjectMapper> studentMapperProvider, a_2<StudentDao> studentDaoProvider, a_2<UserProfileMapper> profileMapperProvider, a_2<MessageListener> crashlyticsUserInfoLoggerProvider) {
    return new ProfileRepositoryFactory(coreAppApiProvider, userSessionProvider, studentMapperProvider, studentDaoProvider, profileMapperProvider, crashlyticsUserInfoLoggerProvider);
  }

  public static ProfileRepositoryImpl newInstance(MobileApi coreAppApi, AuthStorage userSession, SubjectMapper studentMapper, StudentDao studentDao, UserProfileMapper profileMapper, MessageListener crashlyticsUserInfoLogger) {
    return new ProfileRepositoryImpl(coreAppApi, userSession, studentMapper, studentDao, profileMapper, crashlyticsUserInfoLogger);
  }
}
