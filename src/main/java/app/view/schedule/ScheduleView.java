/*
 * Contract for the schedule screen under Moxy. The class-level strategy means a later call to a
 * method replaces the earlier queued one, and the view state re-applies what is kept when a view
 * attaches. ErrorRestartView adds the restart, message and error calls.
 */
package app.view.schedule;

import app.mvp.views.ErrorRestartView;
import app.viewmodel.SpinnerStudentViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface ScheduleView extends MvpView, ErrorRestartView {
    void showStudents(List<SpinnerStudentViewModel> students, int currentStudentId);
    void showPeriods(List<String> periods, List<String> periodsId, int selectedPeriod);

    final class ScheduleViewHelper {
        /**
         * Rejects a null view and then only delegates to ErrorRestartView's defaults, adding no
         * schedule-specific behaviour.
         */
        public static void applyStrategy(ScheduleView v) { Intrinsics.checkNotNullParameter(v, "this");
            ErrorRestartView.ErrorRestartViewDefaults.applyDefaults(v);
        }
    }

}
