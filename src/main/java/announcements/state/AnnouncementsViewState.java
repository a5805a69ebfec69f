/*
 * Records every call made on the announcement screen as a Moxy ViewCommand and forwards it to each
 * attached view, so a view that attaches later, for example after recreation, gets the queued
 * commands replayed. Each override follows the same order: beforeApply puts the command into the
 * queue under its strategy, then the call goes to every attached view, and only then does
 * afterApply run, which lets one-shot commands drop out once delivered. With no view attached, the
 * command is only queued and afterApply is skipped, so a one-shot command waits for the next view.
 * Tags and strategies are fixed in the nested command classes.
 */
package announcements.state;

import java.util.Iterator;
import java.util.List;

import app.notice.NoticeType;
import app.viewmodel.AnnouncementViewModel;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AnnouncementsViewState extends MvpViewState<AnnouncementsView> implements AnnouncementsView {
    public AnnouncementsViewState() {
    }

    @Override
    public void showProgress() {
        // The command is queued even when no view is attached; delivery and afterApply below run
        // only when at least one view is.
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            // Each attached view gets the same call directly, not through command.apply.
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                AnnouncementsView view = (AnnouncementsView)iterator.next();
                view.showProgress();
            }

            // Runs once after every view got the call; for a OneExecutionStateStrategy command,
            // this is where it leaves the queue.
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void hideProgress() {
        // Show and hide progress use different tags, so both may sit in the queue and replay keeps
        // their order; the later one decides whether a reattached view shows progress.
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                AnnouncementsView view = (AnnouncementsView)iterator.next();
                view.hideProgress();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void loadNextPage() {
        // Queued under tag loadNextPage with AddToEndSingle, so only the latest call is kept and
        // replayed.
        LoadNextPageCommand command = new LoadNextPageCommand();
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                AnnouncementsView view = (AnnouncementsView)iterator.next();
                view.loadNextPage();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void handleError() {
        // handleError and restartApp are both single-entry per tag, so repeated errors replay only
        // once on reattach.
        HandleErrorCommand command = new HandleErrorCommand();
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                AnnouncementsView view = (AnnouncementsView)iterator.next();
                view.handleError();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void restartApp() {
        RestartApplicationCommand command = new RestartApplicationCommand();
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                AnnouncementsView view = (AnnouncementsView)iterator.next();
                view.restartApp();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showMessage(NoticeType error, String message) {
        // The notice kind and text are captured in the command, so a view attaching later still
        // receives them, once.
        ShowMessageCommand command = new ShowMessageCommand(error, message);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                AnnouncementsView view = (AnnouncementsView)iterator.next();
                view.showMessage(error, message);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void updateAnnouncement(AnnouncementViewModel announcement) {
        // Each call replaces any earlier queued updateAnnouncement, so on replay only the last
        // announcement passed is reapplied; earlier updates are not repeated.
        UpdateAnnouncementCommand command = new UpdateAnnouncementCommand(announcement);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                AnnouncementsView view = (AnnouncementsView)iterator.next();
                view.updateAnnouncement(announcement);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showEmpty() {
        // showEmpty travels as a one-shot finishLoadingPage command: delivered, then dropped, and
        // not replayed on later attaches.
        FinishLoadingPageCommand command = new FinishLoadingPageCommand();
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                AnnouncementsView view = (AnnouncementsView)iterator.next();
                view.showEmpty();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void clearData() {
        // clearData displaces only an earlier clearData entry; addData commands queued before it
        // stay ahead of it in the queue and replay in that order.
        ClearDataCommand command = new ClearDataCommand();
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                AnnouncementsView view = (AnnouncementsView)iterator.next();
                view.clearData();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showItems(List<? extends AnnouncementViewModel> items) {
        // The command keeps the same list reference, and each page stays queued under
        // AddToEndStrategy, so replay calls showItems once per page in arrival order.
        AddDataCommand command = new AddDataCommand(items);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                AnnouncementsView view = (AnnouncementsView)iterator.next();
                view.showItems(items);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Carries the showEmpty call; its one-shot strategy means it leaves the queue after the first
     * delivery.
     */
    public class FinishLoadingPageCommand extends ViewCommand<AnnouncementsView> {
        public FinishLoadingPageCommand() {
            super("finishLoadingPage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AnnouncementsView view) {
            view.showEmpty();
        }
    }

    /**
     * The two final fields hold the arguments, so apply can repeat the exact call later.
     */
    public class ShowMessageCommand extends ViewCommand<AnnouncementsView> {
        public final NoticeType error;
        public final String message;

        public ShowMessageCommand(NoticeType error, String message) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.error = error;
            this.message = message;
        }

        @Override
        public void apply(AnnouncementsView view) {
            view.showMessage(this.error, this.message);
        }
    }

    /**
     * AddToEndSingle here means at most one updateAnnouncement entry is ever queued.
     */
    public class UpdateAnnouncementCommand extends ViewCommand<AnnouncementsView> {
        public final AnnouncementViewModel announcement;

        public UpdateAnnouncementCommand(AnnouncementViewModel announcement) {
            super("updateAnnouncement", AddToEndSingleStrategy.class);
            this.announcement = announcement;
        }

        @Override
        public void apply(AnnouncementsView view) {
            view.updateAnnouncement(this.announcement);
        }
    }

    /**
     * The only AddToEndStrategy command in this state: entries pile up instead of replacing one
     * another.
     */
    public class AddDataCommand extends ViewCommand<AnnouncementsView> {
        public final List<? extends AnnouncementViewModel> items;

        public AddDataCommand(List<? extends AnnouncementViewModel> items) {
            super("addData", AddToEndStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(AnnouncementsView view) {
            view.showItems(this.items);
        }
    }

    public class ClearDataCommand extends ViewCommand<AnnouncementsView> {
        public ClearDataCommand() {
            super("clearData", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AnnouncementsView view) {
            view.clearData();
        }
    }

    public class HandleErrorCommand extends ViewCommand<AnnouncementsView> {
        public HandleErrorCommand() {
            super("handleError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AnnouncementsView view) {
            view.handleError();
        }
    }

    /**
     * The tag restartApplication, not the method name restartApp, decides which queued entry this
     * one replaces.
     */
    public class RestartApplicationCommand extends ViewCommand<AnnouncementsView> {
        public RestartApplicationCommand() {
            super("restartApplication", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AnnouncementsView view) {
            view.restartApp();
        }
    }

    /**
     * apply maps the showLoading tag onto showProgress; HideLoadingCommand does the same for
     * hideProgress.
     */
    public class ShowLoadingCommand extends ViewCommand<AnnouncementsView> {
        public ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AnnouncementsView view) {
            view.showProgress();
        }
    }

    public class HideLoadingCommand extends ViewCommand<AnnouncementsView> {
        public HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AnnouncementsView view) {
            view.hideProgress();
        }
    }

    /**
     * Replaying this command repeats the last loadNextPage request on a reattached view.
     */
    public class LoadNextPageCommand extends ViewCommand<AnnouncementsView> {
        public LoadNextPageCommand() {
            super("loadNextPage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AnnouncementsView view) {
            view.loadNextPage();
        }
    }
}
