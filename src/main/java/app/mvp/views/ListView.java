package app.mvp.views;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface ListView<ViewModel> extends ProgressView, MvpView {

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

    /**
     * Asks the view to load the next page; paging/PageDelegate asks for the first one this way. A
     * list whose presenter loads its pages itself need not implement it.
     */
    @StateStrategyType(value = AddToEndSingleStrategy.class)
    default void loadNextPage() {
    }
}
