/*
 * Supplies two splash-screen objects: an AnalyticsTracker that wraps FirebaseAnalytics in a
 * FirebaseScreenTracker, and a Navigator built as a ScreenNavigator on the SplashActivity. Both
 * methods reject a null argument through Kotlin's parameter checks before building anything, and
 * each call builds a new object.
 */
package splash;

import com.tornetra.client.feature.splash.view.SplashActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.ScreenNavigator;

import com.github.terrakok.cicerone.Navigator;

import app.analytics.FirebaseScreenTracker;
import app.analytics.AnalyticsTracker;

public final class SplashModule {

    public final AnalyticsTracker provideAnalytics(FirebaseAnalytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        return new FirebaseScreenTracker(analytics);
    }

    public final Navigator provideRouter(SplashActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return new ScreenNavigator(activity, 0);
    }
}
