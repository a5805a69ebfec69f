/*
 * Supplies the objects the marks screen needs, through methods on a Companion singleton while the
 * abstract outer class holds nothing. The pager adapter is built around a MarksFragment and the
 * spinner adapters take no input. The snackbar delegate wraps the fragment's host activity.
 */
package app.di.marks;

import androidx.fragment.app.Fragment;

import app.marks.ui.MarksPagerAdapter;
import app.notice.SnackbarDelegate;
import app.spinner.PeriodSpinnerAdapter;
import app.spinner.StudentSpinnerAdapter;
import app.view.util.HtmlExtKt;

import com.tornetra.client.feature.marks.view.MarksFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class MarksModule {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * Only delegates to the no-argument constructor; the static Companion field calls it with
         * null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Throws through checkNotNullParameter on a null fragment and returns a new adapter on
         * every call.
         */
        public final MarksPagerAdapter provideMarksPresenter(MarksFragment fragment) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            return new MarksPagerAdapter(fragment);
        }

        public final StudentSpinnerAdapter provideStudentSpinnerAdapter() {
            return new StudentSpinnerAdapter();
        }

        public final PeriodSpinnerAdapter providePeriodSpinnerAdapter() {
            return new PeriodSpinnerAdapter();
        }

        /**
         * Bound to the fragment's activity through a weak reference; the marks fragment and its
         * period pages each get one.
         */
        public final SnackbarDelegate provideSnackbarDelegate(Fragment fragment) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            // requireActivity throws when the fragment is not attached to an activity, so this may
            // only be called after attachment.
            return new SnackbarDelegate(HtmlExtKt.toWeakReference(fragment.requireActivity()));
        }
    }
}
