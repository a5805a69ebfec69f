package app.mvp.views;

import java.util.List;

import app.loading.LoadableView;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface ListView<ViewModel> extends LoadableView, MvpView {

    /**
     * AddToEndStrategy keeps every showItems call, so a reattached view replays each list in call
     * order.
     */
    @StateStrategyType(value = AddToEndStrategy.class)
    void showItems(List<? extends ViewModel> items);

    /**
     * Runs once and is not replayed on reattach, so an empty state is not restored after
     * recreation.
     */
    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showEmpty();
}
