/*
 * Writes dependencies straight into a SchedulePageFragment's fields, one static setter per field;
 * since the fragment lives in another package, those fields must be public.
 */
package app.schedule;

import com.tornetra.client.feature.schedulePage.presenter.SchedulePagePresenter;
import com.tornetra.client.feature.schedulePage.view.SchedulePageFragment;

import app.appointment.AppointmentAdapter;

import app.notice.SnackbarDelegate;

import javax.inject.Provider;

public final class SchedulePageInjector {
    /**
     * Assigns the appointment adapter to the fragment's adapter field.
     */
    public static void injectRouter(SchedulePageFragment fragment, AppointmentAdapter adapter) {
        fragment.adapter = adapter;
    }

    public static void injectPresenter(SchedulePageFragment fragment, SchedulePagePresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void injectPresenterProvider(SchedulePageFragment fragment, Provider<SchedulePagePresenter> presenterProvider) {
        fragment.presenterProvider = presenterProvider;
    }

    /**
     * Assigns the snackbar delegate to the fragment's snackbarDelegate field.
     */
    public static void injectRepository(SchedulePageFragment fragment, SnackbarDelegate snackbarDelegate) {
        fragment.snackbarDelegate = snackbarDelegate;
    }
}
