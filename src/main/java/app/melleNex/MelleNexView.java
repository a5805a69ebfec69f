/*
 * Declares what the lesson marks screen can be told to do: show lessons with their marks, plus the
 * progress and error/restart calls inherited from ProgressView and ErrorRestartView.
 */
package app.melleNex;

import app.marks.model.LessonMarksViewModel;

import java.util.List;

import app.mvp.views.ErrorRestartView;
import app.mvp.views.ProgressView;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Under AddToEndSingleStrategy, a view that attaches later is replayed only the latest call of
 * each kind.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface MelleNexView extends MvpView, ProgressView, ErrorRestartView {

    void showLessonsMarks(List<LessonMarksViewModel> lessons);

}
