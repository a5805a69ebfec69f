package app.data;

import app.api.MobileApi;
import app.database.UpdatesDao;
import fe.c_2;
import if_.a_2;
import mapper.RemarkMapper;

public final class UpdatesRepositoryFactory implements c_2<UpdatesRepositoryImpl> {
  public final a_2<MobileApi> coreAppApiProvider;

  public final a_2<UpdatesDao> updatesDaoProvider;

  public final a_2<RemarkMapper> updatesMapperProvider;

  public UpdatesRepositoryFactory(a_2<MobileApi> coreAppApiProvider,
      a_2<UpdatesDao> updatesDaoProvider,
      a_2<RemarkMapper> updatesMapperProvider) {
    this.coreAppApiProvider = coreAppApiProvider;
    this.updatesDaoProvider = updatesDaoProvider;
    this.updatesMapperProvider = updatesMapperProvider;
  }

  @Override
  public UpdatesRepositoryImpl get() {
    return new UpdatesRepositoryImpl(coreAppApiProvider.get(), updatesDaoProvider.get(), updatesMapperProvider.get());
  }

  public static UpdatesRepositoryFactory create(a_2<MobileApi> coreAppApiProvider, a_2<UpdatesDao> updatesDaoProvider, a_2<RemarkMapper> updatesMapperProvider) {
    return new UpdatesRepositoryFactory(coreAppApiProvider, updatesDaoProvider, updatesMapperProvider);
  }

  public static UpdatesRepositoryImpl newInstance(MobileApi api, UpdatesDao updatesDao, RemarkMapper updatesMapper) {
    return new UpdatesRepositoryImpl(api, updatesDao, updatesMapper);
  }
}
