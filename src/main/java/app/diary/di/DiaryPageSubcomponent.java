/*
 * Declares the injector that supplies dependencies to a DiaryPageFragment, with a nested factory
 * for creating it.
 */
package app.diary.di;

import com.tornetra.client.feature.diaryPage.view.DiaryPageFragment;

import dagger.android.AndroidInjector;

public interface DiaryPageSubcomponent extends AndroidInjector<DiaryPageFragment> {
    interface Factory extends AndroidInjector.Factory<DiaryPageFragment> {
    }
}
