/*
 * Declares a screen contract with no methods of its own, only those inherited from the
 * error/restart and progress views.
 */
package solretix.state;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import app.mvp.views.ErrorRestartView;
import app.mvp.views.ProgressView;

/**
 * Default strategy: a new command replaces a queued one with the same tag.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface SolreTixView extends MvpView, ErrorRestartView, ProgressView {
    public static final class SolreTixViewDefaults {
        // Delegates to the default implementation inherited from ErrorRestartView
        public static void applyDefaults(SolreTixView view) {
            ErrorRestartView.ErrorRestartViewDefaults.applyDefaults(view);
        }
    }
}
