/*
 * Builds an AuthorizationPresenter for dependency injection each time get() is called. get()
 * resolves the route, auth repository and router providers into constructor arguments. It then
 * sets the analytics tracker, scheduler provider and error handler through MembersInjectors, in
 * that order. Field names do not follow the types they supply, so match each field by its Provider
 * type.
 */
package app.di.authorization2;

import com.tornetra.client.feature.authorization.presenter.AuthorizationPresenter;

import ui.injection.MembersInjectors;
import app.analytics.AnalyticsTracker;
import usecase.AuthRepository;
import usecase.RouterProvider;
import app.error.ErrorHandler;
import app.navigation.screens.EmptyRoute;
import schedulers.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationPresenterFactory implements Factory<AuthorizationPresenter> {
  public final Provider<EmptyRoute> userProvider;

  public final Provider<AuthRepository> authRepositoryProvider;

  public final Provider<RouterProvider> routerProvider;

  public final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Supplies the SchedulerProvider that get() injects after construction.
   */
  public final Provider<SchedulerProvider> authSettingsProvider;

  /**
   * Supplies the ErrorHandler, the last member get() injects.
   */
  public final Provider<ErrorHandler> navigatorProvider;

  public AuthorizationPresenterFactory(Provider<EmptyRoute> userProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<RouterProvider> routerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<SchedulerProvider> authSettingsProvider,
      Provider<ErrorHandler> navigatorProvider) {
    this.userProvider = userProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
    this.authSettingsProvider = authSettingsProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public AuthorizationPresenter get() {
    // Each provider is asked once per call, and newAuthorizationPresenter always uses new, so two
    // get() calls give two presenters. This factory has not yet supplied the three injected
    // members while the constructor runs.
    AuthorizationPresenter instance = newAuthorizationPresenter(userProvider.get(), authRepositoryProvider.get(), routerProvider.get());
    MembersInjectors.injectAnalyticsTracker(instance, analyticsProvider.get());
    MembersInjectors.injectSchedulerProvider(instance, authSettingsProvider.get());
    MembersInjectors.injectErrorHandler(instance, navigatorProvider.get());
    return instance;
  }

  public static AuthorizationPresenterFactory create(
      Provider<EmptyRoute> userProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<RouterProvider> routerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<SchedulerProvider> authSettingsProvider,
      Provider<ErrorHandler> navigatorProvider) {
    return new AuthorizationPresenterFactory(userProvider, authRepositoryProvider, routerProvider, analyticsProvider, authSettingsProvider, navigatorProvider);
  }

  /**
   * Takes only the constructor arguments, so a presenter built here directly lacks the analytics
   * tracker, scheduler provider and error handler that get() adds.
   */
  public static AuthorizationPresenter newAuthorizationPresenter(EmptyRoute route,
      AuthRepository authRepository, RouterProvider router) {
    return new AuthorizationPresenter(route, authRepository, router);
  }
}
