/*
 * Dagger factory for a SnackbarDelegate built through AuthorizationModule.provideAuthStorage. That
 * method constructs the delegate exactly as provideAuthPresenter does, around a weak reference to
 * the activity. get() fetches the activity from the provider on each call and passes it to
 * provideInstance.
 */
package app.authorization.di;

import com.tornetra.client.feature.authorization.view.AuthorizationActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.notice.SnackbarDelegate;

public final class AuthStorageFactory implements Factory<SnackbarDelegate> {

    public final AuthorizationModule module;
    public final Provider<AuthorizationActivity> activityProvider;

    public AuthStorageFactory(
            AuthorizationModule module,
            Provider<AuthorizationActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static AuthStorageFactory create(
            AuthorizationModule module,
            Provider<AuthorizationActivity> activityProvider) {
        return new AuthStorageFactory(module, activityProvider);
    }

    public static SnackbarDelegate provideInstance(AuthorizationModule module, AuthorizationActivity activity) {
        // A null result from the module becomes an exception here rather than reaching the
        // injected field.
        return Preconditions.checkNotNull(
                module.provideAuthStorage(activity));
    }

    @Override
    public SnackbarDelegate get() {
        return provideInstance(module, activityProvider.get());
    }
}
