/*
 * Moxy view contract for screens that can handle an error, restart the app and show messages; its
 * commands default to add-to-end-single replay.
 */
package app.mvp.views;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import kotlin.jvm.internal.Intrinsics;

@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface ErrorRestartView extends MvpView, MessageView {

    void handleError();

    void restartApp();

    final class ErrorRestartViewDefaults {
        public static void applyDefaults(ErrorRestartView view) {
            Intrinsics.checkNotNullParameter(view, "this");
        }
    }
}
