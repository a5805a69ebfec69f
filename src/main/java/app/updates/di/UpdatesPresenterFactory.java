/*
 * Dagger Factory that assembles an UpdatesPresenter from thirteen providers. get() resolves ten of
 * them for the constructor through provideUpdatesPresenter. It then fills three more members on
 * the finished instance through MembersInjectors. Each call builds a new presenter and asks every
 * provider again.
 */
package app.updates.di;

import com.tornetra.client.feature.updates.presenter.UpdatesPresenter;

import ui.injection.MembersInjectors;
import app.diary.mapper.EntryMapper;
import app.diary.mapper.PeriodFormatter;
import app.error.ErrorHandler;
import app.navigation.screens.EmptyRoute;
import app.paging.PageDelegate;
import app.profile.SchoolUrlUseCase;
import app.remote.PreferenceStore;
import schedulers.SchedulerProvider;
import selection.FindSelectedItem;
import app.updates.GetUpdatesUseCase;
import app.viewmodel.UpdateViewModel;

import students.usecase.GetStudentsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UpdatesPresenterFactory implements Factory<UpdatesPresenter> {
  /**
   * Field names do not match the types they supply: router yields a GetStudentsUseCase and
   * resources a PreferenceStore. Wiring follows position, not name.
   */
  public final Provider<GetStudentsUseCase> router;

  public final Provider<PreferenceStore> resources;

  public final Provider<PeriodFormatter> analytics;

  public final Provider<FindSelectedItem> settings;

  public final Provider<EmptyRoute> userSession;

  public final Provider<SchoolUrlUseCase> updatesRepository;

  public final Provider<GetUpdatesUseCase> messagesRepository;

  public final Provider<PageDelegate<UpdateViewModel>> pagedDataSource;

  public final Provider<EntryMapper> notificationsRepository;

  public final Provider<ErrorHandler> errorHandler;

  /**
   * eventBus supplies the CompositeDisposable for injectDisposables, and logger supplies the
   * SchedulerProvider for injectSchedulerProvider.
   */
  public final Provider<CompositeDisposable> eventBus;

  public final Provider<SchedulerProvider> logger;

  /**
   * A second ErrorHandler provider, separate from errorHandler: errorHandler goes to the
   * constructor and this one is member-injected, so the two may give different instances depending
   * on their bindings.
   */
  public final Provider<ErrorHandler> featureToggles;

  public UpdatesPresenterFactory(Provider<GetStudentsUseCase> router,
      Provider<PreferenceStore> resources,
      Provider<PeriodFormatter> analytics, Provider<FindSelectedItem> settings,
      Provider<EmptyRoute> userSession,
      Provider<SchoolUrlUseCase> updatesRepository,
      Provider<GetUpdatesUseCase> messagesRepository,
      Provider<PageDelegate<UpdateViewModel>> pagedDataSource,
      Provider<EntryMapper> notificationsRepository,
      Provider<ErrorHandler> errorHandler, Provider<CompositeDisposable> eventBus,
      Provider<SchedulerProvider> logger,
      Provider<ErrorHandler> featureToggles) {
    this.router = router;
    this.resources = resources;
    this.analytics = analytics;
    this.settings = settings;
    this.userSession = userSession;
    this.updatesRepository = updatesRepository;
    this.messagesRepository = messagesRepository;
    this.pagedDataSource = pagedDataSource;
    this.notificationsRepository = notificationsRepository;
    this.errorHandler = errorHandler;
    this.eventBus = eventBus;
    this.logger = logger;
    this.featureToggles = featureToggles;
  }

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public static UpdatesPresenterFactory create(
      Provider<GetStudentsUseCase> router,
      Provider<PreferenceStore> resources,
      Provider<PeriodFormatter> analytics, Provider<FindSelectedItem> settings,
      Provider<EmptyRoute> userSession,
      Provider<SchoolUrlUseCase> updatesRepository,
      Provider<GetUpdatesUseCase> messagesRepository,
      Provider<PageDelegate<UpdateViewModel>> pagedDataSource,
      Provider<EntryMapper> notificationsRepository,
      Provider<ErrorHandler> errorHandler, Provider<CompositeDisposable> eventBus,
      Provider<SchedulerProvider> logger,
      Provider<ErrorHandler> featureToggles) {
    return new UpdatesPresenterFactory(router, resources, analytics, settings, userSession,
        updatesRepository, messagesRepository, pagedDataSource, notificationsRepository,
        errorHandler, eventBus, logger, featureToggles);
  }

  /**
   * Takes the ten constructor arguments in the same order as the fields; the three member-injected
   * values are not part of it.
   */
  public static UpdatesPresenter provideUpdatesPresenter(GetStudentsUseCase router,
      PreferenceStore resources, PeriodFormatter analytics, FindSelectedItem settings,
      EmptyRoute userSession, SchoolUrlUseCase updatesRepository,
      GetUpdatesUseCase messagesRepository, PageDelegate<UpdateViewModel> pagedDataSource,
      EntryMapper notificationsRepository, ErrorHandler errorHandler) {
    return new UpdatesPresenter(router, resources, analytics, settings, userSession,
        updatesRepository, messagesRepository, pagedDataSource, notificationsRepository,
        errorHandler);
  }

  @Override
  public UpdatesPresenter get() {
    // Each provider is called here, in declaration order, every time get() runs.
    UpdatesPresenter instance = provideUpdatesPresenter(router.get(), resources.get(),
        analytics.get(), settings.get(), userSession.get(), updatesRepository.get(),
        messagesRepository.get(), pagedDataSource.get(), notificationsRepository.get(),
        errorHandler.get());
    // Member injection happens only after construction, so the presenter's constructor cannot use
    // the disposables, the scheduler provider or the second error handler; the three calls set
    // them in this order.
    MembersInjectors.injectDisposables(instance, eventBus.get());
    MembersInjectors.injectSchedulerProvider(instance, logger.get());
    MembersInjectors.injectErrorHandler(instance, featureToggles.get());
    return instance;
  }
}
