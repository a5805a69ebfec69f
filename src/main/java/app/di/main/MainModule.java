/*
 * Holds the main screen's provider methods on a static companion object, which the factory classes
 * call directly. Each method null-checks its argument and then returns a new object or a looked-up
 * one: the default display, a screen tracker around Firebase analytics, a fragment navigator, the
 * display size as a Point and a snackbar delegate. The methods chain through their arguments, so
 * the Point depends on a Display and the Display depends on MainActivity. The point's value
 * therefore follows the activity's default display at the time it is requested.
 */
package app.di.main;

import android.graphics.Point;
import android.view.Display;

import app.analytics.AnalyticsTracker;
import app.analytics.FirebaseScreenTracker;
import app.notice.SnackbarDelegate;
import app.view.util.HtmlExtKt;

import com.tornetra.client.feature.main.view.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import navigator.FragmentNavigator;

import com.github.terrakok.cicerone.Navigator;

import ru.tornetra.pridnestrovie.R;

public abstract class MainModule {

    /**
     * The single shared instance the factories call into; the marker argument is null and is
     * ignored.
     */
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Display provideDisplay(MainActivity activity) {
            // Kotlin's parameter check throws NullPointerException with the parameter name when
            // the activity is null.
            Intrinsics.checkNotNullParameter(activity, "activity");
            Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
            Intrinsics.checkNotNullExpressionValue(defaultDisplay, "activity.windowManager.defaultDisplay");
            return defaultDisplay;
        }

        public final AnalyticsTracker provideAnalytics(FirebaseAnalytics analytics) {
            Intrinsics.checkNotNullParameter(analytics, "analytics");
            return new FirebaseScreenTracker(analytics);
        }

        public final Navigator provideNavigator(MainActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // Fragment screens are targeted at the view id mainFragmentsContainer.
            return new FragmentNavigator(activity, R.id.mainFragmentsContainer);
        }

        public final Point providePoint(Display display) {
            Intrinsics.checkNotNullParameter(display, "display");
            Point point = new Point();
            // getSize fills the point in place, putting the display width in x and the height in
            // y, in pixels.
            display.getSize(point);
            return point;
        }

        public final SnackbarDelegate provideDelegate(MainActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            return new SnackbarDelegate(HtmlExtKt.toWeakReference(activity));
        }
    }
}
