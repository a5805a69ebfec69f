/*
 * Shared Function1 passed as the error callback when FirebaseMsgService subscribes to
 * PushTokenManager.activate in onNewToken. invoke casts its argument to Throwable, hands it to
 * onError and returns Unit, as Function1 requires.
 */
package com.tornetra.client.background.notification;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PushTokenErrorHandler extends Lambda implements Function1 {
    public static final PushTokenErrorHandler INSTANCE = new PushTokenErrorHandler();

    public PushTokenErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        onError((Throwable) value);
        return Unit.INSTANCE;
    }

    // Errors are ignored.
    public final void onError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
