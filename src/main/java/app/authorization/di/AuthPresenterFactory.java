package app.authorization.di;

import com.tornetra.client.feature.authorization.view.AuthorizationActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.groups.AuthorizationPresenter;
import app.mvp.PresenterProvider;

/**
 * Creates a new presenter on every get(), each holding its own weak reference to the activity.
 */
public final class AuthPresenterFactory implements Factory<AuthorizationPresenter> {

    public final AuthorizationModule module;
    public final PresenterProvider<AuthorizationActivity> activityProvider;

    public AuthPresenterFactory(
            AuthorizationModule module,
            PresenterProvider<AuthorizationActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static AuthPresenterFactory create(
            AuthorizationModule module,
            PresenterProvider<AuthorizationActivity> activityProvider) {
        return new AuthPresenterFactory(module, activityProvider);
    }

    /**
     * Fails through Preconditions if the module returns null.
     */
    public static AuthorizationPresenter provideInstance(AuthorizationModule module, AuthorizationActivity activity) {
        return Preconditions.checkNotNull(
                module.provideAuthPresenter(activity));
    }

    @Override
    public AuthorizationPresenter get() {
        return provideInstance(module, activityProvider.get());
    }
}
