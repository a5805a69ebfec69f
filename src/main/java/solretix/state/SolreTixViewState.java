/*
 * Queues every call on the SolreTix screen as a Moxy ViewCommand and passes it to each attached
 * view, so a view that attaches later gets the queued commands replayed. Each method calls
 * beforeApply first, then the views, then afterApply; with no view attached, it stops after
 * queuing. Four of the five commands replace any queued entry that has the same tag, while
 * showMessage is one-shot and leaves the queue once delivered.
 */
package solretix.state;

import java.util.Iterator;

import app.notice.NoticeType;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SolreTixViewState extends MvpViewState<SolreTixView> implements SolreTixView {
    public SolreTixViewState() {
    }

    @Override
    public void restartApp() {
        SolreTixViewState.RestartApplicationCommand command = new SolreTixViewState.RestartApplicationCommand();
        // Queuing before delivery means the restart request is kept even when no view is attached
        // right now.
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                SolreTixView view = (SolreTixView)iterator.next();
                view.restartApp();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void handleError() {
        SolreTixViewState.HandleErrorCommand command = new SolreTixViewState.HandleErrorCommand();
        // A repeated handleError replaces the queued one, so a reattached view handles the error
        // only once.
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                SolreTixView view = (SolreTixView)iterator.next();
                view.handleError();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showMessage(NoticeType reason, String message) {
        // Both arguments are kept in the command; with no view attached, the message waits in the
        // queue, goes to the next view, and is then dropped.
        SolreTixViewState.ShowMessageCommand command = new SolreTixViewState.ShowMessageCommand(reason, message);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                SolreTixView view = (SolreTixView)iterator.next();
                view.showMessage(reason, message);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showProgress() {
        // showProgress and hideProgress use distinct tags, so both can stay queued, and replay
        // order sets the final state.
        SolreTixViewState.ShowProgressCommand command = new SolreTixViewState.ShowProgressCommand();
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                SolreTixView view = (SolreTixView)iterator.next();
                view.showProgress();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void hideProgress() {
        SolreTixViewState.HideProgressCommand command = new SolreTixViewState.HideProgressCommand();
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                SolreTixView view = (SolreTixView)iterator.next();
                view.hideProgress();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The constructor is package-private, unlike those of the other commands, so only code in this
     * package can create it.
     */
    public class ShowProgressCommand extends ViewCommand<SolreTixView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SolreTixView view) {
            view.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<SolreTixView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SolreTixView view) {
            view.hideProgress();
        }
    }

    /**
     * The tag restartApplication, not the method name, decides which queued entry this replaces.
     */
    public class RestartApplicationCommand extends ViewCommand<SolreTixView> {
        public RestartApplicationCommand() {
            super("restartApplication", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SolreTixView view) {
            view.restartApp();
        }
    }

    /**
     * Replayed to every newly attached view until another handleError replaces it.
     */
    public class HandleErrorCommand extends ViewCommand<SolreTixView> {
        public HandleErrorCommand() {
            super("handleError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SolreTixView view) {
            view.handleError();
        }
    }

    /**
     * The one-shot strategy keeps a shown message from being shown again when a view reattaches.
     */
    public class ShowMessageCommand extends ViewCommand<SolreTixView> {
        public final NoticeType reason;
        public final String message;

        public ShowMessageCommand(NoticeType reason, String message) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.reason = reason;
            this.message = message;
        }

        @Override
        public void apply(SolreTixView view) {
            view.showMessage(this.reason, this.message);
        }
    }
}
