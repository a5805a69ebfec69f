/*
 * Moxy view contract for the message list that adds single-message upsert and clearing to list,
 * progress and error-restart behaviour.
 */
package feature.messageList.view;

import app.mvp.views.ErrorRestartView;
import app.mvp.views.ListView;
import app.mvp.views.ProgressView;
import app.viewmodel.MessageViewModel;
import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Under AddToEndSingleStrategy, a later call of a command replaces its earlier queued call.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface MessageListView extends MvpView,
    ListView<MessageViewModel>,
    ProgressView,
    ErrorRestartView {

  void insertOrUpdateMessage( MessageViewModel message);

  void clearData();
}
