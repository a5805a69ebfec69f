/*
 * No-argument callback, set on a notice by BaseNotificationPresenter, that routes one
 * notification. invoke calls dispatch, which passes the stored presenter and notification to
 * BaseNotificationPresenter.dispatchNotification and so on to routeNotification, then returns
 * Unit.
 */
package com.tornetra.client.base;

import kotlin.Unit;

import app.diary.entity.NotificationEntity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotificationDispatchAction extends Lambda implements Function0 {
    public final BaseNotificationPresenter presenter;
    public final NotificationEntity notice;

    public NotificationDispatchAction(BaseNotificationPresenter baseNotificationPresenter, NotificationEntity notificationEntity) {
        super(0);
        this.presenter = baseNotificationPresenter;
        this.notice = notificationEntity;
    }

    public final void dispatch() {
        BaseNotificationPresenter presenter = this.presenter;
        NotificationEntity notice = this.notice;
        // Throws if the stored notification is null, before any routing happens.
        Intrinsics.checkNotNullExpressionValue(notice, "it");
        BaseNotificationPresenter.dispatchNotification(presenter, notice);
    }

    @Override
    public Object invoke() {
        dispatch();
        return Unit.INSTANCE;
    }
}
