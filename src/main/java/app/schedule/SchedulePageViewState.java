/*
 * Records every SchedulePageView call as a Moxy command and forwards it to the attached views, so
 * a view attaching later can be brought up to date by replaying the queue. Each method follows the
 * same order: build the command, let viewCommands store it via beforeApply, stop if no view is
 * attached, call the method on each attached view, then call afterApply. The command's strategy
 * class decides what stays queued: AddToEndSingleStrategy keeps the newest command of each class,
 * while OneExecutionStateStrategy drops a command once it has run.
 */
package app.schedule;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import app.appointment.DisplayableItem;

import app.notice.NoticeType;

public class SchedulePageViewState extends MvpViewState<SchedulePageView> implements SchedulePageView {
    @Override
    public void showProgress() {
        SchedulePageViewState.ShowLoadingCommand showProgressCommand = new SchedulePageViewState.ShowLoadingCommand();
        // beforeApply runs before the no-view check, so a call made while nothing is attached is
        // still queued and reaches the view when it attaches.
        this.viewCommands.beforeApply(showProgressCommand);
        // With no attached view the method returns here and afterApply is skipped; the command
        // waits in the queue.
        if (hasNotView()) return;

        // views holds the currently attached views; each gets the call directly, and the queued
        // command serves later replay.
        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            SchedulePageView it = (SchedulePageView) iterator.next();
            it.showProgress();
        }

        // afterApply comes after the views have run the call, so a strategy can remove the command
        // once it has been delivered.
        this.viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void updateExtraLesson(String id, boolean extraLesson) {
        // The id and flag are captured in the command so the same update can be replayed later.
        SchedulePageViewState.UpdateExtraLessonCommand updateExtraLessonCommand = new SchedulePageViewState.UpdateExtraLessonCommand(id, extraLesson);
        this.viewCommands.beforeApply(updateExtraLessonCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            SchedulePageView it = (SchedulePageView) iterator.next();
            it.updateExtraLesson(id, extraLesson);
        }

        this.viewCommands.afterApply(updateExtraLessonCommand);
    }

    @Override
    public void restartApp() {
        SchedulePageViewState.RestartApplicationCommand restartAppCommand = new SchedulePageViewState.RestartApplicationCommand();
        this.viewCommands.beforeApply(restartAppCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            SchedulePageView it = (SchedulePageView) iterator.next();
            it.restartApp();
        }

        this.viewCommands.afterApply(restartAppCommand);
    }

    @Override
    public void showMessage(NoticeType message, String str) {
        SchedulePageViewState.ShowMessageCommand showMessageCommand = new SchedulePageViewState.ShowMessageCommand(message, str);
        this.viewCommands.beforeApply(showMessageCommand);
        // For this one-shot message, returning here leaves the command queued, so a view attaching
        // later shows it once; after afterApply runs, OneExecutionStateStrategy removes it.
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            SchedulePageView it = (SchedulePageView) iterator.next();
            it.showMessage(message, str);
        }

        this.viewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void handleError() {
        SchedulePageViewState.HandleErrorCommand handleErrorCommand = new SchedulePageViewState.HandleErrorCommand();
        this.viewCommands.beforeApply(handleErrorCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            SchedulePageView it = (SchedulePageView) iterator.next();
            it.handleError();
        }

        this.viewCommands.afterApply(handleErrorCommand);
    }

    @Override
    public void showSchedule(List<? extends DisplayableItem> schedule) {
        SchedulePageViewState.ShowScheduleCommand showScheduleCommand = new SchedulePageViewState.ShowScheduleCommand(schedule);
        // Example: showSchedule(A) then showSchedule(B) with no view attached leaves only B's
        // command queued, because AddToEndSingleStrategy replaces the earlier one.
        this.viewCommands.beforeApply(showScheduleCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            SchedulePageView it = (SchedulePageView) iterator.next();
            it.showSchedule(schedule);
        }

        this.viewCommands.afterApply(showScheduleCommand);
    }

    @Override
    public void hideProgress() {
        SchedulePageViewState.HideLoadingCommand hideProgressCommand = new SchedulePageViewState.HideLoadingCommand();
        this.viewCommands.beforeApply(hideProgressCommand);
        if (hasNotView()) return;

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            SchedulePageView it = (SchedulePageView) iterator.next();
            it.hideProgress();
        }

        this.viewCommands.afterApply(hideProgressCommand);
    }

    /**
     * Each nested command passes a tag and strategy class to super and, in apply, repeats its call
     * on one view when the queue is replayed.
     */
    public class HideLoadingCommand extends ViewCommand<SchedulePageView> {
        public HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SchedulePageView view) {
            view.hideProgress();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<SchedulePageView> {
        public ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SchedulePageView view) {
            view.showProgress();
        }
    }

    public class ShowMessageCommand extends ViewCommand<SchedulePageView> {
        public final NoticeType message;
        public final String text;

        public ShowMessageCommand(NoticeType message, String text) {
            // OneExecutionStateStrategy makes this command one-shot; every other command here uses
            // AddToEndSingleStrategy.
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = message;
            this.text = text;
        }

        @Override
        public void apply(SchedulePageView view) {
            view.showMessage(message, text);
        }
    }

    public class RestartApplicationCommand extends ViewCommand<SchedulePageView> {
        public RestartApplicationCommand() {
            super("restartApplication", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SchedulePageView view) {
            view.restartApp();
        }
    }

    public class HandleErrorCommand extends ViewCommand<SchedulePageView> {
        public HandleErrorCommand() {
            super("handleError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SchedulePageView view) {
            view.handleError();
        }
    }

    public class UpdateExtraLessonCommand extends ViewCommand<SchedulePageView> {
        public final String lessonId;
        public final boolean extra;

        public UpdateExtraLessonCommand(String lessonId, boolean extra) {
            // This strategy keeps one command of this class, so a second updateExtraLesson call
            // replaces the first in the queue even when the ids differ.
            super("updateExtraLesson", AddToEndSingleStrategy.class);
            this.lessonId = lessonId;
            this.extra = extra;
        }

        @Override
        public void apply(SchedulePageView view) {
            view.updateExtraLesson(lessonId, extra);
        }
    }

    public class ShowScheduleCommand extends ViewCommand<SchedulePageView> {
        public final List<? extends DisplayableItem> schedule;

        public ShowScheduleCommand(List<? extends DisplayableItem> schedule) {
            super("showSchedule", AddToEndSingleStrategy.class);
            // The list reference itself is stored, so the replay passes the same list object to
            // the view.
            this.schedule = schedule;
        }

        @Override
        public void apply(SchedulePageView view) {
            view.showSchedule(schedule);
        }
    }
}
