/*
 * Contract for the final grades screen: it shows a grades table and a student list with a selected
 * position, alongside inherited error, restart and progress calls.
 */
package finalgrades;

import app.mvp.views.ErrorRestartView;
import app.mvp.views.ProgressView;
import app.viewmodel.FinalGradesTableViewModel;
import app.viewmodel.SpinnerStudentViewModel;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Under Moxy's AddToEndSingleStrategy, a newly attached view gets the latest command of each kind
 * replayed.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface FinalGradesView extends MvpView, ErrorRestartView, ProgressView {

    void showGrades(FinalGradesTableViewModel grades);

    void showStudents(List<SpinnerStudentViewModel> student, int selectedItemPosition);
}
