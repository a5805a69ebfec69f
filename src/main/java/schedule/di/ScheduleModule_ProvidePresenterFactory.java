/*
 * Dagger factory that supplies a WeekPagerAdapter by fetching the fragment from its provider and
 * passing it to the module's companion.
 */
package schedule.di;

import com.tornetra.client.feature.schedule.view.ScheduleFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import schedule.pages.WeekPagerAdapter;

public final class ScheduleModule_ProvidePresenterFactory implements Factory<WeekPagerAdapter> {
    private final Provider<ScheduleFragment> fragmentProvider;

    public ScheduleModule_ProvidePresenterFactory(
            Provider<ScheduleFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static WeekPagerAdapter providePresenter(ScheduleFragment fragment) {
        // A null from the companion raises an exception here instead of being injected.
        return Preconditions.checkNotNullFromProvides(ScheduleModule.Companion.providePresenter(fragment));
    }

    @Override
    public WeekPagerAdapter get() {
        // There is no caching: each get asks the provider again and builds a new adapter.
        return providePresenter(fragmentProvider.get());
    }
}
