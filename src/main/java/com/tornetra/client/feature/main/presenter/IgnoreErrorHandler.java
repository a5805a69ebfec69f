package com.tornetra.client.feature.main.presenter;

import jf.Unit;

import uf.Function1;

import vf.Intrinsics;
import vf.Lambda;

// Don't care about error here.
public final class IgnoreErrorHandler extends Lambda implements Function1 {
    /**
     * Stateless, so one shared instance serves every subscription.
     */
    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

    public IgnoreErrorHandler() {
        super(1);
    }

    @Override
    public Object e(Object o) {
        // The value is cast to Throwable, so this must be used only as an error callback.
        onError((Throwable) o);
        return Unit.a;
    }

    public final void onError(Throwable it) {
        Intrinsics.e(it, "it");
    }
}
