/*
 * Dagger factory for AnalyticsTracker: each get() pulls a FirebaseAnalytics from its provider and
 * passes it to the module's provideAnalytics, which builds a new tracker every time. The static
 * provideAnalytics throws NullPointerException through checkNotNullFromProvides if the module
 * method returns null.
 */
package app.messageinfo;

import app.analytics.AnalyticsTracker;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideAnalyticsFactory implements Factory<AnalyticsTracker> {
  public final Provider<FirebaseAnalytics> analyticsProvider;

  public ProvideAnalyticsFactory(Provider<FirebaseAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return provideAnalytics(analyticsProvider.get());
  }

  public static ProvideAnalyticsFactory create(
      Provider<FirebaseAnalytics> analyticsProvider) {
    return new ProvideAnalyticsFactory(analyticsProvider);
  }

  public static AnalyticsTracker provideAnalytics(FirebaseAnalytics analytics) {
    return Preconditions.checkNotNullFromProvides(MessageInfoModule.factory.provideAnalytics(analytics));
  }
}
