/*
 * Moxy view state that sits between the presenter and the FinalGradesView instances attached to
 * it. Each view method wraps its arguments in a command, passes it to viewCommands.beforeApply,
 * forwards the call to every attached view, then calls afterApply. With no view attached, the
 * command is still recorded, so a view that attaches later receives it through the command's
 * apply. The strategy class given to each command's constructor decides how it is kept: all but
 * the message command use AddToEndSingleStrategy, while messages use OneExecutionStateStrategy.
 */
package finalgrades;

import app.notice.NoticeType;
import app.viewmodel.FinalGradesTableViewModel;
import app.viewmodel.SpinnerStudentViewModel;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class FinalGradesViewState extends MvpViewState<FinalGradesView> implements FinalGradesView {

    @Override
    public void showProgress() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        // beforeApply runs before the no-view check so the command is recorded even when nothing
        // is attached to receive it now.
        viewCommands.beforeApply(command);

        // With no view attached the method stops here and skips afterApply, and the recorded
        // command waits for the next view to attach.
        if (hasNotView()) {
            return;
        }

        for (FinalGradesView view : views) {
            view.showProgress();
        }

        // afterApply lets the command's strategy act after delivery; for OneExecutionStateStrategy
        // this is where a delivered command is dropped so it is not replayed.
        viewCommands.afterApply(command);
    }

    @Override
    public void showGrades(FinalGradesTableViewModel grades) {
        ShowGradesCommand command = new ShowGradesCommand(grades);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FinalGradesView view : views) {
            view.showGrades(grades);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showStudents(List<SpinnerStudentViewModel> student,
            int selectedItemPosition) {
        // Both the list reference and the selected position are captured, so a replay restores the
        // same selection as the original call.
        ShowStudentsCommand command = new ShowStudentsCommand(student, selectedItemPosition);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FinalGradesView view : views) {
            view.showStudents(student, selectedItemPosition);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void restartApp() {
        RestartApplicationCommand command = new RestartApplicationCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FinalGradesView view : views) {
            view.restartApp();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(NoticeType type, String message) {
        // ShowMessageCommand uses OneExecutionStateStrategy, so a notice is shown once instead of
        // being replayed on every reattach.
        ShowMessageCommand command = new ShowMessageCommand(type, message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FinalGradesView view : views) {
            view.showMessage(type, message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void handleError() {
        HandleErrorCommand command = new HandleErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FinalGradesView view : views) {
            view.handleError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FinalGradesView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each command carries the arguments of one call and repeats it through apply; the tag and
     * strategy class passed to super decide how the view state queues it.
     */
    public class HideLoadingCommand extends ViewCommand<FinalGradesView> {
        public HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(FinalGradesView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<FinalGradesView> {
        public ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(FinalGradesView mvpView) {
            mvpView.showProgress();
        }
    }

    public class ShowMessageCommand extends ViewCommand<FinalGradesView> {
        public final NoticeType type;
        public final String message;

        public ShowMessageCommand(NoticeType type, String message) {
            // OneExecutionStateStrategy delivers the message a single time, to the attached view
            // or to the next one to attach, and then discards it.
            super("showMessage", OneExecutionStateStrategy.class);
            this.type = type;
            this.message = message;
        }

        @Override
        public void apply(FinalGradesView mvpView) {
            mvpView.showMessage(type, message);
        }
    }

    public class RestartApplicationCommand extends ViewCommand<FinalGradesView> {
        public RestartApplicationCommand() {
            super("restartApplication", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(FinalGradesView mvpView) {
            mvpView.restartApp();
        }
    }

    public class HandleErrorCommand extends ViewCommand<FinalGradesView> {
        public HandleErrorCommand() {
            super("handleError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(FinalGradesView mvpView) {
            mvpView.handleError();
        }
    }

    public class ShowStudentsCommand extends ViewCommand<FinalGradesView> {
        /**
         * Held by reference as passed in, so changes the caller later makes to the list appear on
         * replay.
         */
        public final List<SpinnerStudentViewModel> students;

        public final int position;

        public ShowStudentsCommand(List<SpinnerStudentViewModel> student, int selectedItemPosition) {
            super("showStudents", AddToEndSingleStrategy.class);
            this.students = student;
            this.position = selectedItemPosition;
        }

        @Override
        public void apply(FinalGradesView mvpView) {
            mvpView.showStudents(students, position);
        }
    }

    public class ShowGradesCommand extends ViewCommand<FinalGradesView> {
        public final FinalGradesTableViewModel grades;

        public ShowGradesCommand(FinalGradesTableViewModel grades) {
            super("showGrades", AddToEndSingleStrategy.class);
            this.grades = grades;
        }

        @Override
        public void apply(FinalGradesView mvpView) {
            mvpView.showGrades(grades);
        }
    }
}
