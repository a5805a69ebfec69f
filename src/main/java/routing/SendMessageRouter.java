package routing;

import com.tornetra.client.feature.sendmessage.view.SendMessageActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Router of the send-message screen, bound to its activity. Only its provider builds it; the
 * screen navigates through the app-wide router and its navigator.
 */
public final class SendMessageRouter {
    public final SendMessageActivity activity;

    /**
     * A null activity fails here, through the Kotlin parameter check, rather than later when the
     * router is used.
     */
    public SendMessageRouter(SendMessageActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }
}
