/*
 * Dagger factory that supplies the AnalyticsTracker for the announcement screen. On each get() it
 * takes a FirebaseAnalytics from the injected provider and passes it to the module's
 * provideAnalyticsTracker, so every call builds a new FirebaseScreenTracker.
 */
package feature.announcementinfo.di;

import app.analytics.AnalyticsTracker;

import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsFactory implements Factory<AnalyticsTracker> {
  public final Provider<FirebaseAnalytics> analyticsProvider;

  public AnalyticsFactory(Provider<FirebaseAnalytics> presenterProvider) {
    this.analyticsProvider = presenterProvider;
  }

  public static AnalyticsFactory create(Provider<FirebaseAnalytics> presenterProvider) {
    return new AnalyticsFactory(presenterProvider);
  }

  /**
   * Static entry point that needs no factory instance. The not-null check enforces Dagger's rule
   * that provided values are non-null.
   */
  public static AnalyticsTracker provideAnalytics(FirebaseAnalytics firebaseAnalytics) {
    return Preconditions.checkNotNullFromProvides(AnnouncementInfoModule.Companion.provideAnalyticsTracker(firebaseAnalytics));
  }

  @Override
  public AnalyticsTracker get() {
    return provideAnalytics(this.analyticsProvider.get());
  }
}
