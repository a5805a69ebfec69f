/*
 * Records each view call as a moxy command and forwards it to the attached views. Each method
 * creates a command, registers it with viewCommands, calls every attached view and then reports
 * completion. The strategy named in each command's constructor decides what is replayed to views
 * that attach later.
 */
package feature.downloadfile;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import app.notice.NoticeType;

public class DownloadFileViewState extends MvpViewState<DownloadFileView> implements DownloadFileView {
    @Override
    public void restartApp() {
        RestartApplicationCommand command = new RestartApplicationCommand();
        viewCommands.beforeApply(command);
        // beforeApply runs first so the command is recorded even with no view attached, letting a
        // later view receive it. The early return then skips afterApply.
        if (hasNotView()) {
            return;
        }
        for (DownloadFileView view : views) {
            view.restartApp();
        }
        viewCommands.afterApply(command);
    }

    public class RestartApplicationCommand extends ViewCommand<DownloadFileView> {
        public RestartApplicationCommand() {
            // AddToEndSingleStrategy keeps only the latest command of this kind, so repeated
            // restarts replay once.
            super("restartApplication", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DownloadFileView view) {
            view.restartApp();
        }
    }

    @Override
    public void showMessage(NoticeType message, String text) {
        ShowMessageCommand command = new ShowMessageCommand(message, text);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DownloadFileView view : views) {
            view.showMessage(message, text);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<DownloadFileView> {

        public final NoticeType message;
        public final String text;

        public ShowMessageCommand(NoticeType message, String text) {
            // OneExecutionStateStrategy drops the message once it has reached a view, so a view
            // that reattaches does not show it again, but it stays queued while no view is
            // attached.
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = message;
            this.text = text;
        }

        @Override
        public void apply(DownloadFileView view) {
            view.showMessage(message, text);
        }
    }
    @Override
    public void handleError() {
        HandleErrorCommand command = new HandleErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DownloadFileView view : views) {
            view.handleError();
        }
        viewCommands.afterApply(command);
    }

    public class HandleErrorCommand extends ViewCommand<DownloadFileView> {

        public HandleErrorCommand() {
            // Like restart, only the latest error command is kept for replay.
            super("handleError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DownloadFileView view) {
            view.handleError();
        }
    }
}
