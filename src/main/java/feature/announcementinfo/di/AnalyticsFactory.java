package feature.announcementinfo.di;

import app.analytics.AnalyticsTracker;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Factory that wraps the injected FirebaseAnalytics in a screen tracker.
 */
public final class AnalyticsFactory implements fe.c_2<AnalyticsTracker> {
  public final if_.a_2<FirebaseAnalytics> analyticsProvider;

  public AnalyticsFactory(if_.a_2<FirebaseAnalytics> presenterProvider) {
    this.analyticsProvider = presenterProvider;
  }

  public static AnalyticsFactory create(if_.a_2<FirebaseAnalytics> presenterProvider) {
    return new AnalyticsFactory(presenterProvider);
  }

  /**
   * Creates a new tracker on each call; no instance is cached here.
   */
  public static AnalyticsTracker provideAnalytics(FirebaseAnalytics firebaseAnalytics) {
    return fe.f_2.d(AnnouncementInfoModule.Companion.provideAnalyticsTracker(firebaseAnalytics));
  }

  @Override
  public AnalyticsTracker get() {
    return provideAnalytics(this.analyticsProvider.get());
  }
}
