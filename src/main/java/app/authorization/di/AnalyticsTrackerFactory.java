/*
 * Dagger factory that yields an AnalyticsTracker built by AuthorizationModule from a
 * FirebaseAnalytics instance. On each call, get() asks the provider for the analytics object and
 * hands it, together with the module, to the static provideInstance, which can also be called
 * without a factory object.
 */
package app.authorization.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsTrackerFactory implements Factory<AnalyticsTracker> {

    public final AuthorizationModule module;
    public final Provider<FirebaseAnalytics> analyticsProvider;

    public AnalyticsTrackerFactory(
            AuthorizationModule module,
            Provider<FirebaseAnalytics> analyticsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    public static AnalyticsTrackerFactory create(
            AuthorizationModule module,
            Provider<FirebaseAnalytics> analyticsProvider) {
        return new AnalyticsTrackerFactory(module, analyticsProvider);
    }

    public static AnalyticsTracker provideInstance(
            AuthorizationModule module,
            FirebaseAnalytics analytics) {
        // checkNotNull throws if the module returns null, so callers never receive a null tracker.
        return Preconditions.checkNotNull(
                module.provideAnalyticsTracker(analytics));
    }

    @Override
    public AnalyticsTracker get() {
        return provideInstance(module, analyticsProvider.get());
    }
}
