/*
 * Dagger factory that asks AuthorizationModule.provideAuthPresenter for a SnackbarDelegate tied to
 * the activity from the provider. The static create and provideInstance let component code build
 * either the factory or the value directly. get() joins the two by fetching the activity first.
 */
package app.authorization.di;

import com.tornetra.client.feature.authorization.view.AuthorizationActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.notice.SnackbarDelegate;
import javax.inject.Provider;

/**
 * Creates a new SnackbarDelegate on every get(), each holding its own weak reference to the activity.
 */
public final class AuthPresenterFactory implements Factory<SnackbarDelegate> {

    public final AuthorizationModule module;
    public final Provider<AuthorizationActivity> activityProvider;

    public AuthPresenterFactory(
            AuthorizationModule module,
            Provider<AuthorizationActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static AuthPresenterFactory create(
            AuthorizationModule module,
            Provider<AuthorizationActivity> activityProvider) {
        return new AuthPresenterFactory(module, activityProvider);
    }

    public static SnackbarDelegate provideInstance(AuthorizationModule module, AuthorizationActivity activity) {
        return Preconditions.checkNotNull(
                module.provideAuthPresenter(activity));
    }

    @Override
    public SnackbarDelegate get() {
        // The activity is fetched anew on each call, so each delegate refers to whatever activity
        // the provider gives at that moment.
        return provideInstance(module, activityProvider.get());
    }
}
