/*
 * Static setters, each of which assigns one dependency into a field of a given
 * FinalGradesFragment. The methods share no state and need no order among themselves, and each
 * stores whatever it receives, null included, as is.
 */
package finalgrades;

import app.notice.SnackbarDelegate;
import app.spinner.StudentSpinnerAdapter;
import com.tornetra.client.feature.finalgrades.presenter.FinalGradesPresenter;
import com.tornetra.client.feature.finalgrades.view.FinalGradesFragment;
import javax.inject.Provider;
import tooltipgravity.TooltipGravityDelegate;

public final class FinalGradesFragmentInjector {

    public static void injectPresenter(FinalGradesFragment instance,
            FinalGradesPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Stores the provider itself rather than a presenter, so the fragment can call get() on it
     * later; the field filled by injectPresenter is separate from this one.
     */
    public static void injectPresenterProvider(FinalGradesFragment instance,
            Provider<FinalGradesPresenter> presenterProvider) {
        instance.providerPresenter = presenterProvider;
    }

    public static void injectRouter(FinalGradesFragment instance,
            SnackbarDelegate snackbarDelegate) {
        instance.snackbarDelegate = snackbarDelegate;
    }

    public static void injectStorage(FinalGradesFragment instance,
            StudentSpinnerAdapter spinnerAdapter) {
        instance.spinnerAdapter = spinnerAdapter;
    }

    public static void injectMessageType(FinalGradesFragment instance,
            TooltipGravityDelegate tooltipGravityDelegate) {
        instance.tooltipGravityDelegate = tooltipGravityDelegate;
    }
}
