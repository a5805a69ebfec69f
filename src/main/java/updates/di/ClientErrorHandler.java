/*
 * Kotlin one-argument function wrapped around an ErrorHandler and registered as the handler for
 * one exception type; invoke forwards the thrown value to onError and returns Unit.
 */
package updates.di;

import app.error.ErrorHandler;
import app.mvp.views.ErrorRestartView;

import kotlin.jvm.functions.Function1;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import updates.viewstate.UpdatesView;

public final class ClientErrorHandler extends Lambda implements Function1 {
    public final ErrorHandler errorHandler;

    public ClientErrorHandler(ErrorHandler client) {
        super(1);
        this.errorHandler = client;
    }

    @Override
    public Object invoke(Object p1) {
        // An argument that isn't a Throwable fails here with a ClassCastException.
        onError((Throwable) p1);
        return Unit.INSTANCE;
    }

    // Shows the need-to-pay error if the attached view is an updates view.
    public final void onError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        WeakReference<ErrorRestartView> reference = this.errorHandler.getView();
        ErrorRestartView view;
        // The view is held weakly, so a missing reference and a collected view both end as null,
        // and then nothing is shown.
        if (reference != null) {
            view = reference.get();
        } else {
            view = null;
        }

        UpdatesView updatesView = view instanceof UpdatesView ? (UpdatesView) view : null;
        if (updatesView != null) {
            updatesView.showNeedToPayError();
        }
    }
}
