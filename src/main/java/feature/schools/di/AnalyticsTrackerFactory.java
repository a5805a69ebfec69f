/*
 * Dagger factory that produces an AnalyticsTracker. get() takes FirebaseAnalytics from its
 * provider, hands it to SchoolsModule.provideAnalyticsTracker, and null-checks the result before
 * returning it.
 */
package feature.schools.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
    public final SchoolsModule module;

    public final Provider<FirebaseAnalytics> analyticsProvider;

    public AnalyticsTrackerFactory(
            SchoolsModule module, Provider<FirebaseAnalytics> analyticsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public AnalyticsTracker get() {
        // The provider is resolved on every call, so each get() yields a new FirebaseScreenTracker
        // wrapping whatever instance the provider returns at that moment.
        return provideAnalyticsTracker(module, analyticsProvider.get());
    }

    public static AnalyticsTrackerFactory create(
            SchoolsModule module, Provider<FirebaseAnalytics> analyticsProvider) {
        return new AnalyticsTrackerFactory(module, analyticsProvider);
    }

    public static AnalyticsTracker provideAnalyticsTracker(
            SchoolsModule module, FirebaseAnalytics analytics) {
        return Preconditions.checkNotNull(module.provideAnalyticsTracker(analytics));
    }
}
