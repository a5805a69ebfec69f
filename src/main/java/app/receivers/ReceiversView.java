/*
 * Declares what the receivers screen can be told to do: show grouped receivers and replace one
 * receiver at a position, along with the inherited calls.
 */
package app.receivers;

import app.mvp.views.ErrorRestartView;
import app.mvp.views.ProgressView;

import app.viewmodel.ReceiverViewModel;
import app.viewmodel.UserGroupViewModel;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Sets the replay strategy for every method here that names none of its own.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface ReceiversView extends MvpView, ProgressView, ErrorRestartView {
    void displayReceivers(List<UserGroupViewModel> groups);

    void updateItem(int position, ReceiverViewModel receiver);
}
