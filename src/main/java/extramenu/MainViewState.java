/*
 * Moxy view state for MainView. Each view method builds a ViewCommand, records it in viewCommands,
 * and forwards the call to every attached view. When no view is attached the command is only
 * recorded, and Moxy replays recorded commands through apply once a view attaches. Every command
 * except showMessage uses AddToEndSingleStrategy, which keeps just the latest command of its kind.
 * showMessage uses OneExecutionStateStrategy, which drops the command after it has been applied
 * once.
 */
package extramenu;

import app.diary.entity.ExtraItemsMenu;
import app.diary.entity.NotificationType;
import app.notice.NoticeType;
import app.ui.sections.BadgeSection;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class MainViewState extends MvpViewState<MainView> implements MainView {

    /**
     * Holds the arguments so the call can be replayed through apply on a view that attaches later.
     */
    public class ShowNotificationCountCommand extends ViewCommand<MainView> {
        public final NotificationType notification;
        public final int count;

        public ShowNotificationCountCommand(NotificationType notification, int count) {
            // AddToEndSingle keeps only the latest command of this kind. If counts for type A and
            // then type B are sent, a replay restores only B's count.
            super("showNotificationCount", AddToEndSingleStrategy.class);
            this.notification = notification;
            this.count = count;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showNotificationCount(notification, count);
        }
    }

    @Override
    public void showNotificationCount(NotificationType notification, int count) {
        ShowNotificationCountCommand command = new ShowNotificationCountCommand(notification, count);
        // beforeApply runs even with no view attached, so the command is queued for replay.
        // afterApply is reached only after delivery to the current views.
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            // views holds the attached views; each gets the call directly rather than through
            // apply.
            for (MainView mainView : views) {
                mainView.showNotificationCount(notification, count);
            }
            viewCommands.afterApply(command);
        }
    }

    public class ShowUserNameCommand extends ViewCommand<MainView> {
        public final String userName;

        public ShowUserNameCommand(String userName) {
            super("showUserName", AddToEndSingleStrategy.class);
            this.userName = userName;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showUserName(userName);
        }
    }

    @Override
    public void showUserName(String userName) {
        ShowUserNameCommand command = new ShowUserNameCommand(userName);
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (MainView mainView : views) {
                mainView.showUserName(userName);
            }
            viewCommands.afterApply(command);
        }
    }

    public class ShowExtraItemsMenuCommand extends ViewCommand<MainView> {
        public final ExtraItemsMenu item;

        public ShowExtraItemsMenuCommand(ExtraItemsMenu item) {
            super("showExtraItemsMenu", AddToEndSingleStrategy.class);
            this.item = item;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showExtraItemsMenu(item);
        }
    }

    @Override
    public void showExtraItemsMenu(ExtraItemsMenu item) {
        ShowExtraItemsMenuCommand command = new ShowExtraItemsMenuCommand(item);
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (MainView mainView : views) {
                mainView.showExtraItemsMenu(item);
            }
            viewCommands.afterApply(command);
        }
    }

    public class UpdateSelectionCommand extends ViewCommand<MainView> {
        public final BadgeSection selected;
        public final BadgeSection previous;

        public UpdateSelectionCommand(BadgeSection selected, BadgeSection previous) {
            // Arguments are stored and replayed in the order received, so the swapped order
            // described on MainView.updateSelection also holds on replay.
            super("updateSelection", AddToEndSingleStrategy.class);
            this.selected = selected;
            this.previous = previous;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.updateSelection(selected, previous);
        }
    }

    @Override
    public void updateSelection(BadgeSection selected, BadgeSection previous) {
        UpdateSelectionCommand command = new UpdateSelectionCommand(selected, previous);
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (MainView mainView : views) {
                mainView.updateSelection(selected, previous);
            }
            viewCommands.afterApply(command);
        }
    }

    public class RestartApplicationCommand extends ViewCommand<MainView> {
        public RestartApplicationCommand() {
            // The tag is restartApplication while the method is restartApp; apply still calls
            // restartApp. Under AddToEndSingle the command stays recorded and is applied again to
            // each view that attaches later.
            super("restartApplication", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.restartApp();
        }
    }

    @Override
    public void restartApp() {
        RestartApplicationCommand command = new RestartApplicationCommand();
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (MainView mainView : views) {
                mainView.restartApp();
            }
            viewCommands.afterApply(command);
        }
    }

    public class ShowMessageCommand extends ViewCommand<MainView> {
        public final NoticeType messageType;
        public final String message;

        public ShowMessageCommand(NoticeType messageType, String message) {
            // The message reaches the views attached now, or else the first view to attach.
            // afterApply then removes it, so it is not repeated after the view is recreated.
            super("showMessage", OneExecutionStateStrategy.class);
            this.messageType = messageType;
            this.message = message;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showMessage(messageType, message);
        }
    }

    @Override
    public void showMessage(NoticeType messageType, String message) {
        ShowMessageCommand command = new ShowMessageCommand(messageType, message);
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (MainView mainView : views) {
                mainView.showMessage(messageType, message);
            }
            viewCommands.afterApply(command);
        }
    }

    public class HandleErrorCommand extends ViewCommand<MainView> {
        public HandleErrorCommand() {
            // Recorded under AddToEndSingle, so a view that attaches later receives handleError
            // again.
            super("handleError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.handleError();
        }
    }

    @Override
    public void handleError() {
        HandleErrorCommand command = new HandleErrorCommand();
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (MainView mainView : views) {
                mainView.handleError();
            }
            viewCommands.afterApply(command);
        }
    }

    public class CloseDrawerCommand extends ViewCommand<MainView> {
        public CloseDrawerCommand() {
            // Also stays recorded, so each newly attached view has closeDrawer applied on replay.
            super("closeDrawer", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.closeDrawer();
        }
    }

    @Override
    public void closeDrawer() {
        CloseDrawerCommand command = new CloseDrawerCommand();
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (MainView mainView : views) {
                mainView.closeDrawer();
            }
            viewCommands.afterApply(command);
        }
    }
}
