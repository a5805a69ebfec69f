/*
 * Holds only a static helper that asks AuthorizationModule for an activity-bound Navigator and
 * throws if the module returns null.
 */
package app.authorization.di;

import com.tornetra.client.feature.authorization.view.AuthorizationActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.github.terrakok.cicerone.Navigator;

public abstract class AuthRouterFactory implements Factory<Navigator> {

    public static Navigator provideInstance(AuthorizationModule module, AuthorizationActivity activity) {
        return Preconditions.checkNotNull(
                module.provideAuthRouter(activity));
    }
}
