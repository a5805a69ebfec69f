/*
 * View contract for the announcement screen: it shows one AnnouncementViewModel and inherits the
 * error-restart and progress calls. AddToEndSingleStrategy applies to every method that has no
 * strategy annotation of its own.
 */
package announcementinfo;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;
import app.viewmodel.AnnouncementViewModel;
import app.mvp.views.ErrorRestartView;
import app.mvp.views.ProgressView;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface NavigationHost extends MvpView, ErrorRestartView, ProgressView {
    void showInfo(AnnouncementViewModel info);

    /**
     * The activity's dependency hook; by default it only applies the ErrorRestartView defaults.
     */
    default void injectDependencies() {
        AnnouncementInfoViewHelper.init(this);
    }

    final class AnnouncementInfoViewHelper {
        /**
         * The helper keeps no state of its own and simply hands the view to the ErrorRestartView
         * defaults.
         */
        public static void init(final NavigationHost $this) {
            ErrorRestartView.ErrorRestartViewDefaults.applyDefaults($this);
        }
    }
}
