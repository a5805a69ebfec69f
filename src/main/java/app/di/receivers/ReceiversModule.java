/*
 * Provider methods for the receivers screen, kept on a static companion that the receivers factory
 * classes call. Each one null-checks its inputs and returns a new object: a Firebase screen
 * tracker, a ReceiversNavigator, a ReceiverAdapter combining an IndexResolver with the activity,
 * and a snackbar delegate. Unlike MainModule, it offers no display or point, and its navigator
 * yields intents only, never fragments.
 */
package app.di.receivers;

import app.analytics.AnalyticsTracker;
import app.analytics.FirebaseScreenTracker;
import app.groups.IndexResolver;
import app.notice.SnackbarDelegate;
import app.view.util.HtmlExtKt;

import com.tornetra.client.feature.receivers.view.ReceiversActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import receivers.ui.ReceiverAdapter;

import com.github.terrakok.cicerone.Navigator;

public abstract class ReceiversModule {

    /**
     * The single instance the factories call into; the null marker argument is ignored.
     */
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final AnalyticsTracker provideAnalytics(FirebaseAnalytics analytics) {
            Intrinsics.checkNotNullParameter(analytics, "analytics");
            return new FirebaseScreenTracker(analytics);
        }

        public final Navigator provideNavigator(ReceiversActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            return new ReceiversNavigator(activity);
        }

        public final ReceiverAdapter provideAdapter(ReceiversActivity activity, IndexResolver receiverAdapterDelegate) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(receiverAdapterDelegate, "receiverAdapterDelegate");
            // The resolver comes first in the adapter's constructor and the activity second.
            return new ReceiverAdapter(receiverAdapterDelegate, activity);
        }

        public final SnackbarDelegate provideDelegate(ReceiversActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            return new SnackbarDelegate(HtmlExtKt.toWeakReference(activity));
        }
    }
}
