/*
 * Supplies one shared Kotlin one-argument function that takes a Throwable and does nothing with it
 * beyond a non-null check, so it can serve as an error callback whose failures are dropped.
 */
package com.tornetra.client.feature.main.presenter;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Don't care about error here.
public final class IgnoreErrorHandler extends Lambda implements Function1 {
    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

    public IgnoreErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // The cast means an argument that is not a Throwable fails with ClassCastException, and
        // Unit is returned so the object fits Kotlin callback signatures.
        onError((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void onError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
