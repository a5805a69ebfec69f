/*
 * Supplies the diary page fragment itself wherever a file click listener or a homework click
 * listener is needed, so one fragment instance receives both kinds of click. The two Dagger
 * factories call these companion methods.
 */
package app.diarypage.di;

import com.tornetra.client.feature.diaryPage.view.DiaryPageFragment;

import app.diary.adapters.HomeworkAdapter;
import app.files.FileAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class DiaryPageModule {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the fragment unchanged under the FileAdapter.OnFileClickListener type, which
         * compiles because the fragment implements that interface.
         */
        public final FileAdapter.OnFileClickListener provideDiaryPageView(DiaryPageFragment fragment) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            return fragment;
        }

        /**
         * The same pass-through as above, exposing the fragment as the homework click listener.
         */
        public final HomeworkAdapter.OnHomeworkClickListener provideDiaryPageRouter(DiaryPageFragment fragment) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            return fragment;
        }
    }
}
