/*
 * Supplies the diary pager adapter through a static Companion holder, since the abstract class
 * itself cannot be instantiated; create checks that the fragment is non-null and wraps it in a new
 * DiaryPagerAdapter.
 */
package app.diary.di;

import com.tornetra.client.feature.diary.view.DiaryFragment;

import pager.DiaryPagerAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class DiaryFragmentModule {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion() {
        }

        /**
         * The marker overload only delegates to the no-argument constructor, and it is the one
         * used to build the static Companion field.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each call builds a new pager adapter bound to the given fragment instance.
         */
        public final DiaryPagerAdapter create(DiaryFragment diaryFragment) {
            Intrinsics.checkNotNullParameter(diaryFragment, "fragment");
            return new DiaryPagerAdapter(diaryFragment);
        }
    }
}
