package app.diary.di;

import com.tornetra.client.feature.diary.view.DiaryFragment;

import diaryview.DiaryFragmentSubcomponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiaryFragmentProvider implements Factory<DiaryFragmentSubcomponent> {

    public static DiaryFragmentSubcomponent provide(DiaryFragment diaryFragment) {
        // Creates a subcomponent through the module on every call; nothing is cached here.
        return Preconditions.checkNotNullFromProvides(DiaryFragmentModule.Companion.create(diaryFragment));
    }
}
