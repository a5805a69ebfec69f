package app.diary.di;

import com.tornetra.client.feature.diary.view.DiaryFragment;

import diaryview.DiaryFragmentSubcomponent;

import fe.c_2;
import fe.f_2;

public final class DiaryFragmentProvider implements c_2<DiaryFragmentSubcomponent> {

    public static DiaryFragmentSubcomponent provide(DiaryFragment diaryFragment) {
        // Creates a subcomponent through the module on every call; nothing is cached here.
        return f_2.d(DiaryFragmentModule.Companion.create(diaryFragment));
    }
}
