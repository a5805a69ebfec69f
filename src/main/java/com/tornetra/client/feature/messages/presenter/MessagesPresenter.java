/*
 * Drives a MessagesView. When the first view attaches, it subscribes to the ObserveHasUnread use
 * case and calls showOutcomeMessages for every emitted value. loadReceivers clears the attachment
 * API's cache and, once that completes, navigates to a new send-message screen. Both chains run on
 * the io scheduler and deliver on the ui scheduler. Errors go to the base presenter's error
 * handler, and both subscriptions are added to the base class's disposables.
 */
package com.tornetra.client.feature.messages.presenter;

import app.message.usecase.ObserveHasUnread;
import app.navigation.screens.EmptyRoute;
import app.navigation.screens.SendMessageScreen;
import app.remote.AttachmentApi;

import com.tornetra.client.base.BasePresenter;

import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;

import io.reactivex.Completable;
import io.reactivex.Observable;

import kotlin.Unit;

import messages.MessagesView;

import moxy.InjectViewState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@InjectViewState
public final class MessagesPresenter extends BasePresenter<MessagesView> {

    /**
     * Used only by OpenSendMessageAction, for navigation.
     */
    public final EmptyRoute router;
    /**
     * Only its clearCache is called, in loadReceivers.
     */
    public final AttachmentApi receiverCacheRepository;
    /**
     * Supplies the stream observed in onFirstViewAttach.
     */
    public final ObserveHasUnread observeMessageSendingUseCase;

    public MessagesPresenter(EmptyRoute router, AttachmentApi receiverCacheRepository, ObserveHasUnread observeMessageSendingUseCase) {
        super();
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(receiverCacheRepository, "receiverCacheRepository");
        Intrinsics.checkNotNullParameter(observeMessageSendingUseCase, "observeMessageSendingUseCase");

        this.router = router;
        this.receiverCacheRepository = receiverCacheRepository;
        this.observeMessageSendingUseCase = observeMessageSendingUseCase;
    }

    public final void loadReceivers() {
        // The cache is cleared on the io scheduler, and completion is delivered on the ui
        // scheduler, so navigation happens there.
        Completable completable = receiverCacheRepository.clearCache().subscribeOn(getSchedulers().io()).observeOn(getSchedulers().ui());
        Intrinsics.checkNotNullExpressionValue(completable, "receiverCacheRepository.\u2026bserveOn(schedulers.ui())");
        // On completion OpenSendMessageAction navigates. On error ErrorHandler reports it and no
        // navigation happens.
        DisposableKt.addTo(SubscribersKt.subscribeBy(completable, new ErrorHandler(), new OpenSendMessageAction()), getDisposables());
    }

    @Override
    public void onFirstViewAttach() {
        Observable<Boolean> observable = observeMessageSendingUseCase
            .execute(new ObserveHasUnread.Params())
            .subscribeOn(getSchedulers().io())
            .observeOn(getSchedulers().ui());
        Intrinsics.checkNotNullExpressionValue(observable, "observeMessageSendingUse\u2026bserveOn(schedulers.ui())");
        // Completion of the stream does nothing. Each emitted value calls showOutcomeMessages
        // whatever its boolean is, and an error goes to ErrorHandler.
        DisposableKt.addTo(SubscribersKt.subscribeBy(observable, new ErrorHandler(), () -> Unit.INSTANCE, new ShowOutcomeMessagesAction()), getDisposables());
    }

    /**
     * Error callback shared by both chains; it forwards each throwable to the error handler
     * inherited from BasePresenter.
     */
    public final class ErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
        public ErrorHandler() {
            super(1);
        }

        @Override
        public Unit invoke(Throwable th) {
            handleError(th);
            return Unit.INSTANCE;
        }

        public final void handleError(Throwable it) {
            Intrinsics.checkNotNullParameter(it, "it");
            MessagesPresenter.this.getErrorHandler().handle(it);
        }
    }

    public final class OpenSendMessageAction extends Lambda<Unit> implements Function0<Unit> {
        public OpenSendMessageAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            openSendMessage();
            return Unit.INSTANCE;
        }

        public final void openSendMessage() {
            // The no-argument screen is the Idle state: a new message.
            MessagesPresenter.this.router.navigateTo(new SendMessageScreen());
        }
    }

    /**
     * Value callback for the ObserveHasUnread stream subscribed in onFirstViewAttach.
     */
    public final class ShowOutcomeMessagesAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
        public ShowOutcomeMessagesAction() {
            super(1);
        }

        @Override
        public Unit invoke(Boolean bool) {
            onSuccess(bool);
            return Unit.INSTANCE;
        }

        /**
         * The unread flag is not read; each call calls showOutcomeMessages through the view state.
         */
        public final void onSuccess(Boolean unread) {
            MessagesPresenter.this.getViewState().showOutcomeMessages();
        }
    }
}
