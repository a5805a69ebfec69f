/*
 * Sits between the presenter and the attached ScheduleView instances. Every method wraps its
 * arguments in a command, hands it to viewCommands.beforeApply, forwards the call to each attached
 * view, and then calls afterApply. When no view is attached it returns right after beforeApply, so
 * the command stays queued and is replayed through its apply method on attach. The strategy each
 * command passes to ViewCommand decides what the queue keeps. showMessage uses one-execution, and
 * every other command uses add-to-end-single.
 */
package app.view.schedule;

import app.notice.NoticeType;
import app.viewmodel.SpinnerStudentViewModel;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ScheduleViewState extends MvpViewState<ScheduleView> implements ScheduleView {
    @Override
    public void showPeriods(List<String> periods, List<String> periodsId, int periodIndex) {
        ScheduleViewState.ShowPeriodsCommand showPeriodsCommand = new ScheduleViewState.ShowPeriodsCommand(periods, periodsId, periodIndex);
        // beforeApply must run before the hasNotView check so the command is recorded even when no
        // view is attached.
        this.viewCommands.beforeApply(showPeriodsCommand);
        // Returning here skips afterApply, which is where a one-execution command is dropped. A
        // message sent while detached is therefore still shown once when a view attaches.
        if (this.hasNotView()) {
            return;
        }

        // views holds the currently attached views; the raw iterator requires the cast below.
        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ScheduleView view = (ScheduleView)iterator.next();
            view.showPeriods(periods, periodsId, periodIndex);
        }

        // Called only after every attached view has received the call.
        this.viewCommands.afterApply(showPeriodsCommand);
    }

    @Override
    public void showStudents(List<SpinnerStudentViewModel> students, int currentStudentId) {
        ScheduleViewState.ShowStudentsCommand showStudentsCommand = new ScheduleViewState.ShowStudentsCommand(students, currentStudentId);
        this.viewCommands.beforeApply(showStudentsCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ScheduleView view = (ScheduleView)iterator.next();
            view.showStudents(students, currentStudentId);
        }

        this.viewCommands.afterApply(showStudentsCommand);
    }

    @Override
    public void restartApp() {
        ScheduleViewState.RestartApplicationCommand restartApplicationCommand = new ScheduleViewState.RestartApplicationCommand();
        this.viewCommands.beforeApply(restartApplicationCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ScheduleView view = (ScheduleView)iterator.next();
            view.restartApp();
        }

        this.viewCommands.afterApply(restartApplicationCommand);
    }

    @Override
    public void showMessage(NoticeType type, String message) {
        ScheduleViewState.ShowMessageCommand showMessageCommand = new ScheduleViewState.ShowMessageCommand(type, message);
        this.viewCommands.beforeApply(showMessageCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ScheduleView view = (ScheduleView)iterator.next();
            view.showMessage(type, message);
        }

        this.viewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void handleError() {
        ScheduleViewState.HandleErrorCommand handleErrorCommand = new ScheduleViewState.HandleErrorCommand();
        this.viewCommands.beforeApply(handleErrorCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ScheduleView view = (ScheduleView)iterator.next();
            view.handleError();
        }

        this.viewCommands.afterApply(handleErrorCommand);
    }

    public class ShowMessageCommand extends ViewCommand<ScheduleView> {
        public final NoticeType messageType;
        public final String messageText;

        public ShowMessageCommand(NoticeType messageType, String messageText) {
            // With OneExecutionStateStrategy the message is applied once and then dropped, so a
            // view that reattaches later does not see it again.
            super("showMessage", OneExecutionStateStrategy.class);
            this.messageType = messageType;
            this.messageText = messageText;
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.showMessage(this.messageType, this.messageText);
        }
    }

    public class ShowStudentsCommand extends ViewCommand<ScheduleView> {
        public final List<SpinnerStudentViewModel> students;
        public final int position;

        public ShowStudentsCommand(List<SpinnerStudentViewModel> students, int position) {
            // With AddToEndSingleStrategy a new student list replaces the earlier queued one. If
            // showStudents is called twice while detached, the view that attaches later receives
            // only the second list.
            super("showStudents", AddToEndSingleStrategy.class);
            this.students = students;
            this.position = position;
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.showStudents(this.students, this.position);
        }
    }

    public class ShowPeriodsCommand extends ViewCommand<ScheduleView> {
        public final List<String> periodNames;
        public final List<String> periodIds;
        public final int selectedPeriod;

        public ShowPeriodsCommand(List<String> periodNames, List<String> periodIds, int selectedPeriod) {
            // Stores the three arguments unchanged; apply hands them back to the view in the same
            // order.
            super("showPeriods", AddToEndSingleStrategy.class);
            this.periodNames = periodNames;
            this.periodIds = periodIds;
            this.selectedPeriod = selectedPeriod;
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.showPeriods(this.periodNames, this.periodIds, this.selectedPeriod);
        }
    }

    public class RestartApplicationCommand extends ViewCommand<ScheduleView> {
        public RestartApplicationCommand() {
            // Kept in the queue by its strategy, so every view that attaches later also receives
            // restartApp.
            super("restartApplication", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.restartApp();
        }
    }

    public class HandleErrorCommand extends ViewCommand<ScheduleView> {
        public HandleErrorCommand() {
            // Unlike a message, the error is kept in the queue and is applied again each time a
            // view attaches.
            super("handleError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.handleError();
        }
    }

}
