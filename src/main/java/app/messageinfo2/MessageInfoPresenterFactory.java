/*
 * Dagger factory for MessageInfoPresenter that holds eleven providers. Each get() call takes one
 * value from every provider, builds a new presenter from the first five through its constructor,
 * and then sets the other six through static MembersInjectors and ReceiversInjector methods. The
 * constructor step has to come first because the presenter must exist before members can be set,
 * so those six members are still unset while the constructor runs. create builds the factory, and
 * newPresenter performs only the constructor step.
 */
package app.messageinfo2;

import com.tornetra.client.feature.messageinfo.presenter.MessageInfoPresenter;

import app.datetime.DateFormatter;
import app.diary.mapper.TaskViewMapper;
import app.error.ErrorHandler;
import app.message.usecase.GetMessageFolder;
import app.navigation.screens.EmptyRoute;
import app.remote.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

import ui.injection.MembersInjectors;
import ui.injection.ReceiversInjector;

import io.reactivex.disposables.CompositeDisposable;

import messages.MessageFolderType;

import notification.usecase.GetNotificationsUseCase;

import schedulers.SchedulerProvider;

public final class MessageInfoPresenterFactory implements Factory<MessageInfoPresenter> {
  /**
   * The factory stores providers rather than their values, so nothing is resolved until get()
   * runs. Identify each field by its generic type: for example, sessionProvider supplies the
   * MessageFolderType and profileProvider supplies the DateFormatter.
   */
  public final Provider<String> idProvider;

  public final Provider<MessageFolderType> sessionProvider;

  public final Provider<GetMessageFolder> apiProvider;

  public final Provider<TaskViewMapper> schoolProvider;

  public final Provider<DateFormatter> profileProvider;

  public final Provider<CompositeDisposable> messageProvider;

  public final Provider<SchedulerProvider> attachmentProvider;

  public final Provider<ErrorHandler> fileProvider;

  public final Provider<EmptyRoute> routerProvider;

  public final Provider<GetNotificationsUseCase> analyticsProvider;

  public final Provider<StringResolver> errorHandlerProvider;

  public MessageInfoPresenterFactory(Provider<String> idProvider, Provider<MessageFolderType> sessionProvider, Provider<GetMessageFolder> apiProvider, Provider<TaskViewMapper> schoolProvider, Provider<DateFormatter> profileProvider, Provider<CompositeDisposable> messageProvider, Provider<SchedulerProvider> attachmentProvider, Provider<ErrorHandler> fileProvider, Provider<EmptyRoute> routerProvider, Provider<GetNotificationsUseCase> analyticsProvider, Provider<StringResolver> errorHandlerProvider) {
    this.idProvider = idProvider;
    this.sessionProvider = sessionProvider;
    this.apiProvider = apiProvider;
    this.schoolProvider = schoolProvider;
    this.profileProvider = profileProvider;
    this.messageProvider = messageProvider;
    this.attachmentProvider = attachmentProvider;
    this.fileProvider = fileProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Static equivalent of the constructor. Each call returns a new factory over the given provider
   * objects, taking them in the same argument order.
   */
  public static MessageInfoPresenterFactory create(Provider<String> idProvider, Provider<MessageFolderType> sessionProvider, Provider<GetMessageFolder> apiProvider, Provider<TaskViewMapper> schoolProvider, Provider<DateFormatter> profileProvider, Provider<CompositeDisposable> messageProvider, Provider<SchedulerProvider> attachmentProvider, Provider<ErrorHandler> fileProvider, Provider<EmptyRoute> routerProvider, Provider<GetNotificationsUseCase> analyticsProvider, Provider<StringResolver> errorHandlerProvider) {
    return new MessageInfoPresenterFactory(idProvider, sessionProvider, apiProvider, schoolProvider, profileProvider, messageProvider, attachmentProvider, fileProvider, routerProvider, analyticsProvider, errorHandlerProvider);
  }

  /**
   * Passes its arguments straight to the constructor, so a presenter made here has none of the six
   * members that get() injects afterwards.
   */
  public static MessageInfoPresenter newPresenter(String id, MessageFolderType type,
      GetMessageFolder apiProvider, TaskViewMapper schoolProvider, DateFormatter sessionProvider) {
    return new MessageInfoPresenter(id, type, apiProvider, schoolProvider, sessionProvider);
  }

  @Override
  public MessageInfoPresenter get() {
    // Arguments follow constructor order: id, folder type, GetMessageFolder, TaskViewMapper,
    // DateFormatter. Every provider is read on every call, so whether a value is shared or new
    // depends on that provider.
    MessageInfoPresenter instance = newPresenter(idProvider.get(), sessionProvider.get(), apiProvider.get(), schoolProvider.get(), profileProvider.get());
    // Three members go through MembersInjectors and three through ReceiversInjector. Each call
    // takes the new instance and one value just obtained from its provider.
    MembersInjectors.injectDisposables(instance, messageProvider.get());
    MembersInjectors.injectSchedulerProvider(instance, attachmentProvider.get());
    MembersInjectors.injectErrorHandler(instance, fileProvider.get());
    ReceiversInjector.injectEmptyRoute(instance, routerProvider.get());
    ReceiversInjector.injectGetNotificationsUseCase(instance, analyticsProvider.get());
    ReceiversInjector.injectStringResolver(instance, errorHandlerProvider.get());
    return instance;
  }
}
