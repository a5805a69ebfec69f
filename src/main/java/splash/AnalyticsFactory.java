/*
 * Dagger factory that turns the FirebaseAnalytics from its provider into an AnalyticsTracker by
 * calling SplashModule.provideAnalytics, asking the provider again on each get.
 * checkNotNullFromProvides throws NullPointerException if the module method returns null;
 * SplashModule's version never does, since it always builds a FirebaseScreenTracker.
 */
package splash;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.analytics.AnalyticsTracker;

public final class AnalyticsFactory implements Factory<AnalyticsTracker> {
	public final SplashModule module;
	public final Provider<FirebaseAnalytics> analyticsProvider;

	public AnalyticsFactory(SplashModule module,
			Provider<FirebaseAnalytics> analyticsProvider) {
		this.module = module;
		this.analyticsProvider = analyticsProvider;
	}

	@Override
	public AnalyticsTracker get() {
		return provideAnalytics(this.module, this.analyticsProvider.get());
	}

	public static AnalyticsFactory create(SplashModule module,
			Provider<FirebaseAnalytics> analyticsProvider) {
		return new AnalyticsFactory(module, analyticsProvider);
	}

	public static AnalyticsTracker provideAnalytics(SplashModule instance,
			FirebaseAnalytics analytics) {
		return Preconditions.checkNotNullFromProvides(instance.provideAnalytics(analytics));
	}
}
