package messageinfoview;

import app.mvp.views.ErrorRestartView;
import app.mvp.views.ProgressView;
import app.viewmodel.MessageViewModel;

import kotlin.jvm.internal.Intrinsics;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * The message screen: one message with its attachments, a progress indicator and notices.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface MessageInfoView extends MvpView, ErrorRestartView, ProgressView {

    /**
     * The annotation makes this AddToEndSingle, so a view that attaches later gets only the latest
     * message.
     */
    void showMessage(MessageViewModel message);

    void showDefaultState();

    /**
     * Holds the interface's default body for Java implementers, who delegate showDefaultState
     * here.
     */
    final class DefaultImpls {
        /**
         * The screen has no state of its own to go back to, so this only checks the view.
         */
        public static void showDefaultState(MessageInfoView view) {
            Intrinsics.checkNotNullParameter(view, "this");
        }
    }
}
