package app.diary.di;

import com.tornetra.client.feature.diary.view.DiaryFragment;

import diaryview.DiaryFragmentSubcomponent;

import vf.e_2;
import vf.g_2;

public abstract class DiaryFragmentModule {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion() {
        }

        public Companion(e_2 marker) {
            this();
        }

        /**
         * Each call builds a new subcomponent bound to the given fragment instance.
         */
        public final DiaryFragmentSubcomponent create(DiaryFragment diaryFragment) {
            g_2.e(diaryFragment, "fragment");
            return new DiaryFragmentSubcomponent(diaryFragment);
        }
    }
}
