/*
 * Runs a paged list of messages for one folder type. loadMessages fetches one page of 20 at the
 * page delegate's current offset and hands it to the delegate, which is attached to the view state
 * on every attach. resetAndReload cancels the pending page, clears the view and starts again from
 * a reset delegate. From the first attach a change stream inserts or updates single messages, and
 * for the OUTCOME folder a second stream shows a success notice and reloads on each emission; both
 * go to the shared disposables, while the page request is tracked alone in messagesDisposable.
 */
package com.tornetra.client.feature.messageList.presenter;

import com.tornetra.client.base.BasePresenter;

import app.diary.entity.DataWithException;

import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import kotlin.Unit;

import io.reactivex.disposables.Disposable;

import app.mvp.views.ListView;

import app.diary.mapper.TaskViewMapper;

import feature.messageList.view.MessageListView;

import messages.MessageFolderType;
import app.message.entity.Message;

import app.message.usecase.GetMessageList;
import app.message.usecase.ObserveHasUnread;
import app.message.usecase.ObserveMessagesByType;

import moxy.InjectViewState;
import moxy.MvpView;

import app.navigation.screens.EmptyRoute;
import app.navigation.screens.MessageInfoScreen;

import app.notice.NoticeType;

import paging.PageDelegate;

import app.remote.StringResolver;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.MessageViewModel;

@InjectViewState
public final class MessageListPresenter extends BasePresenter<MessageListView> {

    public final EmptyRoute router;
    public final MessageFolderType messagesType;
    public final GetMessageList getMessagesUseCase;
    public final ObserveMessagesByType observeMessageChangesUseCase;
    public final ObserveHasUnread observeMessageSendingUseCase;
    /**
     * Owns paging: loadMessages reads getOffset, onPageLoaded runs on each successful response,
     * and updateData receives the pages that carry no exception.
     */
    public final PageDelegate<MessageViewModel> pageDelegate;
    public final TaskViewMapper messageMapper;
    public final StringResolver resourceRepository;

    /**
     * Holds only the latest page request so resetAndReload and onDestroy can cancel it; it is not
     * added to getDisposables.
     */
    public Disposable messagesDisposable;

    public MessageListPresenter(EmptyRoute router,
                                MessageFolderType messagesType,
                                GetMessageList getMessagesUseCase,
                                ObserveMessagesByType observeMessageChangesUseCase,
                                ObserveHasUnread observeMessageSendingUseCase,
                                PageDelegate<MessageViewModel> pageDelegate,
                                TaskViewMapper messageMapper,
                                StringResolver resourceRepository) {
        this.router = router;
        this.messagesType = messagesType;
        this.getMessagesUseCase = getMessagesUseCase;
        this.observeMessageChangesUseCase = observeMessageChangesUseCase;
        this.observeMessageSendingUseCase = observeMessageSendingUseCase;
        this.pageDelegate = pageDelegate;
        this.messageMapper = messageMapper;
        this.resourceRepository = resourceRepository;
    }

    public final void openMessage(MessageViewModel message) {
        Intrinsics.checkNotNullParameter(message, "message");

        // The screen is built from the message id plus this presenter's folder type.
        MessageInfoScreen screen = new MessageInfoScreen(message.getId(), this.messagesType);

        this.router.navigateTo(screen);
    }

    @Override
    public void attachView(MessageListView view) {
        super.attachView(view);
        PageDelegate<MessageViewModel> pageDelegate = this.pageDelegate;
        MvpView viewState = this.getViewState();

        Intrinsics.checkNotNullExpressionValue(viewState, "viewState");
        // Runs on every attach, not just the first, and passes the Moxy view state cast to
        // ListView rather than the raw view.
        pageDelegate.attachTo((ListView) viewState);
    }

    @Override
    public void onFirstViewAttach() {
        super.onFirstViewAttach();
        this.observeMessageChanges();
        // Only the OUTCOME folder listens to the second stream; other folders get change updates
        // alone.
        if (this.messagesType == MessageFolderType.OUTCOME) {
            this.observeMessageSending();
        }

    }

    public final void observeMessageChanges() {
        // Each emitted Message is mapped to a MessageViewModel on the io scheduler and applied one
        // by one on the ui scheduler.
        Observable changes = this.observeMessageChangesUseCase.execute(new ObserveMessagesByType.Params(this.messagesType))
                .map(message -> mapMessage((Message) message))
                .subscribeOn(getSchedulers().io())
                .observeOn(getSchedulers().ui());
        Intrinsics.checkNotNullExpressionValue(changes, "observeMessageChangesUse…bserveOn(schedulers.ui())");

        Function1 failure = new Function1() {
            @Override
            public Object invoke(Object P1) {
                Throwable it = (Throwable) P1;
                Intrinsics.checkNotNullParameter(it, "it");
                MessageListPresenter.this.getErrorHandler().handle(it);
                return Unit.INSTANCE;
            }
        };

        Function1 success = new Function1() {
            @Override
            public Object invoke(Object P1) {
                MessageViewModel message = (MessageViewModel) P1;
                MessageListView viewState = MessageListPresenter.this.getViewState();
                Intrinsics.checkNotNullExpressionValue(message, "it");
                // Single updates go straight to the view; the page delegate is not told about
                // them.
                viewState.insertOrUpdateMessage(message);
                return Unit.INSTANCE;
            }
        };
        // Completion is ignored; an error goes to the error handler and ends this stream's
        // subscription.
        DisposableKt.addTo(SubscribersKt.subscribeBy(changes, failure, () -> Unit.INSTANCE, success), getDisposables());
    }

