package app.di.marks;

import app.marks.ui.MarksPagerAdapter;

import com.tornetra.client.feature.marks.view.MarksFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class MarksModule {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each call creates a new adapter bound to the given fragment. A null fragment throws
         * before the adapter is built.
         */
        public final MarksPagerAdapter provideMarksPresenter(MarksFragment fragment) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            return new MarksPagerAdapter(fragment);
        }
    }
}
