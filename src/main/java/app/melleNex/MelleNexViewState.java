/*
 * Stands between the presenter and any attached MelleNexView instances, recording each call as a
 * command so that views attaching later can be brought up to date. Every method follows the same
 * order: it builds the command and passes it to viewCommands.beforeApply so its strategy can
 * update the stored queue. It returns if no view is attached; otherwise it calls each attached
 * view and then viewCommands.afterApply. Each command uses AddToEndSingleStrategy except
 * ShowMessageCommand, which uses OneExecutionStateStrategy.
 */
package app.melleNex;

import java.util.List;

import app.marks.model.LessonMarksViewModel;

import app.notice.NoticeType;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class MelleNexViewState extends MvpViewState<MelleNexView> implements MelleNexView {

    @Override
    public void showProgress() {
        MelleNexViewState.ShowLoadingCommand showLoadingCommand = new MelleNexViewState.ShowLoadingCommand();
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached.
        viewCommands.beforeApply(showLoadingCommand);
        // With no view attached, the queued command is all that remains, and it is applied when a
        // view attaches.
        if (hasNotView()) {
            return;
        }

        for(MelleNexView view : views) {
            view.showProgress();
        }
        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void restartApp() {
        RestartApplicationCommand restartApplicationCommand = new MelleNexViewState.RestartApplicationCommand();
        viewCommands.beforeApply(restartApplicationCommand);
        if (hasNotView()) {
            return;
        }

        for(MelleNexView view : views) {
            view.restartApp();
        }
        viewCommands.afterApply(restartApplicationCommand);
    }

    @Override
    public void showMessage(NoticeType message, String text) {
        ShowMessageCommand showMessageCommand = new MelleNexViewState.ShowMessageCommand(message, text);
        viewCommands.beforeApply(showMessageCommand);
        // Skipping afterApply here matters for the one-execution strategy, because the message
        // stays queued until a view attaches and receives it.
        if (hasNotView()) {
            return;
        }

        for(MelleNexView view : views) {
            view.showMessage(message, text);
        }
        // Under OneExecutionStateStrategy, afterApply removes the delivered message, so a view
        // that re-attaches does not show it again.
        viewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void handleError() {
        MelleNexViewState.HandleErrorCommand handleErrorCommand = new MelleNexViewState.HandleErrorCommand();
        viewCommands.beforeApply(handleErrorCommand);
        if (hasNotView()) {
            return;
        }

        for(MelleNexView view : views) {
            view.handleError();
        }
        viewCommands.afterApply(handleErrorCommand);
    }

    @Override
    public void showLessonsMarks(List<LessonMarksViewModel> lessons) {
        MelleNexViewState.ShowLessonsMarksCommand showLessonsMarksCommand=new MelleNexViewState.ShowLessonsMarksCommand(lessons);
        viewCommands.beforeApply(showLessonsMarksCommand);
        if (hasNotView()) {
            return;
        }

        for(MelleNexView view : views) {
            view.showLessonsMarks(lessons);
        }
        viewCommands.afterApply(showLessonsMarksCommand);
    }

    @Override
    public void hideProgress() {
        MelleNexViewState.HideLoadingCommand hideLoadingCommand = new MelleNexViewState.HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);
        if (hasNotView()) {
            return;
        }

        for(MelleNexView view : views) {
            view.hideProgress();
        }
        viewCommands.afterApply(hideLoadingCommand);
    }

    public class ShowLoadingCommand extends ViewCommand<MelleNexView> {
        public ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MelleNexView view) {
            view.showProgress();
        }
    }

    public class RestartApplicationCommand extends ViewCommand<MelleNexView> {
        public RestartApplicationCommand() {
            super("restartApplication", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MelleNexView view) {
            view.restartApp();
        }
    }

    /**
     * showLoading and hideLoading are separate commands, so both can stay queued; their order in
     * the queue decides which one a re-attached view ends with.
     */
    public class HideLoadingCommand extends ViewCommand<MelleNexView> {
        public HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MelleNexView view) {
            view.hideProgress();
        }
    }

    public class HandleErrorCommand extends ViewCommand<MelleNexView> {
        public HandleErrorCommand() {
            super("handleError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MelleNexView view) {
            view.handleError();
        }
    }

    /**
     * Carries the notice type and text so the message can still be delivered to a view that
     * attaches later.
     */
    public class ShowMessageCommand extends ViewCommand<MelleNexView> {
        public final NoticeType message;
        public final String text;

        public ShowMessageCommand(NoticeType message, String text) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = message;
            this.text = text;
        }

        @Override
        public void apply(MelleNexView view) {
            view.showMessage(message, text);
        }
    }

    /**
     * Replaying this gives a re-attached view the last lessons list sent, as the same list object.
     */
    public class ShowLessonsMarksCommand extends ViewCommand<MelleNexView> {
        public final List<LessonMarksViewModel> lessons;
        public ShowLessonsMarksCommand(List<LessonMarksViewModel> lessons) {
            super("showLessonsMarks", AddToEndSingleStrategy.class);
            this.lessons = lessons;
        }

        @Override
        public void apply(MelleNexView view) {
            view.showLessonsMarks(lessons);
        }
    }


}
