/*
 * Supplies UpdatesRepositoryImpl instances. Each get() call resolves the three held providers and
 * passes the api, updates dao and mapper to a new repository, while newInstance() does the same
 * from values the caller already holds.
 */
package app.data;

import app.api.MobileApi;
import app.database.UpdatesDao;
import dagger.internal.Factory;
import javax.inject.Provider;
import mapper.RemarkMapper;

public final class UpdatesRepositoryFactory implements Factory<UpdatesRepositoryImpl> {
  public final Provider<MobileApi> coreAppApiProvider;

  public final Provider<UpdatesDao> updatesDaoProvider;

  public final Provider<RemarkMapper> updatesMapperProvider;

  public UpdatesRepositoryFactory(Provider<MobileApi> coreAppApiProvider,
      Provider<UpdatesDao> updatesDaoProvider,
      Provider<RemarkMapper> updatesMapperProvider) {
    this.coreAppApiProvider = coreAppApiProvider;
    this.updatesDaoProvider = updatesDaoProvider;
    this.updatesMapperProvider = updatesMapperProvider;
  }

  @Override
  public UpdatesRepositoryImpl get() {
    // Argument order must match the UpdatesRepositoryImpl constructor; every call builds a
    // separate repository.
    return new UpdatesRepositoryImpl(coreAppApiProvider.get(), updatesDaoProvider.get(), updatesMapperProvider.get());
  }

  /**
   * Only wraps the constructor, leaving the providers unresolved until get().
   */
  public static UpdatesRepositoryFactory create(Provider<MobileApi> coreAppApiProvider, Provider<UpdatesDao> updatesDaoProvider, Provider<RemarkMapper> updatesMapperProvider) {
    return new UpdatesRepositoryFactory(coreAppApiProvider, updatesDaoProvider, updatesMapperProvider);
  }

  public static UpdatesRepositoryImpl newInstance(MobileApi api, UpdatesDao updatesDao, RemarkMapper updatesMapper) {
    return new UpdatesRepositoryImpl(api, updatesDao, updatesMapper);
  }
}
