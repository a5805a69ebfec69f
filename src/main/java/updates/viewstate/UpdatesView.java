/*
 * Contract for the updates screen. It combines the list, message and error-restart views with
 * paging and student-selection calls, and UpdatesViewState implements it to queue and replay those
 * calls.
 */
package updates.viewstate;

import app.mvp.views.ErrorRestartView;
import app.mvp.views.ListView;
import app.mvp.views.MessageView;

import app.viewmodel.SpinnerStudentViewModel;
import app.viewmodel.UpdateViewModel;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * UpdatesViewState passes a strategy to every command it builds, so that choice, not this default,
 * decides replay.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface UpdatesView extends MvpView, ErrorRestartView, ListView<UpdateViewModel>, MessageView {
    void clearData();

    void disablePaginationScroll();

    void enablePaginationScroll();

    void showNeedToPayError();

    /**
     * The int is kept as the position beside the list in ShowStudentsCommand.
     */
    void showStudents(List<SpinnerStudentViewModel> list, int i);

    /**
     * Asks the fragment for the next page of updates (the end-of-list scroll listener calls it).
     */
    void reloadUpdates();
}
