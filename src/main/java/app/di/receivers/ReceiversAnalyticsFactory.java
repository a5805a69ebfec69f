/*
 * Supplies an AnalyticsTracker for the receivers screen: get() pulls FirebaseAnalytics from its
 * provider, and ReceiversModule wraps it in a new FirebaseScreenTracker. No instance is kept, so
 * every call builds another tracker.
 */
package app.di.receivers;

import app.analytics.AnalyticsTracker;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceiversAnalyticsFactory implements Factory<AnalyticsTracker> {
  public final Provider<FirebaseAnalytics> analyticsProvider;

  public ReceiversAnalyticsFactory(Provider<FirebaseAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return provideAnalytics(analyticsProvider.get());
  }

  public static ReceiversAnalyticsFactory create(
      Provider<FirebaseAnalytics> analyticsProvider) {
    return new ReceiversAnalyticsFactory(analyticsProvider);
  }

  public static AnalyticsTracker provideAnalytics(FirebaseAnalytics analytics) {
    // A null from the module is rejected with an exception here, so injected trackers are never
    // null.
    return Preconditions.checkNotNullFromProvides(ReceiversModule.companion.provideAnalytics(analytics));
  }
}
