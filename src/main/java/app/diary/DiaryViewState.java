/*
 * Moxy view state for the diary screen: each DiaryView call is wrapped in a command object,
 * recorded in the viewCommands queue, then forwarded to every attached view. Recorded commands are
 * what Moxy replays to a view that attaches later, so a recreated screen gets its periods,
 * students and current period back. The nested command classes carry the call's arguments plus a
 * tag and a strategy that decide how the queue keeps them. All but showMessage use
 * add-to-end-single, so only the latest call per tag survives.
 */
package app.diary;

import app.notice.NoticeType;

import app.viewmodel.SpinnerStudentViewModel;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DiaryViewState extends MvpViewState<DiaryView> implements DiaryView {
    @Override 
    public void showCurrentPeriod(int period) {
        // Pattern shared by every method here: record the command first, and stop if no view is
        // attached so the command just waits in the queue for replay. Otherwise deliver it to each
        // view and let the strategy's afterApply finish its bookkeeping.
        ShowCurrentPeriodCommand command = new ShowCurrentPeriodCommand(period);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DiaryView view : this.views) {
            view.showCurrentPeriod(period);
        }
        this.viewCommands.afterApply(command);
    }

    @Override 
    public void showStudents(List<SpinnerStudentViewModel> students, int currentPosition) {
        ShowStudentsCommand command = new ShowStudentsCommand(students, currentPosition);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DiaryView view : this.views) {
            view.showStudents(students, currentPosition);
        }
        this.viewCommands.afterApply(command);
    }

    @Override 
    public void restartApp() {
        RestartApplicationCommand command = new RestartApplicationCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DiaryView view : this.views) {
            view.restartApp();
        }
        this.viewCommands.afterApply(command);
    }

    @Override 
    public void showMessage(NoticeType type, String message) {
        // Uses the one-execution strategy, so once afterApply runs the message is dropped and not
        // shown again on reattach; if no view is attached it stays queued until one attaches and
        // receives it.
        ShowMessageCommand command = new ShowMessageCommand(type, message);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DiaryView view : this.views) {
            view.showMessage(type, message);
        }
        this.viewCommands.afterApply(command);
    }

    @Override 
    public void handleError() {
        HandleErrorCommand command = new HandleErrorCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DiaryView view : this.views) {
            view.handleError();
        }
        this.viewCommands.afterApply(command);
    }

    @Override 
    public void showPeriods(List<String> periods, List<String> periodTitles) {
        ShowPeriodsCommand command = new ShowPeriodsCommand(periods, periodTitles);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DiaryView view : this.views) {
            view.showPeriods(periods, periodTitles);
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowCurrentPeriodCommand extends ViewCommand<DiaryView> {
        public final int period;

        public ShowCurrentPeriodCommand(int period) {
            // The tag is what add-to-end-single matches on: a new call drops any queued command
            // with the same tag, so only the last period is replayed.
            super("showCurrentPeriod", AddToEndSingleStrategy.class);
            this.period = period;
        }

        @Override 
        public void apply(DiaryView view) {
            view.showCurrentPeriod(this.period);
        }
    }

    public class ShowStudentsCommand extends ViewCommand<DiaryView> {
        public final int currentPosition;
        /**
         * Stored by reference with no copy made here, so changes to the list after the call show
         * up when the command is replayed.
         */
        public final List<SpinnerStudentViewModel> students;

        public ShowStudentsCommand(List<SpinnerStudentViewModel> students, int currentPosition) {
            super("showStudents", AddToEndSingleStrategy.class);
            this.students = students;
            this.currentPosition = currentPosition;
        }

        @Override 
        public void apply(DiaryView view) {
            view.showStudents(this.students, this.currentPosition);
        }
    }

    public class RestartApplicationCommand extends ViewCommand<DiaryView> {
        public RestartApplicationCommand() {
            // Its tag differs from the method name restartApp; queue matching uses only this
            // string, so a second restart replaces this one.
            super("restartApplication", AddToEndSingleStrategy.class);
        }

        @Override 
        public void apply(DiaryView view) {
            view.restartApp();
        }
    }

    public class ShowMessageCommand extends ViewCommand<DiaryView> {
        public final String message;
        public final NoticeType type;

        public ShowMessageCommand(NoticeType type, String message) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.type = type;
            this.message = message;
        }

        @Override 
        public void apply(DiaryView view) {
            view.showMessage(this.type, this.message);
        }
    }

    public class HandleErrorCommand extends ViewCommand<DiaryView> {
        public HandleErrorCommand() {
            super("handleError", AddToEndSingleStrategy.class);
        }

        @Override 
        public void apply(DiaryView view) {
            view.handleError();
        }
    }

    public class ShowPeriodsCommand extends ViewCommand<DiaryView> {
        public final List<String> periodTitles;
        /**
         * periods and periodTitles are passed through in the order given and never checked against
         * each other's size.
         */
        public final List<String> periods;

        public ShowPeriodsCommand(List<String> periods, List<String> periodTitles) {
            super("showPeriods", AddToEndSingleStrategy.class);
            this.periods = periods;
            this.periodTitles = periodTitles;
        }

        @Override 
        public void apply(DiaryView view) {
            view.showPeriods(this.periods, this.periodTitles);
        }
    }
}
