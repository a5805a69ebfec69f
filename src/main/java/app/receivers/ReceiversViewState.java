/*
 * Stands in Moxy between a presenter and any number of attached receivers screens. Every call is
 * wrapped in a command object, recorded in a command queue and forwarded to each attached view.
 * When no view is attached the command stays queued, and the queue replays it to views that attach
 * later. Each command's strategy decides what the queue keeps: most commands here use
 * add-to-end-single, while messages use one-execution.
 */
package app.receivers;

import app.notice.NoticeType;

import app.viewmodel.ReceiverViewModel;
import app.viewmodel.UserGroupViewModel;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ReceiversViewState extends MvpViewState<app.receivers.ReceiversView> implements app.receivers.ReceiversView {
    @Override
    public void showProgress() {
        ReceiversViewState.ShowLoadingCommand showLoadingCommand = new ReceiversViewState.ShowLoadingCommand();
        // beforeApply lets the command's strategy update the queue before any view sees the call;
        // under add-to-end-single an earlier command of the same kind is dropped and this one is
        // added at the end.
        this.viewCommands.beforeApply(showLoadingCommand);
        // With no view attached the call is not lost: the command already sits in the queue and is
        // applied when a view attaches.
        if (hasNotView()) {
            return;
        }
        // Every attached view receives the call directly, not through the command.
        Iterator<app.receivers.ReceiversView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showProgress();
        }
        // afterApply runs only after all attached views were served, and the early return above
        // skips it.
        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideProgress() {
        // Show and hide are separate command classes, so both can stay queued; replay runs them in
        // order and leaves the screen as the last call set it.
        ReceiversViewState.HideLoadingCommand hideLoadingCommand = new ReceiversViewState.HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<app.receivers.ReceiversView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().hideProgress();
        }
        this.viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void handleError() {
        ReceiversViewState.HandleErrorCommand handleErrorCommand = new ReceiversViewState.HandleErrorCommand();
        this.viewCommands.beforeApply(handleErrorCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<app.receivers.ReceiversView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().handleError();
        }
        this.viewCommands.afterApply(handleErrorCommand);
    }

    @Override
    public void restartApp() {
        // It is queued with add-to-end-single like the others here, so a restart requested while
        // no view is attached is applied when one attaches.
        ReceiversViewState.RestartApplicationCommand restartApplicationCommand = new ReceiversViewState.RestartApplicationCommand();
        this.viewCommands.beforeApply(restartApplicationCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<app.receivers.ReceiversView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().restartApp();
        }
        this.viewCommands.afterApply(restartApplicationCommand);
    }

    @Override
    public void showMessage(NoticeType messageType, String text) {
        // The type and text are captured in the command so that a view attaching before it runs
        // receives the same message.
        ReceiversViewState.ShowMessageCommand showMessageCommand = new ReceiversViewState.ShowMessageCommand(messageType, text);
        this.viewCommands.beforeApply(showMessageCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<app.receivers.ReceiversView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showMessage(messageType, text);
        }
        // For this one-execution command afterApply removes it from the queue, so the message is
        // shown once and not replayed on the next attach.
        this.viewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void displayReceivers(List<UserGroupViewModel> receivers) {
        ReceiversViewState.DisplayReceiversCommand displayReceiversCommand = new ReceiversViewState.DisplayReceiversCommand(receivers);
        this.viewCommands.beforeApply(displayReceiversCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<app.receivers.ReceiversView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().displayReceivers(receivers);
        }
        this.viewCommands.afterApply(displayReceiversCommand);
    }

    @Override
    public void updateItem(int position, ReceiverViewModel receiverViewModel) {
        // Under add-to-end-single only the latest update of this kind is kept for replay, even if
        // an earlier one targeted another position.
        ReceiversViewState.UpdateItemCommand updateItemCommand = new ReceiversViewState.UpdateItemCommand(position, receiverViewModel);
        this.viewCommands.beforeApply(updateItemCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<app.receivers.ReceiversView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().updateItem(position, receiverViewModel);
        }
        this.viewCommands.afterApply(updateItemCommand);
    }

    /**
     * The tag string and strategy class given to the base constructor describe the command to the
     * queue; apply replays the matching view call.
     */
    public class ShowLoadingCommand extends ViewCommand<ReceiversView> {
        public ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(app.receivers.ReceiversView receiversView) {
            receiversView.showProgress();
        }
    }

    public class HideLoadingCommand extends ViewCommand<ReceiversView> {
        public HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(app.receivers.ReceiversView receiversView) {
            receiversView.hideProgress();
        }
    }

    public class HandleErrorCommand extends ViewCommand<ReceiversView> {
        public HandleErrorCommand() {
            super("handleError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(app.receivers.ReceiversView receiversView) {
            receiversView.handleError();
        }
    }

    public class RestartApplicationCommand extends ViewCommand<ReceiversView> {
        public RestartApplicationCommand() {
            super("restartApplication", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(app.receivers.ReceiversView receiversView) {
            receiversView.restartApp();
        }
    }

    public class ShowMessageCommand extends ViewCommand<ReceiversView> {
        public final NoticeType messageType;
        public final String text;

        public ShowMessageCommand(NoticeType messageType, String text) {
            // One-execution, unlike the other commands here, so a message is delivered once rather
            // than on every reattach.
            super("showMessage", OneExecutionStateStrategy.class);
            this.messageType = messageType;
            this.text = text;
        }

        @Override
        public void apply(app.receivers.ReceiversView receiversView) {
            receiversView.showMessage(this.messageType, this.text);
        }
    }

    public class DisplayReceiversCommand extends ViewCommand<ReceiversView> {
        /**
         * Held so the same groups can be handed to a view that attaches later.
         */
        public final List<UserGroupViewModel> receivers;

        public DisplayReceiversCommand(List<UserGroupViewModel> receivers) {
            super("displayReceivers", AddToEndSingleStrategy.class);
            this.receivers = receivers;
        }

        @Override
        public void apply(app.receivers.ReceiversView receiversView) {
            receiversView.displayReceivers(this.receivers);
        }
    }

    public class UpdateItemCommand extends ViewCommand<ReceiversView> {
        public final int position;
        public final ReceiverViewModel receiver;

        public UpdateItemCommand(int position, ReceiverViewModel receiver) {
            super("updateItem", AddToEndSingleStrategy.class);
            this.position = position;
            this.receiver = receiver;
        }

        @Override
        public void apply(app.receivers.ReceiversView receiversView) {
            receiversView.updateItem(this.position, this.receiver);
        }
    }
}
