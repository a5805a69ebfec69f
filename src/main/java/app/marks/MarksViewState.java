/*
 * Moxy view state between a presenter and its MarksView views: each call is wrapped in a command,
 * recorded in viewCommands, forwarded to every attached view, and then reported back to the queue.
 * The recorded queue lets a view that attaches later, such as after recreation, replay the state
 * it missed. Every method follows the same order of beforeApply, view loop and afterApply, and the
 * command classes below carry each call's arguments for that replay.
 */
package app.marks;

import app.notice.NoticeType;

import app.viewmodel.SpinnerStudentViewModel;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class MarksViewState extends MvpViewState<MarksView> implements MarksView {

    /**
     * beforeApply runs before the views are checked so the command is queued even when none is
     * attached; that queued copy is what a later view receives.
     */
    @Override
    public void restartApp() {
        RestartApplicationCommand restartappcommand = new RestartApplicationCommand();
        viewCommands.beforeApply(restartappcommand);
        // With no view attached, afterApply is skipped, so a strategy that drops commands once run
        // keeps this one waiting for the next view.
        if (hasNotView()) return;
        Iterator<MarksView> I = views.iterator();
        while (I.hasNext()) {
            I.next().restartApp();
        }
        viewCommands.afterApply(restartappcommand);
    }

    @Override
    public void handleError() {
        HandleErrorCommand handleerrorcommand = new HandleErrorCommand();
        viewCommands.beforeApply(handleerrorcommand);
        if (hasNotView()) return;
        Iterator<MarksView> I = views.iterator();
        while (I.hasNext()) {
            I.next().handleError();
        }
        viewCommands.afterApply(handleerrorcommand);
    }

    @Override
    public void showPeriods(String periodName, List<String> periodsList, List<String> subjectsList, int selectedPosition) {
        ShowPeriodsCommand showperiodscommand = new ShowPeriodsCommand(periodName, periodsList, subjectsList, selectedPosition);
        viewCommands.beforeApply(showperiodscommand);
        if (hasNotView()) return;
        Iterator<MarksView> I = views.iterator();
        while (I.hasNext()) {
            I.next().showPeriods(periodName, periodsList, subjectsList, selectedPosition);
        }
        viewCommands.afterApply(showperiodscommand);
    }

    @Override
    public void showStudents(List<SpinnerStudentViewModel> items, int selectedPosition) {
        ShowStudentsCommand showstudentscommand = new ShowStudentsCommand(items, selectedPosition);
        viewCommands.beforeApply(showstudentscommand);
        if (hasNotView()) return;
        Iterator<MarksView> I = views.iterator();
        while (I.hasNext()) {
            I.next().showStudents(items, selectedPosition);
        }
        viewCommands.afterApply(showstudentscommand);
    }

    /**
     * showMessage alone uses OneExecutionStateStrategy: afterApply removes the command once views
     * have shown it, so a message is not shown again on reattach, but one sent with no view
     * attached stays queued until a view appears.
     */
    @Override
    public void showMessage(NoticeType noticeType, String message) {
        ShowMessageCommand showmessagecommand = new ShowMessageCommand(noticeType, message);
        viewCommands.beforeApply(showmessagecommand);
        if (hasNotView()) return;
        Iterator<MarksView> I = views.iterator();
        while (I.hasNext()) {
            I.next().showMessage(noticeType, message);
        }
        viewCommands.afterApply(showmessagecommand);
    }

    /**
     * Each command's apply replays its call on one view; the tag string and strategy class passed
     * to super decide how viewCommands treats repeated commands.
     */
    public class RestartApplicationCommand extends ViewCommand<MarksView> {

        public RestartApplicationCommand() {
            // AddToEndSingleStrategy removes an earlier queued command of the same class before
            // adding this one, so only the newest restart request is replayed.
            super("restartApplication", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MarksView mvpView) {
            mvpView.restartApp();
        }
    }

    public class HandleErrorCommand extends ViewCommand<MarksView> {

        public HandleErrorCommand() {
            super("handleError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MarksView mvpView) {
            mvpView.handleError();
        }
    }

    /**
     * Holds the arguments of one showPeriods call so a late view receives exactly the last
     * periods, subjects and selection.
     */
    public class ShowPeriodsCommand extends ViewCommand<MarksView> {
        public final String periodName;
        public final List<String> periodsList;
        public final List<String> subjectsList;
        public final int selectedPosition;

        /**
         * The lists are kept by reference, so changes the caller makes to them afterwards show up
         * when the command is replayed.
         */
        public ShowPeriodsCommand(String periodName, List<String> periodsList, List<String> subjectsList, int selectedPosition) {
            super("showPeriods", AddToEndSingleStrategy.class);
            this.periodName = periodName;
            this.periodsList = periodsList;
            this.subjectsList = subjectsList;
            this.selectedPosition = selectedPosition;
        }

        @Override
        public void apply(MarksView mvpView) {
            mvpView.showPeriods(periodName, periodsList, subjectsList, selectedPosition);
        }
    }

    public class ShowStudentsCommand extends ViewCommand<MarksView> {
        public final List<SpinnerStudentViewModel> items;
        public final int selectedPosition;

        public ShowStudentsCommand(List<SpinnerStudentViewModel> items, int selectedPosition) {
            super("showStudents", AddToEndSingleStrategy.class);
            this.items = items;
            this.selectedPosition = selectedPosition;
        }

        @Override
        public void apply(MarksView mvpView) {
            mvpView.showStudents(items, selectedPosition);
        }
    }

    public class ShowMessageCommand extends ViewCommand<MarksView> {
        public final NoticeType noticeType;
        public final String message;

        public ShowMessageCommand(NoticeType noticeType, String message) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.noticeType = noticeType;
            this.message = message;
        }

        @Override
        public void apply(MarksView mvpView) {
            mvpView.showMessage(noticeType, message);
        }
    }
}
