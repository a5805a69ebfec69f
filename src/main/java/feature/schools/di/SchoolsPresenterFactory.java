/*
 * Dagger factory that returns a SchoolListAdapter, not a presenter. The adapter is built by
 * SchoolsModule.providePresenter from the SchoolsPresenter provider and checked for null before it
 * is returned.
 */
package feature.schools.di;

import com.tornetra.client.feature.schools.presenter.SchoolsPresenter;

import app.school.list.SchoolListAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SchoolsPresenterFactory implements Factory<SchoolListAdapter> {
    public final SchoolsModule module;

    public final Provider<SchoolsPresenter> presenterProvider;

    public SchoolsPresenterFactory(
            SchoolsModule module, Provider<SchoolsPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public SchoolListAdapter get() {
        // The provider itself is passed on, not a resolved presenter. The module calls get() on it
        // while building the adapter, so each call here resolves the presenter again.
        return providePresenter(module, presenterProvider);
    }

    public static SchoolsPresenterFactory create(
            SchoolsModule module, Provider<SchoolsPresenter> presenterProvider) {
        return new SchoolsPresenterFactory(module, presenterProvider);
    }

    public static SchoolListAdapter providePresenter(
            SchoolsModule module, Provider<SchoolsPresenter> presenterProvider) {
        return Preconditions.checkNotNull(module.providePresenter(presenterProvider));
    }
}
