/*
 * Dagger factory for the schools screen's SnackbarDelegate. get() takes the SchoolsActivity from
 * its provider, passes it to SchoolsModule.provideActivityHelper, and rejects a null result with
 * Preconditions.checkNotNull.
 */
package feature.schools.di;

import com.tornetra.client.feature.schools.view.SchoolsActivity;

import app.notice.SnackbarDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActivityHelperFactory implements Factory<SnackbarDelegate> {
    public final SchoolsModule module;

    public final Provider<SchoolsActivity> activityProvider;

    public ActivityHelperFactory(
            SchoolsModule module, Provider<SchoolsActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public SnackbarDelegate get() {
        // A new delegate is built on each get(), because this factory holds no cached instance.
        return provideActivityHelper(module, activityProvider.get());
    }

    public static ActivityHelperFactory create(
            SchoolsModule module, Provider<SchoolsActivity> activityProvider) {
        return new ActivityHelperFactory(module, activityProvider);
    }

    public static SnackbarDelegate provideActivityHelper(
            SchoolsModule module, SchoolsActivity activity) {
        // checkNotNull throws NullPointerException if the module returns null.
        return Preconditions.checkNotNull(module.provideActivityHelper(activity));
    }
}
