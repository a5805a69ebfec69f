/*
 * Moxy view state for SplashView. Each call wraps itself in a command, lets the command queue
 * record it, forwards it to every attached view, then reports it applied. Commands are kept
 * according to their strategy, so views that attach later can have them replayed.
 */
package app.ui.splash;

import app.notice.NoticeType;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SplashViewState extends MvpViewState<SplashView> implements SplashView {

    @Override
    public void restartApp() {
        RestartApplicationCommand restartCommand = new RestartApplicationCommand();
        // beforeApply runs before the view check, so the command is queued even with no view
        // attached. Returning early skips afterApply and leaves the command for replay.
        this.viewCommands.beforeApply(restartCommand);
        if (this.hasNotView()) {
            return;
        }
        for (SplashView view : this.views) {
            view.restartApp();
        }
        this.viewCommands.afterApply(restartCommand);
    }

    @Override
    public void showMessage(NoticeType messageModel, String text) {
        // Its command uses one-execution, so afterApply drops the message from the queue once
        // delivered, and a view that attaches later still receives it if none was attached.
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(messageModel, text);
        this.viewCommands.beforeApply(showMessageCommand);
        if (this.hasNotView()) {
            return;
        }
        for (SplashView view : this.views) {
            view.showMessage(messageModel, text);
        }
        this.viewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void handleError() {
        HandleErrorCommand handleErrorCommand = new HandleErrorCommand();
        this.viewCommands.beforeApply(handleErrorCommand);
        if (this.hasNotView()) {
            return;
        }
        for (SplashView view : this.views) {
            view.handleError();
        }
        this.viewCommands.afterApply(handleErrorCommand);
    }

    public class RestartApplicationCommand extends ViewCommand<SplashView> {
        public RestartApplicationCommand() {
            // Add-to-end-single keeps only the latest command of this type in the queue, so
            // repeated restarts replay once.
            super("restartApplication", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SplashView view) {
            view.restartApp();
        }
    }

    public class HandleErrorCommand extends ViewCommand<SplashView> {
        public HandleErrorCommand() {
            super("handleError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SplashView view) {
            view.handleError();
        }
    }

    public class ShowMessageCommand extends ViewCommand<SplashView> {

        public final NoticeType messageModel;
        public final String text;

        public ShowMessageCommand(NoticeType messageModel, String text) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.messageModel = messageModel;
            this.text = text;
        }

        @Override
        public void apply(SplashView view) {
            view.showMessage(messageModel, text);
        }

    }

}
