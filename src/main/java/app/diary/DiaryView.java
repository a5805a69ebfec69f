/*
 * Declares the diary screen's display calls on top of the error and restart calls it inherits, for
 * a Moxy view state to record and replay.
 */
package app.diary;

import app.viewmodel.SpinnerStudentViewModel;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import app.mvp.views.ErrorRestartView;

import kotlin.jvm.internal.Intrinsics;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface DiaryView extends MvpView, ErrorRestartView {
    void showCurrentPeriod(int i);

    void showPeriods(List<String> list, List<String> list2);

    void showStudents(List<SpinnerStudentViewModel> list, int i);

    public final class DefaultImpls {
        /**
         * Fails fast on a null view, then delegates to the inherited error-view defaults; no
         * diary-specific defaults are added.
         */
        public static void applyDefaults(DiaryView view) {
            Intrinsics.checkNotNullParameter(view, "this");
            ErrorRestartView.ErrorRestartViewDefaults.applyDefaults(view);
        }
    }
}
