/*
 * Adapts the module's create method to the Factory interface. get pulls a fragment from the
 * injected provider and hands it to the static provide, which builds the adapter through the
 * module and throws if that result is null.
 */
package app.diary.di;

import com.tornetra.client.feature.diary.view.DiaryFragment;

import pager.DiaryPagerAdapter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiaryFragmentProvider implements Factory<DiaryPagerAdapter> {
    private final Provider<DiaryFragment> fragmentProvider;

    public DiaryFragmentProvider(Provider<DiaryFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public DiaryPagerAdapter get() {
        // The provider is queried on each call, so each adapter is bound to whatever fragment the
        // provider returns at that moment.
        return provide(fragmentProvider.get());
    }

    public static DiaryPagerAdapter provide(DiaryFragment diaryFragment) {
        // Creates an adapter through the module on every call; nothing is cached here.
        return Preconditions.checkNotNullFromProvides(DiaryFragmentModule.Companion.create(diaryFragment));
    }
}
