/*
 * Supplies an AnalyticsTracker by taking a FirebaseAnalytics from its provider and passing it to
 * MainModule's companion, which wraps it in a new FirebaseScreenTracker. Nothing is cached here,
 * so each get() call yields a new tracker.
 */
package app.di.main;

import app.analytics.AnalyticsTracker;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainAnalyticsFactory implements Factory<AnalyticsTracker> {
  public final Provider<FirebaseAnalytics> analyticsProvider;

  public MainAnalyticsFactory(Provider<FirebaseAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return provideAnalytics(analyticsProvider.get());
  }

  public static MainAnalyticsFactory create(Provider<FirebaseAnalytics> analyticsProvider) {
    return new MainAnalyticsFactory(analyticsProvider);
  }

  public static AnalyticsTracker provideAnalytics(FirebaseAnalytics analytics) {
    // A null result from the module becomes an exception here rather than reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(MainModule.companion.provideAnalytics(analytics));
  }
}
