/*
 * Moxy view contract for a school listing: it shows a not-found message or a list of
 * SchoolViewModel, and inherits the progress and error-restart calls.
 */
package app.schools3;

import app.mvp.views.ErrorRestartView;
import app.mvp.views.ProgressView;
import app.viewmodel.SchoolViewModel;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import kotlin.jvm.internal.Intrinsics;

/**
 * Makes AddToEndSingleStrategy the default replay strategy for this interface's commands.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface SchoolsView extends MvpView, ErrorRestartView, ProgressView {
  void showNotFoundMessage();

  void showSchools(List<SchoolViewModel> data);

  final class SchoolsViewHelper {
    /**
     * Applies ErrorRestartView's defaults to the view; the Kotlin null check rejects a null view.
     */
    public static void applyDefaults(SchoolsView view) {
      Intrinsics.checkNotNullParameter(view, "this");
      ErrorRestartView.ErrorRestartViewDefaults.applyDefaults(view);
    }
  }
}
