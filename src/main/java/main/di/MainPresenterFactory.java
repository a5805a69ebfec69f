/*
 * Dagger factory that builds a MainPresenter. It passes four dependencies to the constructor and
 * injects six more into fields afterwards. create builds the factory from ten providers, and each
 * get call takes one value from every provider.
 */
package main.di;

import app.analytics.AnalyticsTracker;

import app.error.ErrorHandler;
import app.navigation.screens.EmptyRoute;
import app.profile.ProfileLoadUseCase;
import app.remote.ScheduleApi;
import app.remote.StringResolver;

import com.tornetra.client.feature.main.presenter.MainPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ui.injection.MembersInjectors;
import ui.injection.ReceiversInjector;

import auth.LogoutUseCase;

import notification.usecase.GetNotificationsUseCase;
import notification.usecase.UnreadCountUseCase;

import schedulers.SchedulerProvider;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  /**
   * The field names do not match the types they provide; for example, routerProvider supplies
   * ScheduleApi. Only the order of the constructor parameters decides which provider feeds which
   * slot.
   */
  public final Provider<LogoutUseCase> interactorProvider;

  public final Provider<ProfileLoadUseCase> schedulerProvider;

  public final Provider<ScheduleApi> routerProvider;

  public final Provider<UnreadCountUseCase> analyticsProvider;

  public final Provider<AnalyticsTracker> settingsProvider;

  public final Provider<SchedulerProvider> billingProvider;

  public final Provider<ErrorHandler> authProvider;

  public final Provider<EmptyRoute> userProvider;

  public final Provider<GetNotificationsUseCase> notificationProvider;

  public final Provider<StringResolver> profileProvider;

  public MainPresenterFactory(Provider<LogoutUseCase> interactorProvider,
      Provider<ProfileLoadUseCase> schedulerProvider,
      Provider<ScheduleApi> routerProvider,
      Provider<UnreadCountUseCase> analyticsProvider,
      Provider<AnalyticsTracker> settingsProvider,
      Provider<SchedulerProvider> billingProvider,
      Provider<ErrorHandler> authProvider, Provider<EmptyRoute> userProvider,
      Provider<GetNotificationsUseCase> notificationProvider,
      Provider<StringResolver> profileProvider) {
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

  public static MainPresenterFactory create(
      Provider<LogoutUseCase> interactorProvider,
      Provider<ProfileLoadUseCase> schedulerProvider,
      Provider<ScheduleApi> routerProvider,
      Provider<UnreadCountUseCase> analyticsProvider,
      Provider<AnalyticsTracker> settingsProvider,
      Provider<SchedulerProvider> billingProvider,
      Provider<ErrorHandler> authProvider, Provider<EmptyRoute> userProvider,
      Provider<GetNotificationsUseCase> notificationProvider,
      Provider<StringResolver> profileProvider) {
    return new MainPresenterFactory(interactorProvider, schedulerProvider, routerProvider, analyticsProvider, settingsProvider, billingProvider, authProvider, userProvider, notificationProvider, profileProvider);
  }

  /**
   * Covers only the constructor's four arguments. The other six dependencies are injected in get,
   * after construction.
   */
  public static MainPresenter provideMainPresenter(LogoutUseCase interactor,
      ProfileLoadUseCase scheduler, ScheduleApi router, UnreadCountUseCase analytics) {
    return new MainPresenter(interactor, scheduler, router, analytics);
  }

  @Override
  public MainPresenter get() {
    // Every get call asks each provider again. Whether the presenter receives new or shared
    // instances depends on how those providers are scoped.
    MainPresenter instance = provideMainPresenter(interactorProvider.get(), schedulerProvider.get(), routerProvider.get(), analyticsProvider.get());
    // Member injection runs after the constructor returns, so the presenter's constructor cannot
    // use these six values yet.
    MembersInjectors.injectAnalyticsTracker(instance, settingsProvider.get());
    MembersInjectors.injectSchedulerProvider(instance, billingProvider.get());
    MembersInjectors.injectErrorHandler(instance, authProvider.get());
    ReceiversInjector.injectEmptyRoute(instance, userProvider.get());
    ReceiversInjector.injectGetNotificationsUseCase(instance, notificationProvider.get());
    ReceiversInjector.injectStringResolver(instance, profileProvider.get());
    return instance;
  }
}
