/*
 * Declares the Moxy view for the messages screen, adding showOutcomeMessages to ErrorRestartView.
 * The helper's applyDefaults rejects a null view and then delegates to ErrorRestartView's
 * defaults.
 */
package messages;

import kotlin.jvm.internal.Intrinsics;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import app.mvp.views.ErrorRestartView;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface MessagesView

    extends MvpView, ErrorRestartView {

    void showOutcomeMessages();

    final class MessagesViewHelper {
        public static void applyDefaults(MessagesView view) {
            Intrinsics.checkNotNullParameter(view, "this");
            ErrorRestartView.ErrorRestartViewDefaults.applyDefaults(view);
        }
    }
}
