/*
 * Dependency-injection factory that resolves the API and preference store providers on each get
 * call and builds a new GetUpdatesUseCase; create and newInstance are static entry points for
 * wiring code.
 */
package app.updates;

import app.remote.DiaryRemoteApi;
import app.remote.PreferenceStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetUpdatesUseCase_Factory implements Factory<GetUpdatesUseCase> {
  public final Provider<DiaryRemoteApi> updatesRepositoryProvider;

  public final Provider<PreferenceStore> localStateRepositoryProvider;

  public GetUpdatesUseCase_Factory(
      Provider<DiaryRemoteApi> updatesRepositoryProvider,
      Provider<PreferenceStore> localStateRepositoryProvider) {
    this.updatesRepositoryProvider = updatesRepositoryProvider;
    this.localStateRepositoryProvider = localStateRepositoryProvider;
  }

  @Override
  public GetUpdatesUseCase get() {
    // Nothing is cached; both providers are asked again on every call and a fresh use case is
    // returned.
    return newInstance(updatesRepositoryProvider.get(), localStateRepositoryProvider.get());
  }

  public static GetUpdatesUseCase_Factory create(
      Provider<DiaryRemoteApi> updatesRepositoryProvider,
      Provider<PreferenceStore> localStateRepositoryProvider) {
    return new GetUpdatesUseCase_Factory(updatesRepositoryProvider, localStateRepositoryProvider);
  }

  /**
   * Lets wiring code construct the use case directly from already resolved dependencies.
   */
  public static GetUpdatesUseCase newInstance(DiaryRemoteApi updatesRepository,
      PreferenceStore localStateRepository) {
    return new GetUpdatesUseCase(updatesRepository, localStateRepository);
  }
}
