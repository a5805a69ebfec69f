/*
 * Presenter base that shows app notifications while a view is attached and opens a matching screen
 * when asked. attachView subscribes to GetNotificationsUseCase on the io scheduler and delivers on
 * the ui scheduler. NotificationConsumer shows each item as an INFO message whose callback is a
 * NotificationDispatchAction, and that action leads through dispatchNotification to
 * routeNotification. detachView disposes the subscription, so this presenter does not show
 * notifications that arrive while no view is attached.
 */
package com.tornetra.client.base;

import kotlin.Unit;

import app.diary.entity.NotificationEntity;

import io.reactivex.rxkotlin.SubscribersKt;

import messages.MessageFolderType;

import kotlin.jvm.functions.Function1;

import moxy.MvpView;

import app.notice.NoticeType;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.navigation.screens.AnnouncementInfoScreen;
import app.navigation.screens.EmptyRoute;
import app.navigation.screens.BaseNamedScreen;
import app.navigation.screens.MainScreen;
import app.navigation.screens.MessageInfoScreen;
import app.navigation.screens.NoArgScreenT;

import app.remote.StringResolver;

import io.reactivex.disposables.Disposable;

import notification.usecase.GetNotificationsUseCase;

import app.mvp.views.ErrorRestartView;
import app.mvp.views.MessageView;

public abstract class BaseNotificationPresenter<View extends MvpView & ErrorRestartView> extends BasePresenter<View> {
    /**
     * Subscription from the latest attachView; it is null before the first attach, hence the check
     * in detachView.
     */
    public Disposable disposable;
    public GetNotificationsUseCase observeNotificationsUseCase;
    public EmptyRoute router;
    public StringResolver stringResolver;

    /**
     * Error callback of the subscription; it forwards the Throwable to the presenter's error
     * handler.
     */
    private final class ErrorConsumer extends Lambda implements Function1 {
        public ErrorConsumer() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            onError((Throwable) value);
            return Unit.INSTANCE;
        }

        public final void onError(Throwable it) {
            Intrinsics.checkNotNullParameter(it, "it");
            BaseNotificationPresenter.this.getErrorHandler().handle(it);
        }
    }

    public final class NotificationConsumer extends Lambda implements Function1 {
        public NotificationConsumer() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            onNotification((NotificationEntity) value);
            return Unit.INSTANCE;
        }

        public final void onNotification(NotificationEntity notification) {
            MessageView messageView = (ErrorRestartView) BaseNotificationPresenter.this.getViewState();
            NoticeType noticeType = NoticeType.INFO;
            BaseNotificationPresenter<View> baseNotificationPresenter = BaseNotificationPresenter.this;
            // Sets the notice callback to a NotificationDispatchAction holding this presenter and
            // notification before the message is shown, so running that callback opens this
            // notification's screen.
            noticeType.setCallback(new NotificationDispatchAction(baseNotificationPresenter, notification));
            messageView.showMessage(noticeType, notification.getText());
        }
    }

    /**
     * Static entry point that NotificationDispatchAction uses to reach routeNotification.
     */
    public static final void dispatchNotification(BaseNotificationPresenter presenter, NotificationEntity notification) {
        presenter.routeNotification(notification);
    }

    @Override
    public void attachView(View view) {
        super.attachView(view);
        Observable<NotificationEntity> observable = getObserveNotificationsUseCase().observe(new GetNotificationsUseCase.Params()).subscribeOn(getSchedulers().io()).observeOn(getSchedulers().ui());
        Intrinsics.checkNotNullExpressionValue(observable, "observeNotificationsUseC…bserveOn(schedulers.ui())");
        // The completion callback does nothing. The Disposable is stored so that detachView can
        // end the stream.
        this.disposable = SubscribersKt.subscribeBy(observable, new ErrorConsumer(), () -> Unit.INSTANCE, new NotificationConsumer());
    }

    @Override
    public void detachView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.detachView(view);
        Disposable subscription = this.disposable;
        if (subscription != null) {
            // Disposing stops delivery, so no message is sent to a view that has been detached.
            subscription.dispose();
        }
    }

    public final GetNotificationsUseCase getObserveNotificationsUseCase() {
        GetNotificationsUseCase getNotificationsUseCase = this.observeNotificationsUseCase;
        if (getNotificationsUseCase != null) {
            return getNotificationsUseCase;
        }
        Intrinsics.throwUninitializedPropertyAccessException("observeNotificationsUseCase");
        return null;
    }

    public final EmptyRoute getRouter() {
        EmptyRoute appRouter = this.router;
        if (appRouter != null) {
            return appRouter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("router");
        return null;
    }

    /**
     * Picks a screen from the notification type. MESSAGE opens MessageInfoScreen for the id in the
     * INCOME folder, ANNOUNCEMENT opens AnnouncementInfoScreen, NAME_SECTION opens MainScreen with
     * the id, and any other type is ignored.
     */
    public final void routeNotification(NotificationEntity notification) {
        BaseNamedScreen baseNamedScreen;
        switch (notification.getType()) {
            case MESSAGE:
                baseNamedScreen = new MessageInfoScreen(notification.getId(), MessageFolderType.INCOME);
                break;
            case ANNOUNCEMENT:
                baseNamedScreen = new AnnouncementInfoScreen(notification.getId());
                break;
            case UPDATE:
                // UPDATE navigates to the argument-free NoArgScreenT and returns at once, since no
                // id-based screen is built.
                getRouter().navigateTo(NoArgScreenT.INSTANCE);
                return;
            case NAME_SECTION:
                baseNamedScreen = new MainScreen(notification.getId());
                break;
            default:
                return;
        }
        getRouter().navigateTo(baseNamedScreen);
    }
}
