/*
 * Moxy view contract for the marks screen, adding period and student spinners to the error,
 * restart and message calls of ErrorRestartView; the AddToEndSingleStrategy annotation makes a
 * reattached view get only the newest call of each method declared here.
 */
package app.marks;

import app.mvp.views.ErrorRestartView;

import app.viewmodel.SpinnerStudentViewModel;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface MarksView extends MvpView, ErrorRestartView {

    void showPeriods(String periodName, List<String> periodsList, List<String> subjectsList, int selectedPosition);

    void showStudents(List<SpinnerStudentViewModel> items, int selectedPosition);

    final class MarksViewDefaults {
        /**
         * Only forwards to ErrorRestartView's defaults, since this interface adds none of its own.
         */
        public static void applyDefaults(final MarksView receiver) {
            ErrorRestartView.ErrorRestartViewDefaults.applyDefaults(receiver);
        }
    }
}
