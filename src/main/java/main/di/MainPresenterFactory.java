package main.di;

import analytics.AnalyticsTracker;

import app.error.ErrorHandler;
import app.navigation.screens.EmptyRoute;
import app.profile.ProfileLoadUseCase;
import app.remote.ScheduleApi;
import app.remote.StringResolver;

import com.tornetra.client.feature.main.presenter.MainPresenter;

import fe.c_2;

import if_.a_2;

import injection.MembersInjectors;
import injection.ReceiversInjector;

import logout.LogoutUseCase;

import notification.usecase.GetNotificationsUseCase;
import notification.usecase.UnreadCountUseCase;

import schedulers.SchedulerProvider;

/**
 * Builds a MainPresenter from ten providers: four go to the constructor and six are set on the new
 * instance through member injection.
 */
public final class MainPresenterFactory implements c_2<MainPresenter> {
  /**
   * The field names do not match their types; each field is tied to its type by position in the
   * constructor and in get().
   */
  public final a_2<LogoutUseCase> interactorProvider;

  public final a_2<ProfileLoadUseCase> schedulerProvider;

  public final a_2<ScheduleApi> routerProvider;

  public final a_2<UnreadCountUseCase> analyticsProvider;

  public final a_2<AnalyticsTracker> settingsProvider;

  public final a_2<SchedulerProvider> billingProvider;

  public final a_2<ErrorHandler> authProvider;

  public final a_2<EmptyRoute> userProvider;

  public final a_2<GetNotificationsUseCase> notificationProvider;

  public final a_2<StringResolver> profileProvider;

  public MainPresenterFactory(a_2<LogoutUseCase> interactorProvider,
      a_2<ProfileLoadUseCase> schedulerProvider,
      a_2<ScheduleApi> routerProvider,
      a_2<UnreadCountUseCase> analyticsProvider,
      a_2<AnalyticsTracker> settingsProvider,
      a_2<SchedulerProvider> billingProvider,
      a_2<ErrorHandler> authProvider, a_2<EmptyRoute> userProvider,
      a_2<GetNotificationsUseCase> notificationProvider,
      a_2<StringResolver> profileProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
    this.settingsProvider = settingsProvider;
    this.billingProvider = billingProvider;
    this.authProvider = authProvider;
    this.userProvider = userProvider;
    this.notificationProvider = notificationProvider;
    this.profileProvider = profileProvider;
  }

  /**
   * Static entry point that takes the same ten providers in the same order as the constructor.
   */
  public static MainPresenterFactory create(
      a_2<LogoutUseCase> interactorProvider,
      a_2<ProfileLoadUseCase> schedulerProvider,
      a_2<ScheduleApi> routerProvider,
      a_2<UnreadCountUseCase> analyticsProvider,
      a_2<AnalyticsTracker> settingsProvider,
      a_2<SchedulerProvider> billingProvider,
      a_2<ErrorHandler> authProvider, a_2<EmptyRoute> userProvider,
      a_2<GetNotificationsUseCase> notificationProvider,
      a_2<StringResolver> profileProvider) {
    return new MainPresenterFactory(interactorProvider, schedulerProvider, routerProvider, analyticsProvider, settingsProvider, billingProvider, authProvider, userProvider, notificationProvider, profileProvider);
  }

  /**
   * Takes only the four constructor dependencies; the other six are not set on the result here.
   */
  public static MainPresenter provideMainPresenter(LogoutUseCase interactor,
      ProfileLoadUseCase scheduler, ScheduleApi router, UnreadCountUseCase analytics) {
    return new MainPresenter(interactor, scheduler, router, analytics);
  }

  @Override
  public MainPresenter get() {
    MainPresenter instance = provideMainPresenter(interactorProvider.get(), schedulerProvider.get(), routerProvider.get(), analyticsProvider.get());
    // The presenter is injected after construction, so its constructor must not use these six
    // dependencies.
    MembersInjectors.injectAnalyticsTracker(instance, settingsProvider.get());
    MembersInjectors.injectSchedulerProvider(instance, billingProvider.get());
    MembersInjectors.injectErrorHandler(instance, authProvider.get());
    ReceiversInjector.injectEmptyRoute(instance, userProvider.get());
    ReceiversInjector.injectGetNotificationsUseCase(instance, notificationProvider.get());
    ReceiversInjector.injectStringResolver(instance, profileProvider.get());
    return instance;
  }
}
