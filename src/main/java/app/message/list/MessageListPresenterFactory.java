package app.message.list;

import com.tornetra.client.feature.messageList.presenter.MessageListPresenter;

import app.diary.mapper.TaskViewMapper;

import app.viewmodel.MessageViewModel;

import if_.a_2;

import app.navigation.screens.EmptyRoute;

import app.message.model.MessageFolderType;

import app.remote.StringResolver;

import app.message.usecase.GetMessageList;
import app.message.usecase.ObserveHasUnread;
import app.message.usecase.ObserveMessagesByType;

import app.analytics.AnalyticsTracker;

import app.scheduler.SchedulerProvider;

import app.error.ErrorHandler;

import app.paging.PageDelegate;

import app.mvp.presenter.MembersInjectors;

/**
 * Creates a new presenter on every get(). The eight providers are passed to the constructor, and
 * the last three are set as members afterwards.
 */
public final class MessageListPresenterFactory implements fe.c_2<MessageListPresenter> {
  /**
   * Field names do not describe the provided types. The position in the constructor decides which
   * value goes where, so keep the argument order matched to the MessageListPresenter constructor.
   */
  public final a_2<EmptyRoute> userProvider;

  public final a_2<MessageFolderType> folderProvider;

  public final a_2<GetMessageList> messageServiceProvider;

  public final a_2<ObserveMessagesByType> attachmentServiceProvider;

  public final a_2<ObserveHasUnread> settingsProvider;

  public final a_2<PageDelegate<MessageViewModel>> eventBusProvider;

  public final a_2<TaskViewMapper> dateFormatterProvider;

  public final a_2<StringResolver> routerProvider;

  public final a_2<AnalyticsTracker> analyticsProvider;

  public final a_2<SchedulerProvider> resourceProvider;

  public final a_2<ErrorHandler> preferencesProvider;

  public MessageListPresenterFactory(
      a_2<EmptyRoute> userProvider,
      a_2<MessageFolderType> folderProvider,
      a_2<GetMessageList> messageServiceProvider,
      a_2<ObserveMessagesByType> attachmentServiceProvider,
      a_2<ObserveHasUnread> settingsProvider,
      a_2<PageDelegate<MessageViewModel>> eventBusProvider,
      a_2<TaskViewMapper> dateFormatterProvider,
      a_2<StringResolver> routerProvider,
      a_2<AnalyticsTracker> analyticsProvider,
      a_2<SchedulerProvider> resourceProvider,
      a_2<ErrorHandler> preferencesProvider) {
    this.userProvider = userProvider;
    this.folderProvider = folderProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.attachmentServiceProvider = attachmentServiceProvider;
    this.settingsProvider = settingsProvider;
    this.eventBusProvider = eventBusProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
    this.resourceProvider = resourceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MessageListPresenterFactory create(
      a_2<EmptyRoute> userProvider,
      a_2<MessageFolderType> folderProvider,
      a_2<GetMessageList> messageServiceProvider,
      a_2<ObserveMessagesByType> attachmentServiceProvider,
      a_2<ObserveHasUnread> settingsProvider,
      a_2<PageDelegate<MessageViewModel>> eventBusProvider,
      a_2<TaskViewMapper> dateFormatterProvider,
      a_2<StringResolver> routerProvider,
      a_2<AnalyticsTracker> analyticsProvider,
      a_2<SchedulerProvider> resourceProvider,
      a_2<ErrorHandler> preferencesProvider) {
    return new MessageListPresenterFactory(
        userProvider,
        folderProvider,
        messageServiceProvider,
        attachmentServiceProvider,
        settingsProvider,
        eventBusProvider,
        dateFormatterProvider,
        routerProvider,
        analyticsProvider,
        resourceProvider,
        preferencesProvider);
  }

  /**
   * Builds the presenter from constructor arguments only. The analytics, scheduler and
   * error-handler members are left unset, and callers must inject them separately.
   */
  public static MessageListPresenter newMessageListPresenter(
      EmptyRoute user,
      MessageFolderType folder,
      GetMessageList messageService,
      ObserveMessagesByType attachmentService,
      ObserveHasUnread settings,
      PageDelegate<MessageViewModel> eventBus,
      TaskViewMapper dateFormatter,
      StringResolver router) {
    return new MessageListPresenter(
        user,
        folder,
        messageService,
        attachmentService,
        settings,
        eventBus,
        dateFormatter,
        router);
  }

  /**
   * Every provider is queried on each call, so no dependency is cached by this factory.
   */
  @Override
  public MessageListPresenter get() {
    MessageListPresenter instance = newMessageListPresenter(
        userProvider.get(),
        folderProvider.get(),
        messageServiceProvider.get(),
        attachmentServiceProvider.get(),
        settingsProvider.get(),
        eventBusProvider.get(),
        dateFormatterProvider.get(),
        routerProvider.get());
    // Members are injected only after the constructor returns. Code that runs inside the
    // constructor cannot use these three members yet.
    MembersInjectors.injectAnalyticsTracker(instance, analyticsProvider.get());
    MembersInjectors.injectSchedulerProvider(instance, resourceProvider.get());
    MembersInjectors.injectErrorHandler(instance, preferencesProvider.get());
    return instance;
  }
}
