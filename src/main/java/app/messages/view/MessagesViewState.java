/*
 * Stands between the presenter and any attached MessagesView instances, recording each call as a
 * ViewCommand. A view that attaches later, for example after recreation, is brought up to the
 * current state by replaying those commands. Every method follows the same order: build the
 * command, let viewCommands apply its strategy through beforeApply, stop if no view is attached,
 * otherwise forward the call to each view and finish with afterApply. The nested command classes
 * carry each call's arguments and replay them in apply().
 */
package app.messages.view;

import android.net.Uri;

import app.viewmodel.ChipViewModel;

import app.notice.NoticeType;

import java.util.Set;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class MessagesViewState extends MvpViewState<MessagesView> implements MessagesView {

    @Override
    public void displayUploadedFileInfo(final String fileName, final long fileSize, final String fileType, final Uri uri) {
        DisplayUploadedFileInfoCommand command = new DisplayUploadedFileInfoCommand(fileName, fileSize, fileType, uri);
        // beforeApply runs first so the command is queued even when no view is attached. Under
        // AddToEndSingleStrategy it also drops the earlier command of the same kind, keeping only
        // the latest.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            // Returning here skips afterApply, and the queued command is replayed once a view
            // attaches.
            return;
        }

        for (MessagesView view : views) {
            view.displayUploadedFileInfo(fileName, fileSize, fileType, uri);
        }

        // afterApply lets the strategy act after delivery; under AddToEndSingleStrategy the
        // command stays queued for later views.
        viewCommands.afterApply(command);
    }

    /**
     * Holds the arguments of one displayUploadedFileInfo call. Its tag and AddToEndSingleStrategy
     * are fixed in the constructor.
     */
    public class DisplayUploadedFileInfoCommand extends ViewCommand<MessagesView> {
        public final String fileName;
        public final long fileSize;
        public final String fileType;
        public final Uri uri;

        public DisplayUploadedFileInfoCommand(final String fileName, final long fileSize, final String fileType, final Uri uri) {
            super("displayUploadedFileInfo", AddToEndSingleStrategy.class);
            this.fileName = fileName;
            this.fileSize = fileSize;
            this.fileType = fileType;
            this.uri = uri;
        }

        @Override
        public void apply(MessagesView view) {
            // Runs on replay, for each view that attaches after the call, using the stored values.
            view.displayUploadedFileInfo(fileName, fileSize, fileType, uri);
        }
    }

    @Override
    public void setupForReply(final String sender, final String receiver, final String subject, final String body) {
        SetupForReplyCommand command = new SetupForReplyCommand(sender, receiver, subject, body);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MessagesView view : views) {
            view.setupForReply(sender, receiver, subject, body);
        }

        viewCommands.afterApply(command);
    }

    public class SetupForReplyCommand extends ViewCommand<MessagesView> {
        public final String sender;
        public final String receiver;
        public final String subject;
        public final String body;

        public SetupForReplyCommand(final String sender, final String receiver, final String subject, final String body) {
            super("setupForReply", AddToEndSingleStrategy.class);

            this.sender = sender;
            this.receiver = receiver;
            this.subject = subject;
            this.body = body;
        }

        @Override
        public void apply(MessagesView view) {
            view.setupForReply(sender, receiver, subject, body);
        }
    }

    @Override
    public void restartApp() {
        // Kept under AddToEndSingleStrategy, so a view attaching after the call is sent restartApp
        // again on replay.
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

    /**
     * Takes no arguments and only replays restartApp on the view it is applied to.
     */
    public class RestartApplicationCommand extends ViewCommand<MessagesView> {
        public RestartApplicationCommand() {
            super("restartApplication", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MessagesView view) {
            view.restartApp();
        }
    }

    @Override
    public void showMessage(NoticeType message, String title) {
        // Unlike the other commands here, ShowMessageCommand uses OneExecutionStateStrategy, so
        // the notice is shown once rather than on every reattach.
        ShowMessageCommand command = new ShowMessageCommand(message, title);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            // With no view attached, the command waits in the queue and is shown to the first view
            // that attaches.
            return;
        }

        for (MessagesView view : views) {
            view.showMessage(message, title);
        }

        // Under OneExecutionStateStrategy, afterApply removes the command, which stops a delivered
        // notice from replaying.
        viewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<MessagesView> {
        public final NoticeType message;
        /**
         * The title argument is stored as text and passed back in the same position.
         */
        public final String text;

        public ShowMessageCommand(NoticeType message, String text) {
            super("showMessage", OneExecutionStateStrategy.class);

            this.message = message;
            this.text = text;
        }

        @Override
        public void apply(MessagesView view) {
            view.showMessage(message, text);
        }
    }

    @Override
    public void displayRecipients(final Set<ChipViewModel> values) {
        // The command stores the set reference without copying it, so later changes to that set
        // appear when the command is replayed.
        DisplayRecipientsCommand command = new DisplayRecipientsCommand(values);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MessagesView view : views) {
            view.displayRecipients(values);
        }

        viewCommands.afterApply(command);
    }

    public class DisplayRecipientsCommand extends ViewCommand<MessagesView> {
        public final Set<ChipViewModel> values;

        public DisplayRecipientsCommand(final Set<ChipViewModel> values) {
            super("displayRecipients", AddToEndSingleStrategy.class);

            this.values = values;
        }

        @Override
        public void apply(MessagesView view) {
            view.displayRecipients(values);
        }
    }

    @Override
    public void updateUploadFileInfo(final String fileName, final float fileSize, final String fileLink, final String fileType) {
        UpdateUploadFileInfoCommand command = new UpdateUploadFileInfoCommand(fileName, fileSize, fileLink, fileType);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MessagesView view : views) {
            view.updateUploadFileInfo(fileName, fileSize, fileLink, fileType);
        }

        viewCommands.afterApply(command);
    }

    public class UpdateUploadFileInfoCommand extends ViewCommand<MessagesView> {
        public final String fileName;
        public final float fileSize;
        public final String fileLink;
        public final String fileType;

        public UpdateUploadFileInfoCommand(final String fileName, final float fileSize, final String fileLink, final String fileType) {
            super("updateUploadFileInfo", AddToEndSingleStrategy.class);
            this.fileName = fileName;
            this.fileSize = fileSize;
            this.fileLink = fileLink;
            this.fileType = fileType;
        }

        @Override
        public void apply(MessagesView view) {
            view.updateUploadFileInfo(fileName, fileSize, fileLink, fileType);
        }
    }

    @Override
    public void handleError() {
        // Kept under AddToEndSingleStrategy, so a view attaching after an error still receives
        // handleError on replay.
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

    public class HandleErrorCommand extends ViewCommand<MessagesView> {
        public HandleErrorCommand() {
            super("handleError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MessagesView view) {
            view.handleError();
        }
    }

}
