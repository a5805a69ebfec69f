/*
 * Dagger factory that supplies the Cicerone Navigator for the schools screen. It passes the
 * provided SchoolsActivity to SchoolsModule.provideActivityRouter and null-checks the result.
 */
package feature.schools.di;

import com.tornetra.client.feature.schools.view.SchoolsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.github.terrakok.cicerone.Navigator;
import javax.inject.Provider;

/**
 * Unlike the sibling factories, its fields are private and it has no static create method, so
 * instances come only from the public constructor.
 */
public final class SchoolsActivityFactory implements Factory<Navigator> {
    private final SchoolsModule module;

    private final Provider<SchoolsActivity> activityProvider;

    public SchoolsActivityFactory(
            SchoolsModule module, Provider<SchoolsActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public Navigator get() {
        return provideActivityRouter(module, activityProvider.get());
    }

    public static Navigator provideActivityRouter(SchoolsModule module, SchoolsActivity activity) {
        return Preconditions.checkNotNull(module.provideActivityRouter(activity));
    }
}
