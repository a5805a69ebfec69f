/*
 * Supplies an AnalyticsTracker by taking a FirebaseAnalytics from its provider and passing it,
 * with the held SolreTixModule, to provideAnalyticsTracker. Nothing is cached, so each get()
 * builds a new tracker. The static proxy lets other code run the same module call with a
 * FirebaseAnalytics it already has.
 */
package app.di.authorization;

import app.analytics.AnalyticsTracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideAnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
  public final SolreTixModule module;

  public final Provider<FirebaseAnalytics> analyticsProvider;

  public ProvideAnalyticsTrackerFactory(SolreTixModule module,
      Provider<FirebaseAnalytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return proxyProvideAnalyticsTracker(module, analyticsProvider.get());
  }

  public static ProvideAnalyticsTrackerFactory create(SolreTixModule module,
      Provider<FirebaseAnalytics> analyticsProvider) {
    return new ProvideAnalyticsTrackerFactory(module, analyticsProvider);
  }

  public static AnalyticsTracker proxyProvideAnalyticsTracker(SolreTixModule instance,
      FirebaseAnalytics analytics) {
    // Throws NullPointerException if the module hands back null, so a null tracker is never
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsTracker(analytics));
  }
}
