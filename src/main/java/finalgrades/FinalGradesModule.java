package finalgrades;

import app.notice.SnackbarDelegate;
import app.spinner.StudentSpinnerAdapter;
import app.view.util.HtmlExtKt;

import com.tornetra.client.feature.finalgrades.view.FinalGradesFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tooltipgravity.TooltipGravityDelegate;

/**
 * Providers for FinalGradesFragmentInjector; each call builds a new instance.
 */
public abstract class FinalGradesModule {
    /**
     * Callers reach the providers through this single instance.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final StudentSpinnerAdapter provideStudentSpinnerAdapter() {
            return new StudentSpinnerAdapter();
        }

        /**
         * Bound to the fragment's activity through a weak reference, so the delegate does not keep
         * the activity alive.
         */
        public final SnackbarDelegate provideSnackbarDelegate(FinalGradesFragment fragment) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // this may only be called while it is attached.
            return new SnackbarDelegate(HtmlExtKt.toWeakReference(fragment.requireActivity()));
        }

        /**
         * Holds no reference to the fragment.
         */
        public final TooltipGravityDelegate provideTooltipGravityDelegate() {
            return new TooltipGravityDelegate();
        }
    }
}
