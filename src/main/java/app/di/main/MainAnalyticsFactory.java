package app.di.main;

import app.analytics.AnalyticsTracker;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import provider.PresenterProvider;

/**
 * Factory that wraps the Firebase instance in a screen tracker on each get, creating a new tracker
 * every time.
 */
public final class MainAnalyticsFactory implements Factory<AnalyticsTracker> {
  public final PresenterProvider<FirebaseAnalytics> analyticsProvider;

  public MainAnalyticsFactory(PresenterProvider<FirebaseAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return provideAnalytics(analyticsProvider.get());
  }

  public static MainAnalyticsFactory create(PresenterProvider<FirebaseAnalytics> analyticsProvider) {
    return new MainAnalyticsFactory(analyticsProvider);
  }

  public static AnalyticsTracker provideAnalytics(FirebaseAnalytics analytics) {
    // Fails fast if the module method ever returns null, rather than passing null into the graph.
    return Preconditions.checkNotNullFromProvides(MainModule.companion.provideAnalytics(analytics));
  }
}
