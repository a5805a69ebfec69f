package app.di.authorization2;

import com.tornetra.client.feature.authorization.presenter.AuthorizationPresenter;

import app.di.receivers.MembersInjectors;
import app.analytics.AnalyticsTracker;
import app.auth.AuthRepository;
import app.auth.RouterProvider;
import app.error.ErrorHandler;
import app.navigation.screens.EmptyRoute;
import app.scheduler.SchedulerProvider;

import fe.c_2;

import if_.a_2;

/**
 * Field names do not match their types; go by the type, for example navigatorProvider supplies the
 * ErrorHandler.
 */
public final class AuthorizationPresenterFactory implements c_2<AuthorizationPresenter> {
  public final a_2<EmptyRoute> userProvider;

  public final a_2<AuthRepository> authRepositoryProvider;

  public final a_2<RouterProvider> routerProvider;

  public final a_2<AnalyticsTracker> analyticsProvider;

  public final a_2<SchedulerProvider> authSettingsProvider;

  public final a_2<ErrorHandler> navigatorProvider;

  public AuthorizationPresenterFactory(a_2<EmptyRoute> userProvider,
      a_2<AuthRepository> authRepositoryProvider,
      a_2<RouterProvider> routerProvider,
      a_2<AnalyticsTracker> analyticsProvider,
      a_2<SchedulerProvider> authSettingsProvider,
      a_2<ErrorHandler> navigatorProvider) {
    this.userProvider = userProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
    this.authSettingsProvider = authSettingsProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Builds a new presenter on each call; the three constructor dependencies are resolved first,
   * then the tracker, scheduler and error handler are set by member injection, so they are unset
   * while the constructor runs.
   */
  @Override
  public AuthorizationPresenter get() {
    AuthorizationPresenter instance = newAuthorizationPresenter(userProvider.get(), authRepositoryProvider.get(), routerProvider.get());
    MembersInjectors.injectAnalyticsTracker(instance, analyticsProvider.get());
    MembersInjectors.injectSchedulerProvider(instance, authSettingsProvider.get());
    MembersInjectors.injectErrorHandler(instance, navigatorProvider.get());
    return instance;
  }

  public static AuthorizationPresenterFactory create(
      a_2<EmptyRoute> userProvider,
      a_2<AuthRepository> authRepositoryProvider,
      a_2<RouterProvider> routerProvider,
      a_2<AnalyticsTracker> analyticsProvider,
      a_2<SchedulerProvider> authSettingsProvider,
      a_2<ErrorHandler> navigatorProvider) {
    return new AuthorizationPresenterFactory(userProvider, authRepositoryProvider, routerProvider, analyticsProvider, authSettingsProvider, navigatorProvider);
  }

  /**
   * Takes only constructor dependencies; callers that use it directly must inject the remaining
   * members themselves.
   */
  public static AuthorizationPresenter newAuthorizationPresenter(EmptyRoute route,
      AuthRepository authRepository, RouterProvider router) {
    return new AuthorizationPresenter(route, authRepository, router);
  }
}
