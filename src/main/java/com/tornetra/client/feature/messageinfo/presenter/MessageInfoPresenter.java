/*
 * Loads a single message by id and folder type when the first view attaches, converts it to a
 * MessageViewModel, keeps it in `message` and shows it, with progress shown for the length of the
 * load. A result may carry both data and an exception; the data is still displayed and the
 * exception goes to the error handler. The stored message later fills the reply and sent-message
 * screens, whose builders fall back to null fields while nothing has loaded yet.
 */
package com.tornetra.client.feature.messageinfo.presenter;

import com.tornetra.client.base.BaseNotificationPresenter;

import app.diary.entity.DataWithException;

import app.datetime.DateFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.diary.mapper.TaskViewMapper;

import app.message.entity.Message;
import messages.MessageFolderType;

import messageinfoview.MessageInfoView;

import moxy.InjectViewState;

import app.navigation.screens.EmptyRoute;

import app.navigation.screens.OpenUrlScreen;
import app.navigation.screens.SendMessageScreen;

import app.message.usecase.GetMessageFolder;

import app.viewmodel.MessageState;
import app.viewmodel.MessageViewModel;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;

@InjectViewState
public final class MessageInfoPresenter extends BaseNotificationPresenter<MessageInfoView> {
    public final GetMessageFolder getMessageInfoUseCase;
    public final DateFormatter dateParser;
    /**
     * Null until the first load succeeds; reply() and openSent() check it before reading any of
     * its fields.
     */
    public MessageViewModel message;
    public final MessageFolderType messageFolderType;
    public final String messageId;
    public final TaskViewMapper messageMapper;

    public MessageInfoPresenter(String str, MessageFolderType messageFolderType2, GetMessageFolder getMessageFolder, TaskViewMapper messageMapper2, DateFormatter dateFormatter) {
        super();
        Intrinsics.checkNotNullParameter(str, "messageId");
        Intrinsics.checkNotNullParameter(messageFolderType2, "messageFolderType");
        Intrinsics.checkNotNullParameter(getMessageFolder, "getMessageInfoUseCase");
        Intrinsics.checkNotNullParameter(messageMapper2, "messageMapper");
        Intrinsics.checkNotNullParameter(dateFormatter, "dateParser");
        this.messageId = str;
        this.messageFolderType = messageFolderType2;
        this.getMessageInfoUseCase = getMessageFolder;
        this.messageMapper = messageMapper2;
        this.dateParser = dateFormatter;
    }

    /**
     * Rebuilds the wrapper around the mapped view model and carries over the original exception,
     * so a partial failure is not lost in the map step.
     */
    public static final DataWithException mapMessage(MessageInfoPresenter messageInfoPresenter, DataWithException dataWithException) {
        Intrinsics.checkNotNullParameter(messageInfoPresenter, "this$0");
        Intrinsics.checkNotNullParameter(dataWithException, "it");
        return new DataWithException<>(messageInfoPresenter.messageMapper.toTaskView((Message) dataWithException.getData()), dataWithException.getException());
    }

    public static final void storeMessage(MessageInfoPresenter messageInfoPresenter, DataWithException dataWithException) {
        Intrinsics.checkNotNullParameter(messageInfoPresenter, "this$0");
        // Runs upstream of observeOn, so `message` is set before OnSuccess shows the same data on
        // the UI scheduler.
        messageInfoPresenter.message = (MessageViewModel) dataWithException.getData();
    }

    public static final void onLoadStart(MessageInfoPresenter messageInfoPresenter, Disposable disposable) {
        Intrinsics.checkNotNullParameter(messageInfoPresenter, "this$0");
        messageInfoPresenter.getViewState().showProgress();
    }

    public static final void onLoadEnd(MessageInfoPresenter messageInfoPresenter) {
        Intrinsics.checkNotNullParameter(messageInfoPresenter, "this$0");
        messageInfoPresenter.getViewState().hideProgress();
    }

    public final void loadMessage() {
        // map and doOnSuccess run on the io scheduler. doOnSubscribe sits below subscribeOn, so it
        // runs on the subscribing thread when subscription starts. doFinally fires after success,
        // error or disposal, so each showProgress gets a matching hideProgress.
        Single doFinally = this.getMessageInfoUseCase.execute(new GetMessageFolder.Params(this.messageId, this.messageFolderType)).map(data -> mapMessage(this, data)).doOnSuccess(data -> storeMessage(this, data)).subscribeOn(getSchedulers().io()).observeOn(getSchedulers().ui()).doOnSubscribe(disposable -> onLoadStart(this, disposable)).doFinally(() -> onLoadEnd(this));
        Intrinsics.checkNotNullExpressionValue(doFinally, "getMessageInfoUseCase.ex\u2026viewState.hideLoading() }");
        // Error callback of the subscription
        final class OnError extends Lambda implements Function1 {
            public OnError() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                // Any failure of the chain, including one thrown in mapMessage, goes to the shared
                // error handler; the view gets no showMessage call.
                handle((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void handle(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                MessageInfoPresenter.this.getErrorHandler().handle(it);
            }
        }
        // Success callback: shows the message and reports a partial failure, if any
        final class OnSuccess extends Lambda implements Function1 {
            public OnSuccess() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                handle((DataWithException) o);
                return Unit.INSTANCE;
            }

            public final void handle(DataWithException<MessageViewModel> dataWithException) {
                MessageInfoPresenter.this.getViewState().showMessage(dataWithException.getData());
                Throwable exception = dataWithException.getException();
                // The data is displayed first and a non-null exception is reported afterwards, so
                // the user sees the message even when part of the load failed.
                if (exception != null) {
                    MessageInfoPresenter.this.getErrorHandler().handle(exception);
                }
            }
        }
        // The subscription joins the presenter's disposables, so it can be disposed together with
        // them.
        DisposableKt.addTo(SubscribersKt.subscribeBy(doFinally, new OnError(), new OnSuccess()), getDisposables());
    }

    @Override
    public void onFirstViewAttach() {
        // Moxy calls this once, when the first view attaches, so the load is not repeated when a
        // view is re-attached.
        loadMessage();
    }

    public final void goBack() {
        getRouter().exit();
    }

    public final void reply() {
        EmptyRoute router = getRouter();
        // Each field taken from the message is null if it has not loaded. For example, before
        // loading completes the sender, subject and text are null, and dateParser.format receives
        // a null date with the DAY_MONTH pattern.
        MessageState.Composed composed = new MessageState.Composed(this.messageId, this.message == null || this.message.getUserFrom() == null ? null : this.message.getUserFrom().getShortName(), this.message == null ? null : this.message.getSubject(), this.dateParser.format(this.message == null ? null : this.message.getDate(), DateFormatter.DatePattern.DAY_MONTH), this.message == null ? null : this.message.getText());
        router.navigateTo(new SendMessageScreen(composed));
    }

    /**
     * sendreplymessage takes only the message it answers (replyto) and the server picks the
     * receivers, so reply-all opens the same reply as reply().
     */
    public final void replyAll() {
        reply();
    }

    public final void openLink(String str) {
        Intrinsics.checkNotNullParameter(str, "link");
        // The link is passed through unchanged; only the null check applies.
        getRouter().navigateTo(new OpenUrlScreen(str));
    }

    public final void openSent() {
        // The subject is null while no message is loaded.
        getRouter().navigateTo(new SendMessageScreen(new MessageState.Sent(this.messageId, this.message == null ? null : this.message.getSubject())));
    }
}
