/*
 * Dagger factory that yields the homework click listener. On each get it pulls the diary page
 * fragment from its provider and routes it through
 * DiaryPageModule.Companion.provideDiaryPageRouter. The static helpers let component code create
 * the factory or call the module directly.
 */
package app.diarypage.di;

import com.tornetra.client.feature.diaryPage.view.DiaryPageFragment;

import app.diary.adapters.HomeworkAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiaryPageRouterFactory implements Factory<HomeworkAdapter.OnHomeworkClickListener> {

    public final Provider<DiaryPageFragment> provider;

    public DiaryPageRouterFactory(Provider<DiaryPageFragment> provider) {
        this.provider = provider;
    }

    @Override
    public HomeworkAdapter.OnHomeworkClickListener get() {
        // Resolves the fragment when get is called, not at construction, so the factory can be
        // built before the fragment exists.
        return proxyProvideDiaryPageRouter(provider.get());
    }

    public static DiaryPageRouterFactory create(Provider<DiaryPageFragment> provider) {
        return new DiaryPageRouterFactory(provider);
    }

    public static HomeworkAdapter.OnHomeworkClickListener proxyProvideDiaryPageRouter(DiaryPageFragment instance) {
        // checkNotNullFromProvides throws if the module returns null, so callers never receive a
        // null listener.
        return Preconditions.checkNotNullFromProvides(DiaryPageModule.Companion.provideDiaryPageRouter(instance));
    }
}
