/*
 * Builds AnnouncementsPresenter objects for Dagger. The factory holds one Provider per dependency,
 * and each get() call asks all eight providers for values. Five of those values go to the
 * presenter's constructor, and the remaining three are then set through MembersInjectors. The
 * static create method only wraps the providers into a factory. newInstance performs only the
 * constructor step, so a caller that uses it directly must supply the analytics tracker, scheduler
 * provider and error handler itself.
 */
package announcements;

import com.tornetra.client.feature.announcements.presenter.AnnouncementsPresenter;

import app.analytics.AnalyticsTracker;

import usecase.GetAnnouncementsUseCase;
import usecase.ObserveAnnouncementChangesUseCase;

import dagger.internal.Factory;

import app.error.ErrorHandler;

import javax.inject.Provider;

import app.diary.mapper.HomeworkViewMapper;

import paging.PageDelegate;

import ui.injection.MembersInjectors;

import schedulers.SchedulerProvider;

import app.navigation.screens.EmptyRoute;

import app.viewmodel.AnnouncementViewModel;

public final class AnnouncementsPresenterFactory
    implements Factory<AnnouncementsPresenter> {
  /**
   * Each field is a Provider rather than a value, so dependencies are resolved when get() runs,
   * not when the factory is built.
   */
  public final Provider<EmptyRoute> router;

  public final Provider<GetAnnouncementsUseCase> getAnnouncementsUseCase;

  public final Provider<PageDelegate<AnnouncementViewModel>> pageDelegate;

  public final Provider<HomeworkViewMapper> announcementMapper;

  public final Provider<ObserveAnnouncementChangesUseCase> observeAnnouncementChangesUseCase;

  public final Provider<AnalyticsTracker> analyticsTracker;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<ErrorHandler> errorHandler;

  public AnnouncementsPresenterFactory(Provider<EmptyRoute> router,
      Provider<GetAnnouncementsUseCase> getAnnouncementsUseCase,
      Provider<PageDelegate<AnnouncementViewModel>> pageDelegate,
      Provider<HomeworkViewMapper> announcementMapper,
      Provider<ObserveAnnouncementChangesUseCase> observeAnnouncementChangesUseCase,
      Provider<AnalyticsTracker> analyticsTracker,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ErrorHandler> errorHandler) {
    this.router = router;
    this.getAnnouncementsUseCase = getAnnouncementsUseCase;
    this.pageDelegate = pageDelegate;
    this.announcementMapper = announcementMapper;
    this.observeAnnouncementChangesUseCase = observeAnnouncementChangesUseCase;
    this.analyticsTracker = analyticsTracker;
    this.schedulerProvider = schedulerProvider;
    this.errorHandler = errorHandler;
  }

  /**
   * The constructor call has to come first because the three member injections need an existing
   * instance. Each call asks every provider again and builds a new presenter.
   */
  @Override
  public AnnouncementsPresenter get() {
    AnnouncementsPresenter instance = newInstance(this.router.get(), this.getAnnouncementsUseCase.get(), this.pageDelegate.get(), this.announcementMapper.get(), this.observeAnnouncementChangesUseCase.get());
    MembersInjectors.injectAnalyticsTracker(instance, this.analyticsTracker.get());
    MembersInjectors.injectSchedulerProvider(instance, this.schedulerProvider.get());
    MembersInjectors.injectErrorHandler(instance, this.errorHandler.get());
    return instance;
  }

  /**
   * Static entry point that only stores the given providers; nothing is resolved until get() is
   * called.
   */
  public static AnnouncementsPresenterFactory create(
      Provider<EmptyRoute> router,
      Provider<GetAnnouncementsUseCase> getAnnouncementsUseCase,
      Provider<PageDelegate<AnnouncementViewModel>> pageDelegate,
      Provider<HomeworkViewMapper> announcementMapper,
      Provider<ObserveAnnouncementChangesUseCase> observeAnnouncementChangesUseCase,
      Provider<AnalyticsTracker> analyticsTracker,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ErrorHandler> errorHandler) {
    return new AnnouncementsPresenterFactory(router, getAnnouncementsUseCase, pageDelegate, announcementMapper, observeAnnouncementChangesUseCase, analyticsTracker, schedulerProvider, errorHandler);
  }

  /**
   * Uses only the five constructor dependencies. It does not set the tracker, scheduler provider
   * or error handler, which get() adds through MembersInjectors afterwards.
   */
  public static AnnouncementsPresenter newInstance(EmptyRoute router,
      GetAnnouncementsUseCase getAnnouncementsUseCase,
      PageDelegate<AnnouncementViewModel> pageDelegate,
      HomeworkViewMapper announcementMapper,
      ObserveAnnouncementChangesUseCase observeAnnouncementChangesUseCase) {
    return new AnnouncementsPresenter(router, getAnnouncementsUseCase, pageDelegate, announcementMapper, observeAnnouncementChangesUseCase);
  }
}
