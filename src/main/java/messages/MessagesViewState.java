/*
 * Moxy view state for MessagesView. Each view method wraps its call in a ViewCommand, records it
 * in viewCommands, forwards it to every attached view, and then lets the command's strategy update
 * the record. Commands recorded while no view is attached stay in viewCommands, so a view that
 * attaches later has them replayed through each command's apply method.
 */
package messages;

import app.notice.NoticeType;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class MessagesViewState

    extends MvpViewState<MessagesView>
    implements MessagesView {

    public class ShowOutcomeMessagesCommand

        extends ViewCommand<MessagesView> {

        public ShowOutcomeMessagesCommand() {
            // AddToEndSingleStrategy keeps only the newest command of this kind, so repeated calls
            // are replayed once, not once per call.
            super("showOutcomeMessages", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MessagesView mvpView) {
            mvpView.showOutcomeMessages();
        }
    }


    @Override
    public void showOutcomeMessages() {
        ShowOutcomeMessagesCommand command = new ShowOutcomeMessagesCommand();
        // beforeApply has to run before the no-view check. Otherwise a command issued while no
        // view is attached would be lost instead of waiting for the next view.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MessagesView view : views) {
            view.showOutcomeMessages();
        }
        viewCommands.afterApply(command);
    }


    public class RestartApplicationCommand

        extends ViewCommand<MessagesView> {

        public RestartApplicationCommand() {
            // Recorded like the other AddToEndSingle commands, so a restart requested while no
            // view is attached still reaches the next view that attaches.
            super("restartApplication", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MessagesView mvpView) {
            mvpView.restartApp();
        }
    }


    @Override
    public void restartApp() {
        RestartApplicationCommand command = new RestartApplicationCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MessagesView view : views) {
            view.restartApp();
        }
        viewCommands.afterApply(command);
    }


    public class ShowMessageCommand

        extends ViewCommand<MessagesView> {

        public final NoticeType messageType;
        public final String message;
        public ShowMessageCommand(NoticeType messageType, String message) {
            // OneExecutionStateStrategy removes the command in afterApply, once it has run. A
            // message already shown to attached views is not shown again when a view reattaches,
            // while a message issued with no view attached waits and is shown once.
            super("showMessage", OneExecutionStateStrategy.class);
            this.messageType = messageType;
            this.message = message;
        }

        @Override
        public void apply(MessagesView mvpView) {
            mvpView.showMessage(messageType, message);
        }
    }


    @Override
    public void showMessage(NoticeType messageType, String message) {
        ShowMessageCommand command = new ShowMessageCommand(messageType, message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MessagesView view : views) {
            view.showMessage(messageType, message);
        }
        viewCommands.afterApply(command);
    }


    public class HandleErrorCommand

        extends ViewCommand<MessagesView> {

        public HandleErrorCommand() {
            super("handleError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MessagesView mvpView) {
            mvpView.handleError();
        }
    }


    @Override
    public void handleError() {
        HandleErrorCommand command = new HandleErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MessagesView view : views) {
            view.handleError();
        }
        viewCommands.afterApply(command);
    }
}
