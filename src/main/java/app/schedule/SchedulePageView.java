/*
 * Declares the schedule screen's view calls; the class-level AddToEndSingleStrategy means a newer
 * command of a kind replaces the queued one that is replayed to views attaching later.
 */
package app.schedule;

import app.appointment.DisplayableItem;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import app.mvp.views.ErrorRestartView;

import app.mvp.views.ProgressView;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface SchedulePageView extends MvpView, ErrorRestartView, ProgressView {
    void updateExtraLesson(String id, boolean extraLesson);

    void showSchedule(List<? extends DisplayableItem> schedule);
}
