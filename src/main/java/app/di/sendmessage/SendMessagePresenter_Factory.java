/*
 * Builds a SendMessagePresenter in two phases. Seven providers feed the constructor through
 * newInstance, and six more supply members set afterwards through MembersInjectors and
 * ReceiversInjector. Each get() asks all thirteen providers exactly once and returns a new
 * presenter, since nothing is cached. The constructor, create() and get() use the same provider
 * order, so adding a dependency means changing all three together.
 */
package app.di.sendmessage;

import app.diary.mapper.AuthorViewMapper;
import app.error.ErrorHandler;
import app.message.usecase.SendNewMessage;
import app.message.usecase.SendReply;
import app.navigation.screens.EmptyRoute;
import ui.injection.MembersInjectors;
import ui.injection.ReceiversInjector;
import app.remote.AccountApi;
import app.remote.AttachmentApi;
import app.remote.FileApi;
import app.remote.StringResolver;
import schedulers.SchedulerProvider;
import app.viewmodel.MessageState;
import com.tornetra.client.feature.sendmessage.presenter.SendMessagePresenter;
import dagger.internal.Factory;
import javax.inject.Provider;
import io.reactivex.disposables.CompositeDisposable;
import notification.usecase.GetNotificationsUseCase;

public final class SendMessagePresenter_Factory implements Factory<SendMessagePresenter> {
  /**
   * The first seven provider fields, down to analyticsProvider, go to the constructor in
   * declaration order. The six from draftProvider on supply injected members.
   */
  public final Provider<AttachmentApi> messageSenderProvider;

  public final Provider<AccountApi> recipientsProvider;

  public final Provider<FileApi> validatorProvider;

  public final Provider<SendNewMessage> routerProvider;

  public final Provider<SendReply> interactorProvider;

  public final Provider<MessageState> listenerProvider;

  public final Provider<AuthorViewMapper> analyticsProvider;

  public final Provider<CompositeDisposable> draftProvider;

  public final Provider<SchedulerProvider> attachmentProvider;

  /**
   * parserRegistryProvider yields the ErrorHandler for injectErrorHandler, and navigatorProvider
   * yields the EmptyRoute for injectEmptyRoute.
   */
  public final Provider<ErrorHandler> parserRegistryProvider;

  public final Provider<EmptyRoute> navigatorProvider;

  public final Provider<GetNotificationsUseCase> errorMapperProvider;

  public final Provider<StringResolver> repositoryProvider;

  /**
   * Only stores the providers. None is called until get(), and no provider is checked for null
   * here.
   */
  public SendMessagePresenter_Factory(Provider<AttachmentApi> messageSenderProvider,
      Provider<AccountApi> recipientsProvider,
      Provider<FileApi> validatorProvider,
      Provider<SendNewMessage> routerProvider,
      Provider<SendReply> interactorProvider,
      Provider<MessageState> listenerProvider,
      Provider<AuthorViewMapper> analyticsProvider,
      Provider<CompositeDisposable> draftProvider,
      Provider<SchedulerProvider> attachmentProvider,
      Provider<ErrorHandler> parserRegistryProvider,
      Provider<EmptyRoute> navigatorProvider,
      Provider<GetNotificationsUseCase> errorMapperProvider,
      Provider<StringResolver> repositoryProvider) {
    this.messageSenderProvider = messageSenderProvider;
    this.recipientsProvider = recipientsProvider;
    this.validatorProvider = validatorProvider;
    this.routerProvider = routerProvider;
    this.interactorProvider = interactorProvider;
    this.listenerProvider = listenerProvider;
    this.analyticsProvider = analyticsProvider;
    this.draftProvider = draftProvider;
    this.attachmentProvider = attachmentProvider;
    this.parserRegistryProvider = parserRegistryProvider;
    this.navigatorProvider = navigatorProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendMessagePresenter get() {
    // The seven constructor values are fetched left to right in field order. The injections below
    // need the built instance, so construction has to come first.
    SendMessagePresenter instance = newInstance(messageSenderProvider.get(), recipientsProvider.get(), validatorProvider.get(), routerProvider.get(), interactorProvider.get(), listenerProvider.get(), analyticsProvider.get());
    // These three members go through MembersInjectors: disposables, scheduler provider and error
    // handler.
    MembersInjectors.injectDisposables(instance, draftProvider.get());
    MembersInjectors.injectSchedulerProvider(instance, attachmentProvider.get());
    MembersInjectors.injectErrorHandler(instance, parserRegistryProvider.get());
    // ReceiversInjector then sets the last three members on the same instance. get() returns the
    // presenter only after all six injections have run.
    ReceiversInjector.injectEmptyRoute(instance, navigatorProvider.get());
    ReceiversInjector.injectGetNotificationsUseCase(instance, errorMapperProvider.get());
    ReceiversInjector.injectStringResolver(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Takes the same thirteen providers, in the same order as the constructor, and stores them
   * without calling any.
   */
  public static SendMessagePresenter_Factory create(
      Provider<AttachmentApi> messageSenderProvider,
      Provider<AccountApi> recipientsProvider,
      Provider<FileApi> validatorProvider,
      Provider<SendNewMessage> routerProvider,
      Provider<SendReply> interactorProvider,
      Provider<MessageState> listenerProvider,
      Provider<AuthorViewMapper> analyticsProvider,
      Provider<CompositeDisposable> draftProvider,
      Provider<SchedulerProvider> attachmentProvider,
      Provider<ErrorHandler> parserRegistryProvider,
      Provider<EmptyRoute> navigatorProvider,
      Provider<GetNotificationsUseCase> errorMapperProvider,
      Provider<StringResolver> repositoryProvider) {
    return new SendMessagePresenter_Factory(messageSenderProvider, recipientsProvider, validatorProvider, routerProvider, interactorProvider, listenerProvider, analyticsProvider, draftProvider, attachmentProvider, parserRegistryProvider, navigatorProvider, errorMapperProvider, repositoryProvider);
  }

  /**
   * Builds the presenter from seven values only. The six members that get() injects afterwards are
   * not set here, so a direct caller receives a presenter without them.
   */
  public static SendMessagePresenter newInstance(AttachmentApi messageSender,
      AccountApi recipients, FileApi validator, SendNewMessage router,
      SendReply interactor, MessageState listener, AuthorViewMapper analytics) {
    return new SendMessagePresenter(messageSender, recipients, validator, router, interactor, listener, analytics);
  }
}
