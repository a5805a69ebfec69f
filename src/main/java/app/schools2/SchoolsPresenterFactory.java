/*
 * Dagger factory that assembles a SchoolsPresenter in two stages. First, newInstance calls the
 * constructor with a router, a school-search use case, an auth-persist use case and a view mapper.
 * Then get() sets the analytics tracker, scheduler provider and error handler through
 * MembersInjectors. Each of the seven providers is queried once per get(), so every call produces
 * a separate presenter; create and the constructor only store the providers.
 */
package app.schools2;

import app.diary.mapper.AttachmentViewMapper;
import app.error.ErrorHandler;
import app.navigation.screens.EmptyRoute;

import com.tornetra.client.feature.schools.presenter.SchoolsPresenter;

import schools.DoSearchSchoolsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.analytics.AnalyticsTracker;

import schedulers.SchedulerProvider;

import auth.UpdatePersistAuthUseCase;

import ui.injection.MembersInjectors;

public final class SchoolsPresenterFactory implements Factory<SchoolsPresenter> {
  /**
   * Yields the EmptyRoute that newInstance receives as router.
   */
  public final Provider<EmptyRoute> userProvider;

  /**
   * Yields the search use case, the second constructor argument.
   */
  public final Provider<DoSearchSchoolsUseCase> preferencesProvider;

  /**
   * Yields the UpdatePersistAuthUseCase, the third constructor argument.
   */
  public final Provider<UpdatePersistAuthUseCase> schoolsProvider;

  /**
   * Yields the mapper newInstance passes as schoolsViewMapper.
   */
  public final Provider<AttachmentViewMapper> networkProvider;

  /**
   * Yields the tracker set after construction by injectAnalyticsTracker.
   */
  public final Provider<AnalyticsTracker> resourcesProvider;

  /**
   * Yields the SchedulerProvider set after construction by injectSchedulerProvider.
   */
  public final Provider<SchedulerProvider> errorMapperProvider;

  /**
   * Yields the ErrorHandler set after construction by injectErrorHandler.
   */
  public final Provider<ErrorHandler> analyticsProvider;

  public SchoolsPresenterFactory(Provider<EmptyRoute> userProvider,
      Provider<DoSearchSchoolsUseCase> preferencesProvider,
      Provider<UpdatePersistAuthUseCase> schoolsProvider,
      Provider<AttachmentViewMapper> networkProvider,
      Provider<AnalyticsTracker> resourcesProvider,
      Provider<SchedulerProvider> errorMapperProvider,
      Provider<ErrorHandler> analyticsProvider) {
    this.userProvider = userProvider;
    this.preferencesProvider = preferencesProvider;
    this.schoolsProvider = schoolsProvider;
    this.networkProvider = networkProvider;
    this.resourcesProvider = resourcesProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SchoolsPresenter get() {
    // The three injector calls below need an existing instance, so the presenter is built first
    // from the four constructor dependencies.
    SchoolsPresenter instance = newInstance(userProvider.get(), preferencesProvider.get(), schoolsProvider.get(), networkProvider.get());
    MembersInjectors.injectAnalyticsTracker(instance, resourcesProvider.get());
    MembersInjectors.injectSchedulerProvider(instance, errorMapperProvider.get());
    MembersInjectors.injectErrorHandler(instance, analyticsProvider.get());
    return instance;
  }

  public static SchoolsPresenterFactory create(Provider<EmptyRoute> userProvider,
      Provider<DoSearchSchoolsUseCase> preferencesProvider,
      Provider<UpdatePersistAuthUseCase> schoolsProvider,
      Provider<AttachmentViewMapper> networkProvider,
      Provider<AnalyticsTracker> resourcesProvider,
      Provider<SchedulerProvider> errorMapperProvider,
      Provider<ErrorHandler> analyticsProvider) {
    return new SchoolsPresenterFactory(userProvider, preferencesProvider, schoolsProvider, networkProvider, resourcesProvider, errorMapperProvider, analyticsProvider);
  }

  /**
   * Gives a presenter with constructor dependencies only; a caller using it directly must apply
   * the three member injections itself, as get() does.
   */
  public static SchoolsPresenter newInstance(EmptyRoute router,
      DoSearchSchoolsUseCase doSearchSchoolsUseCase,
      UpdatePersistAuthUseCase updatePersistAuthUseCase,
      AttachmentViewMapper schoolsViewMapper) {
    return new SchoolsPresenter(router, doSearchSchoolsUseCase, updatePersistAuthUseCase, schoolsViewMapper);
  }
}