    public final void observeMessageSending() {
        // The emitted values are never read; each item alone triggers the notice and a reload.
        Observable sending = this.observeMessageSendingUseCase.execute(new ObserveHasUnread.Params());
        Observable sendingInBackground = sending.subscribeOn(getSchedulers().io());
        Observable sendingOnUi = sendingInBackground.observeOn(getSchedulers().ui());
        Intrinsics.checkNotNullExpressionValue(sendingOnUi, "observeMessageSendingUse…bserveOn(schedulers.ui())");

        Function1 failure = new Function1() {
            @Override
            public Object invoke(Object P1) {
                Throwable it = (Throwable) P1;
                Intrinsics.checkNotNullParameter(it, "it");
                MessageListPresenter.this.getErrorHandler().handle(it);
                return Unit.INSTANCE;
            }
        };

        Function1 onWrap = new Function1() {
            @Override
            public Object invoke(Object P1) {
                MessageListPresenter presenter = MessageListPresenter.this;
                presenter.getViewState().showMessage(NoticeType.SUCCESS,
                        presenter.resourceRepository.getString(ru.tornetra.pridnestrovie.R.string.successful_sending_message));
                presenter.resetAndReload();
                return Unit.INSTANCE;
            }
        };

        DisposableKt.addTo(SubscribersKt.subscribeBy(sendingOnUi, failure, () -> Unit.INSTANCE, onWrap), getDisposables());

    }

    public final void resetAndReload() {
        // Disposing the pending page first keeps a late result from landing in the list just
        // cleared; the delegate must be reset before loadMessages, which reads its offset when
        // building the request.
        Disposable disposable = this.messagesDisposable;
        if (disposable != null) {
            disposable.dispose();
        }

        this.getViewState().clearData();
        this.pageDelegate.reset();
        this.loadMessages();
    }

    public final void loadMessages() {
        // Page size is fixed at 20, and the offset is read once, when the request is built, not
        // when it is subscribed.
        Single request = this.getMessagesUseCase.execute(new GetMessageList.Params(this.messagesType, false, 20, pageDelegate.getOffset()));
        // onPageLoaded runs on the io thread for every successful response, including one that
        // carries an exception, and before the mapping step.
        request = request.doOnSuccess(result -> resetPaging((DataWithException) result));
        request = request.map(result -> mapMessagePage((DataWithException) result));
        // The request and the cache work off the main thread (Room refuses the main thread).
        request = request.subscribeOn(getSchedulers().io());
        request = request.observeOn(getSchedulers().ui());
        request = request.doOnSubscribe(subscription -> onLoadStart((Disposable) subscription));
        Single messages = request.doFinally(() -> onLoadFinally());
        Intrinsics.checkNotNullExpressionValue(messages, "getMessagesUseCase.execu…viewState.hideLoading() }");

        Function1 failure = new Function1() {
            @Override
            public Object invoke(Object P1) {
                Throwable it = (Throwable) P1;
                Intrinsics.checkNotNullParameter(it, "it");
                // Errors from the request itself show nothing and leave the delegate untouched;
                // hideProgress still runs through doFinally.
                MessageListPresenter.this.getErrorHandler().handle(it);
                return Unit.INSTANCE;
            }
        };

        Function1 onWrap = new Function1() {
            @Override
            public Object invoke(Object P1) {
                DataWithException result = (DataWithException) P1;
                Throwable exception = result.getException();
                // A partial result goes straight to the view; a complete page goes through the paginator
                if (exception != null) {
                    MessageListPresenter presenter = MessageListPresenter.this;
                    presenter.getViewState().showItems((List) result.getData());
                    presenter.getErrorHandler().handle(exception);
                } else {
                    MessageListPresenter.getPageDelegate(MessageListPresenter.this).updateData((List) result.getData());
                }
                return Unit.INSTANCE;
            }
        };

        // Replaces the previous handle without disposing it, so after two loads in a row the first
        // can no longer be cancelled from here.
        this.messagesDisposable = SubscribersKt.subscribeBy(messages, failure, onWrap);
    }

    private void onLoadStart(Disposable disposable) {
        this.getViewState().showProgress();
    }

    private void onLoadFinally() {
        this.getViewState().hideProgress();
    }

    /**
     * Maps the data list with toTaskViewList and keeps the original exception, so the subscriber
     * can tell a partial page from a complete one.
     */
    private DataWithException mapMessagePage(DataWithException result) {
        return new DataWithException(this.messageMapper.toTaskViewList((List) result.getData()), (Throwable) result.getException());
    }

    private void resetPaging(DataWithException result) {
        this.pageDelegate.onPageLoaded();
    }

    private MessageViewModel mapMessage(Message message) {
        return this.messageMapper.toTaskView(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The page request was never added to getDisposables, so it is disposed here on its own.
        Disposable disposable = this.messagesDisposable;
        if (disposable != null) {
            disposable.dispose();
        }

    }

    /**
     * Static accessor that the anonymous success callback in loadMessages uses to reach
     * pageDelegate.
     */
    public static final PageDelegate getPageDelegate(MessageListPresenter presenter) {
        return presenter.pageDelegate;
    }

    public static final StringResolver getResourceRepository(MessageListPresenter presenter) {
        return presenter.resourceRepository;
    }

}
