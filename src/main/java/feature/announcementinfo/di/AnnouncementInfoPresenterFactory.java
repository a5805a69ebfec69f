/*
 * Dagger factory that builds an AnnouncementInfoPresenter on each get call. The announcement id,
 * message API and homework mapper come from their providers and go to the constructor. The
 * disposables, schedulers and error handler are then set through MembersInjectors, and the route,
 * notifications use case and string resolver through ReceiversInjector. The instance is returned
 * only after all six setters have run. create and the constructor only store the nine providers;
 * nothing is fetched before get.
 */
package feature.announcementinfo.di;

import app.diary.mapper.HomeworkViewMapper;
import app.error.ErrorHandler;
import app.navigation.screens.EmptyRoute;
import app.remote.MessageApi;
import app.remote.StringResolver;

import com.tornetra.client.feature.announcementInfo.presenter.AnnouncementInfoPresenter;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import notification.usecase.GetNotificationsUseCase;

import schedulers.SchedulerProvider;

import ui.injection.MembersInjectors;
import ui.injection.ReceiversInjector;

/**
 * Builds an AnnouncementInfoPresenter: three providers feed the constructor, six are set on the new
 * instance afterwards.
 */
public final class AnnouncementInfoPresenterFactory implements Factory<AnnouncementInfoPresenter> {
  /**
   * Supplies the id of the announcement to show; read once per presenter built.
   */
  public final Provider<String> announcementIdProvider;

  public final Provider<MessageApi> repositoryProvider;

  public final Provider<HomeworkViewMapper> mapperProvider;

  public final Provider<CompositeDisposable> disposablesProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<ErrorHandler> errorHandlerProvider;

  public final Provider<EmptyRoute> routerProvider;

  public final Provider<GetNotificationsUseCase> notificationsProvider;

  public final Provider<StringResolver> stringResolverProvider;

  /**
   * Stores the providers without calling any of them, so building the factory builds no
   * dependency.
   */
  public AnnouncementInfoPresenterFactory(Provider<String> announcementIdProvider, Provider<MessageApi> repositoryProvider, Provider<HomeworkViewMapper> mapperProvider, Provider<CompositeDisposable> disposablesProvider, Provider<SchedulerProvider> schedulerProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<EmptyRoute> routerProvider, Provider<GetNotificationsUseCase> notificationsProvider, Provider<StringResolver> stringResolverProvider) {
    this.announcementIdProvider = announcementIdProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.disposablesProvider = disposablesProvider;
    this.schedulerProvider = schedulerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.routerProvider = routerProvider;
    this.notificationsProvider = notificationsProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  /**
   * Same as the constructor; it calls no provider.
   */
  public static AnnouncementInfoPresenterFactory create(Provider<String> announcementIdProvider, Provider<MessageApi> repositoryProvider, Provider<HomeworkViewMapper> mapperProvider, Provider<CompositeDisposable> disposablesProvider, Provider<SchedulerProvider> schedulerProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<EmptyRoute> routerProvider, Provider<GetNotificationsUseCase> notificationsProvider, Provider<StringResolver> stringResolverProvider) {
    return new AnnouncementInfoPresenterFactory(announcementIdProvider, repositoryProvider, mapperProvider, disposablesProvider, schedulerProvider, errorHandlerProvider, routerProvider, notificationsProvider, stringResolverProvider);
  }

  /**
   * Uses only the three constructor arguments. A presenter built here alone has none of the other
   * six dependencies set, since get sets them afterwards.
   */
  public static AnnouncementInfoPresenter newInstance(String announcementId, MessageApi repository, HomeworkViewMapper mapper) {
    return new AnnouncementInfoPresenter(announcementId, repository, mapper);
  }

  @Override
  public AnnouncementInfoPresenter get() {
    // Every provider is read once per get, so a provider that returns new objects gives each
    // presenter its own.
    AnnouncementInfoPresenter instance = newInstance(announcementIdProvider.get(), repositoryProvider.get(), mapperProvider.get());
    // These values are set after construction, so none of the six is available inside the
    // presenter's constructor.
    MembersInjectors.injectDisposables(instance, disposablesProvider.get());
    MembersInjectors.injectSchedulerProvider(instance, schedulerProvider.get());
    MembersInjectors.injectErrorHandler(instance, errorHandlerProvider.get());
    ReceiversInjector.injectEmptyRoute(instance, routerProvider.get());
    ReceiversInjector.injectGetNotificationsUseCase(instance, notificationsProvider.get());
    ReceiversInjector.injectStringResolver(instance, stringResolverProvider.get());
    return instance;
  }
}
