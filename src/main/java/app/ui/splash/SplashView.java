/*
 * Moxy view contract for the splash screen, adding nothing beyond the error handling, restart and
 * messages of ErrorRestartView.
 */
package app.ui.splash;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import app.mvp.views.ErrorRestartView;

import kotlin.jvm.internal.Intrinsics;

@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface SplashView extends MvpView, ErrorRestartView {

    final class SplashViewDefaults {
        public static void applyDefaults(SplashView view) {
            Intrinsics.checkNotNullParameter(view, "this");
            // Delegates to the parent's defaults after its own null check.
            ErrorRestartView.ErrorRestartViewDefaults.applyDefaults(view);
        }
    }
}
