/*
 * Declares a moxy view interface that adds no commands beyond those inherited from MvpView and
 * ErrorRestartView. Its commands default to AddToEndSingleStrategy unless they name their own
 * strategy.
 */
package feature.downloadfile;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import app.mvp.views.ErrorRestartView;

/**
 * Интерфейс представления для загрузки файла
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface DownloadFileView extends MvpView, ErrorRestartView {

    /**
     * Реализация по умолчанию, делегирующая в ErrorRestartView
     */
    final class DefaultImpls {
        /**
         * Passes the view to ErrorRestartView's defaults helper and adds no behavior of its own.
         */
        public static void defaultAction(DownloadFileView view) {
            ErrorRestartView.ErrorRestartViewDefaults.applyDefaults(view);
        }
    }
}
