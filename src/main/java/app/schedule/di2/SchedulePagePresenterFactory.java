/*
 * Dagger factory producing the AppointmentAdapter: get pulls the fragment from its provider and
 * delegates to SchedulePageModule.providePresenter through providePresenterFor. create and the
 * constructor only store the module and the provider, so nothing is built until get.
 */
package app.schedule.di2;

import app.appointment.AppointmentAdapter;

import com.tornetra.client.feature.schedulePage.view.SchedulePageFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SchedulePagePresenterFactory implements Factory<AppointmentAdapter> {
    public final Provider<SchedulePageFragment> fragmentProvider;
    public final SchedulePageModule module;

    public SchedulePagePresenterFactory(SchedulePageModule module,
                                        Provider<SchedulePageFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static SchedulePagePresenterFactory create(
            SchedulePageModule module, Provider<SchedulePageFragment> fragmentProvider) {
        return new SchedulePagePresenterFactory(module, fragmentProvider);
    }

    public static AppointmentAdapter providePresenterFor(SchedulePageModule instance,
                                                            SchedulePageFragment fragment) {
        // checkNotNull throws NullPointerException if the module returns null, so callers never
        // receive a null adapter.
        return Preconditions.checkNotNull(instance.providePresenter(fragment));
    }

    @Override
    public AppointmentAdapter get() {
        // Each call fetches the fragment anew and builds a fresh adapter; nothing is cached.
        return providePresenterFor(module, fragmentProvider.get());
    }
}
