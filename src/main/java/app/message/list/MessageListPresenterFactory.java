/*
 * Dagger factory that builds a MessageListPresenter from eleven providers: eight values go to the
 * constructor and three are set afterwards through MembersInjectors. The constructor and create
 * only store the providers, and nothing is fetched until get runs. Each get call asks every
 * provider once and returns a new presenter, while newMessageListPresenter builds one from values
 * that are already resolved.
 */
package app.message.list;

import com.tornetra.client.feature.messageList.presenter.MessageListPresenter;

import app.diary.mapper.TaskViewMapper;

import app.viewmodel.MessageViewModel;

import javax.inject.Provider;

import app.navigation.screens.EmptyRoute;

import messages.MessageFolderType;

import app.remote.StringResolver;

import app.message.usecase.GetMessageList;
import app.message.usecase.ObserveHasUnread;
import app.message.usecase.ObserveMessagesByType;

import app.analytics.AnalyticsTracker;

import schedulers.SchedulerProvider;

import app.error.ErrorHandler;

import paging.PageDelegate;

import ui.injection.MembersInjectors;
import dagger.internal.Factory;

public final class MessageListPresenterFactory implements Factory<MessageListPresenter> {
  /**
   * Each provider is matched to its presenter argument by position, not by name, so the argument
   * order in get must follow the parameters of newMessageListPresenter.
   */
  public final Provider<EmptyRoute> userProvider;

  public final Provider<MessageFolderType> folderProvider;

  public final Provider<GetMessageList> messageServiceProvider;

  public final Provider<ObserveMessagesByType> attachmentServiceProvider;

  public final Provider<ObserveHasUnread> settingsProvider;

  public final Provider<PageDelegate<MessageViewModel>> eventBusProvider;

  public final Provider<TaskViewMapper> dateFormatterProvider;

  public final Provider<StringResolver> routerProvider;

  /**
   * This field and the two after it feed member injection rather than the constructor.
   */
  public final Provider<AnalyticsTracker> analyticsProvider;

  public final Provider<SchedulerProvider> resourceProvider;

  public final Provider<ErrorHandler> preferencesProvider;

  public MessageListPresenterFactory(
      Provider<EmptyRoute> userProvider,
      Provider<MessageFolderType> folderProvider,
      Provider<GetMessageList> messageServiceProvider,
      Provider<ObserveMessagesByType> attachmentServiceProvider,
      Provider<ObserveHasUnread> settingsProvider,
      Provider<PageDelegate<MessageViewModel>> eventBusProvider,
      Provider<TaskViewMapper> dateFormatterProvider,
      Provider<StringResolver> routerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<SchedulerProvider> resourceProvider,
      Provider<ErrorHandler> preferencesProvider) {
    // Stores providers without calling get, so building the factory resolves no dependency, and
    // each get resolves them afresh.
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

  /**
   * Only forwards to the constructor, and no provider is read here.
   */
  public static MessageListPresenterFactory create(
      Provider<EmptyRoute> userProvider,
      Provider<MessageFolderType> folderProvider,
      Provider<GetMessageList> messageServiceProvider,
      Provider<ObserveMessagesByType> attachmentServiceProvider,
      Provider<ObserveHasUnread> settingsProvider,
      Provider<PageDelegate<MessageViewModel>> eventBusProvider,
      Provider<TaskViewMapper> dateFormatterProvider,
      Provider<StringResolver> routerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<SchedulerProvider> resourceProvider,
      Provider<ErrorHandler> preferencesProvider) {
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
   * Builds a presenter from values the caller has already resolved; unlike get, it performs none
   * of the three member injections.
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

  @Override
  public MessageListPresenter get() {
    // Calls each constructor provider exactly once per get, so a provider that creates new objects
    // gives every presenter its own instances.
    MessageListPresenter instance = newMessageListPresenter(
        userProvider.get(),
        folderProvider.get(),
        messageServiceProvider.get(),
        attachmentServiceProvider.get(),
        settingsProvider.get(),
        eventBusProvider.get(),
        dateFormatterProvider.get(),
        routerProvider.get());
    // These three values are fetched and set only after the constructor returns, so the
    // presenter's constructor does not receive them.
    MembersInjectors.injectAnalyticsTracker(instance, analyticsProvider.get());
    MembersInjectors.injectSchedulerProvider(instance, resourceProvider.get());
    MembersInjectors.injectErrorHandler(instance, preferencesProvider.get());
    // If any provider or injection throws, the exception propagates and no presenter is returned.
    return instance;
  }
}
