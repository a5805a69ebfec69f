/*
 * Sits between the presenter and the attached UpdatesView instances in Moxy. Each view method
 * wraps its call in a ViewCommand and registers it with viewCommands. It then either forwards the
 * call to every attached view, or, with no view attached, returns and leaves the command queued
 * for later replay. The strategy class each command is built with decides how long it stays
 * queued, and so what a view sees when it attaches again. Commands store their arguments, so a
 * replay calls the view with the same values.
 */
package updates.viewstate;

import app.notice.NoticeType;

import app.viewmodel.SpinnerStudentViewModel;
import app.viewmodel.UpdateViewModel;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class UpdatesViewState extends MvpViewState<UpdatesView> implements UpdatesView {

    /**
     * Uses AddToEndStrategy, so every call stays queued; a view that attaches later receives each
     * page of items again, in the order the pages were added.
     */
    public class AddDataCommand extends ViewCommand<UpdatesView> {
        /**
         * Stored as given and not copied here, so a replay shows whatever this list holds at
         * replay time.
         */
        public final List<? extends UpdateViewModel> items;

        public AddDataCommand(List<? extends UpdateViewModel> list) {
            // The tag "addData" differs from the showItems method this command replays.
            super("addData", AddToEndStrategy.class);
            this.items = list;
        }

        @Override
        public void apply(UpdatesView updatesView) {
            updatesView.showItems(this.items);
        }
    }

    public class ClearDataCommand extends ViewCommand<UpdatesView> {
        public ClearDataCommand() {
            // AddToEndSingleStrategy removes an earlier queued command of the same kind before
            // adding this one, so only the latest clear is kept.
            super("clearData", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(UpdatesView updatesView) {
            updatesView.clearData();
        }
    }

    public class DisablePaginationScrollCommand extends ViewCommand<UpdatesView> {
        public DisablePaginationScrollCommand() {
            super("disablePaginationScroll", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(UpdatesView updatesView) {
            updatesView.disablePaginationScroll();
        }
    }

    /**
     * Enable and disable are separate command classes, so each keeps its own latest entry and both
     * can be queued at once; replay follows queue order.
     */
    public class EnablePaginationScrollCommand extends ViewCommand<UpdatesView> {
        public EnablePaginationScrollCommand() {
            super("enablePaginationScroll", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(UpdatesView updatesView) {
            updatesView.enablePaginationScroll();
        }
    }

    /**
     * Tagged finishLoadingPage but replays showEmpty. OneExecutionStateStrategy lets it run once
     * on a view and then removes it, so a reattached view does not see it again.
     */
    public class FinishLoadingPageCommand extends ViewCommand<UpdatesView> {
        public FinishLoadingPageCommand() {
            super("finishLoadingPage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UpdatesView updatesView) {
            updatesView.showEmpty();
        }
    }

    /**
     * Stays queued after delivery, so a view that attaches later is put into the error state
     * again.
     */
    public class HandleErrorCommand extends ViewCommand<UpdatesView> {
        public HandleErrorCommand() {
            super("handleError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(UpdatesView updatesView) {
            updatesView.handleError();
        }
    }

    /**
     * Tagged hideLoading but calls hideProgress. Because it is a separate class from
     * ShowLoadingCommand, both stay queued and replay in the order they were last issued.
     */
    public class HideLoadingCommand extends ViewCommand<UpdatesView> {
        public HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(UpdatesView updatesView) {
            updatesView.hideProgress();
        }
    }

    /**
     * Tagged loadNextPage and replays reloadUpdates. It stays queued as the latest of its kind, so
     * a reattached view is asked for the next page again.
     */
    public class LoadNextPageCommand extends ViewCommand<UpdatesView> {
        public LoadNextPageCommand() {
            super("loadNextPage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(UpdatesView updatesView) {
            updatesView.reloadUpdates();
        }
    }

    /**
     * Kept after running, so a view attaching later also receives restartApp.
     */
    public class RestartApplicationCommand extends ViewCommand<UpdatesView> {
        public RestartApplicationCommand() {
            super("restartApplication", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(UpdatesView updatesView) {
            updatesView.restartApp();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<UpdatesView> {
        public ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(UpdatesView updatesView) {
            updatesView.showProgress();
        }
    }

    /**
     * One-execution: delivered once and then dropped. If no view is attached, it waits in the
     * queue and is shown on the next attach.
     */
    public class ShowMessageCommand extends ViewCommand<UpdatesView> {
        public final NoticeType error;
        public final String message;

        public ShowMessageCommand(NoticeType noticeType, String str) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.error = noticeType;
            this.message = str;
        }

        @Override
        public void apply(UpdatesView updatesView) {
            updatesView.showMessage(this.error, this.message);
        }
    }

    /**
     * Kept after delivery, so the need-to-pay error appears again on a reattached view.
     */
    public class ShowNeedToPayErrorCommand extends ViewCommand<UpdatesView> {
        public ShowNeedToPayErrorCommand() {
            super("showNeedToPayError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(UpdatesView updatesView) {
            updatesView.showNeedToPayError();
        }
    }

    /**
     * Only the latest student list and position survive; each showStudents call replaces the
     * previous command in the queue.
     */
    public class ShowStudentsCommand extends ViewCommand<UpdatesView> {
        public final int position;
        public final List<SpinnerStudentViewModel> students;

        public ShowStudentsCommand(List<SpinnerStudentViewModel> list, int i) {
            super("showStudents", AddToEndSingleStrategy.class);
            this.students = list;
            this.position = i;
        }

        @Override
        public void apply(UpdatesView updatesView) {
            updatesView.showStudents(this.students, this.position);
        }
    }

    @Override
    public void clearData() {
        ClearDataCommand clearDataCommand = new ClearDataCommand();
        // Registered before delivery, so the command is queued even when no view is attached.
        this.viewCommands.beforeApply(clearDataCommand);
        // With no view attached, returning here skips afterApply, so one-execution commands stay
        // queued until a view attaches.
        if (hasNotView()) {
            return;
        }
        // Every attached view is updated, not just the first.
        for (UpdatesView updatesView : this.views) {
            updatesView.clearData();
        }
        // afterApply lets the strategy act on a delivered command; OneExecutionStateStrategy
        // removes it here.
        this.viewCommands.afterApply(clearDataCommand);
    }

    @Override
    public void disablePaginationScroll() {
        DisablePaginationScrollCommand disablePaginationScrollCommand = new DisablePaginationScrollCommand();
        this.viewCommands.beforeApply(disablePaginationScrollCommand);
        if (hasNotView()) {
            return;
        }
        for (UpdatesView updatesView : this.views) {
            updatesView.disablePaginationScroll();
        }
        this.viewCommands.afterApply(disablePaginationScrollCommand);
    }

    @Override
    public void enablePaginationScroll() {
        EnablePaginationScrollCommand enablePaginationScrollCommand = new EnablePaginationScrollCommand();
        this.viewCommands.beforeApply(enablePaginationScrollCommand);
        if (hasNotView()) {
            return;
        }
        for (UpdatesView updatesView : this.views) {
            updatesView.enablePaginationScroll();
        }
        this.viewCommands.afterApply(enablePaginationScrollCommand);
    }

    @Override
    public void handleError() {
        HandleErrorCommand handleErrorCommand = new HandleErrorCommand();
        this.viewCommands.beforeApply(handleErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (UpdatesView updatesView : this.views) {
            updatesView.handleError();
        }
        this.viewCommands.afterApply(handleErrorCommand);
    }

    @Override
    public void showNeedToPayError() {
        ShowNeedToPayErrorCommand showNeedToPayErrorCommand = new ShowNeedToPayErrorCommand();
        this.viewCommands.beforeApply(showNeedToPayErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (UpdatesView updatesView : this.views) {
            updatesView.showNeedToPayError();
        }
        this.viewCommands.afterApply(showNeedToPayErrorCommand);
    }

    @Override
    public void showStudents(List<SpinnerStudentViewModel> list, int i) {
        ShowStudentsCommand showStudentsCommand = new ShowStudentsCommand(list, i);
        this.viewCommands.beforeApply(showStudentsCommand);
        if (hasNotView()) {
            return;
        }
        for (UpdatesView updatesView : this.views) {
            updatesView.showStudents(list, i);
        }
        this.viewCommands.afterApply(showStudentsCommand);
    }

    @Override
    public void showItems(List<? extends UpdateViewModel> list) {
        AddDataCommand addDataCommand = new AddDataCommand(list);
        this.viewCommands.beforeApply(addDataCommand);
        if (hasNotView()) {
            return;
        }
        for (UpdatesView updatesView : this.views) {
            updatesView.showItems(list);
        }
        this.viewCommands.afterApply(addDataCommand);
    }

    @Override
    public void showEmpty() {
        FinishLoadingPageCommand finishLoadingPageCommand = new FinishLoadingPageCommand();
        this.viewCommands.beforeApply(finishLoadingPageCommand);
        if (hasNotView()) {
            return;
        }
        for (UpdatesView updatesView : this.views) {
            updatesView.showEmpty();
        }
        this.viewCommands.afterApply(finishLoadingPageCommand);
    }

    @Override
    public void hideProgress() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (UpdatesView updatesView : this.views) {
            updatesView.hideProgress();
        }
        this.viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void reloadUpdates() {
        LoadNextPageCommand loadNextPageCommand = new LoadNextPageCommand();
        this.viewCommands.beforeApply(loadNextPageCommand);
        if (hasNotView()) {
            return;
        }
        for (UpdatesView updatesView : this.views) {
            updatesView.reloadUpdates();
        }
        this.viewCommands.afterApply(loadNextPageCommand);
    }

    @Override
    public void showProgress() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (UpdatesView updatesView : this.views) {
            updatesView.showProgress();
        }
        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void showMessage(NoticeType noticeType, String str) {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(noticeType, str);
        this.viewCommands.beforeApply(showMessageCommand);
        if (hasNotView()) {
            return;
        }
        for (UpdatesView updatesView : this.views) {
            updatesView.showMessage(noticeType, str);
        }
        this.viewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void restartApp() {
        RestartApplicationCommand restartApplicationCommand = new RestartApplicationCommand();
        this.viewCommands.beforeApply(restartApplicationCommand);
        if (hasNotView()) {
            return;
        }
        for (UpdatesView updatesView : this.views) {
            updatesView.restartApp();
        }
        this.viewCommands.afterApply(restartApplicationCommand);
    }
}
