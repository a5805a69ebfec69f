/*
 * Dagger factory for the file click listener: each get pulls the diary page fragment from the
 * provider and passes it through DiaryPageModule.Companion.provideDiaryPageView. It mirrors the
 * router factory except for the type it produces.
 */
package app.diarypage.di;

import com.tornetra.client.feature.diaryPage.view.DiaryPageFragment;

import app.files.FileAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiaryPageViewFactory implements Factory<FileAdapter.OnFileClickListener> {

    public final Provider<DiaryPageFragment> provider;

    public DiaryPageViewFactory(Provider<DiaryPageFragment> provider) {
        this.provider = provider;
    }

    @Override
    public FileAdapter.OnFileClickListener get() {
        // The fragment is looked up on each call, so the factory holds only the provider and never
        // the fragment itself.
        return proxyProvideDiaryPageView(provider.get());
    }

    public static DiaryPageViewFactory create(Provider<DiaryPageFragment> provider) {
        return new DiaryPageViewFactory(provider);
    }

    public static FileAdapter.OnFileClickListener proxyProvideDiaryPageView(DiaryPageFragment instance) {
        // A null result from the module makes checkNotNullFromProvides throw instead of injecting
        // null.
        return Preconditions.checkNotNullFromProvides(DiaryPageModule.Companion.provideDiaryPageView(instance));
    }
}
