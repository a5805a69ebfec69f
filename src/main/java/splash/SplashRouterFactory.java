/*
 * Static Dagger helper that asks SplashModule for the splash Navigator and throws
 * NullPointerException if the result is null.
 */
package splash;

import com.tornetra.client.feature.splash.view.SplashActivity;

import dagger.internal.Preconditions;

import com.github.terrakok.cicerone.Navigator;

public final class SplashRouterFactory {
	public static Navigator provideRouter(SplashModule instance,
			SplashActivity activity) {
		return Preconditions.checkNotNullFromProvides(instance.provideRouter(activity));
	}
}
