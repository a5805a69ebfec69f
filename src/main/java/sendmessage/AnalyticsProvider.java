/*
 * Dagger factory that builds an AnalyticsTracker on each get() by taking a FirebaseAnalytics from
 * its provider and passing it to SendMessageModule.Companion.provideAnalytics, which wraps it in a
 * FirebaseScreenTracker.
 */
package sendmessage;

import app.analytics.AnalyticsTracker;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsProvider implements Factory<AnalyticsTracker> {
  public final Provider<FirebaseAnalytics> analyticsProvider;

  public AnalyticsProvider(Provider<FirebaseAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return proxyProvideAnalytics(analyticsProvider.get());
  }

  public static AnalyticsProvider create(
      Provider<FirebaseAnalytics> analyticsProvider) {
    return new AnalyticsProvider(analyticsProvider);
  }

  public static AnalyticsTracker proxyProvideAnalytics(FirebaseAnalytics analytics) {
    // checkNotNull throws if the module returns null, so get() never hands out null.
    return Preconditions.checkNotNull(SendMessageModule.Companion.provideAnalytics(analytics));
  }
}
