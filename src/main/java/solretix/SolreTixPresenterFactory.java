/*
 * Dagger factory for SolreTixPresenter. get constructs the presenter from the router and
 * authorization use-case providers, then sets the analytics tracker, scheduler provider and error
 * handler through MembersInjectors, in that order. create only stores the five providers, and
 * newInstance performs the constructor step alone.
 */
package solretix;

import com.tornetra.client.feature.solretix.presenter.SolreTixPresenter;

import app.analytics.AnalyticsTracker;

import auth.AuthorizeUseByGosUseCase;

import dagger.internal.Factory;

import app.error.ErrorHandler;

import javax.inject.Provider;

import ui.injection.MembersInjectors;

import schedulers.SchedulerProvider;

import app.navigation.screens.EmptyRoute;

public final class SolreTixPresenterFactory
    implements Factory<SolreTixPresenter> {
  public final Provider<EmptyRoute> router;

  public final Provider<AuthorizeUseByGosUseCase> authorizeUseByGosUseCase;

  public final Provider<AnalyticsTracker> analyticsTracker;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<ErrorHandler> errorHandler;

  public SolreTixPresenterFactory(Provider<EmptyRoute> router,
      Provider<AuthorizeUseByGosUseCase> authorizeUseByGosUseCase,
      Provider<AnalyticsTracker> analyticsTracker,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ErrorHandler> errorHandler) {
    this.router = router;
    this.authorizeUseByGosUseCase = authorizeUseByGosUseCase;
    this.analyticsTracker = analyticsTracker;
    this.schedulerProvider = schedulerProvider;
    this.errorHandler = errorHandler;
  }

  /**
   * Each call resolves all five providers again and builds a new presenter. Two get calls
   * therefore return distinct instances, and the three member injections must follow construction
   * because they act on that instance.
   */
  @Override
  public SolreTixPresenter get() {
    SolreTixPresenter instance = newInstance(this.router.get(), this.authorizeUseByGosUseCase.get());
    MembersInjectors.injectAnalyticsTracker(instance, this.analyticsTracker.get());
    MembersInjectors.injectSchedulerProvider(instance, this.schedulerProvider.get());
    MembersInjectors.injectErrorHandler(instance, this.errorHandler.get());
    return instance;
  }

  public static SolreTixPresenterFactory create(
      Provider<EmptyRoute> router,
      Provider<AuthorizeUseByGosUseCase> authorizeUseByGosUseCase,
      Provider<AnalyticsTracker> analyticsTracker,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ErrorHandler> errorHandler) {
    return new SolreTixPresenterFactory(router, authorizeUseByGosUseCase, analyticsTracker, schedulerProvider, errorHandler);
  }

  /**
   * A caller that uses this directly must inject the tracker, scheduler provider and error handler
   * itself, as get does.
   */
  public static SolreTixPresenter newInstance(EmptyRoute router,
      AuthorizeUseByGosUseCase authorizeUseByGosUseCase) {
    return new SolreTixPresenter(router, authorizeUseByGosUseCase);
  }
}
