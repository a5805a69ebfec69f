/*
 * Moxy view contract for showing a typed notice. showMessage overrides the add-to-end-single
 * default with one-execution, so a message runs once rather than being replayed.
 */
package app.mvp.views;

import app.notice.NoticeType;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface MessageView extends MvpView {

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showMessage(NoticeType noticeType, String message);
}
