/*
 * Writes dependencies straight into ScheduleFragment fields through static setters and holds no
 * state of its own. Each method assigns exactly one field, and the field it sets is the one in its
 * body, whatever the method's name says.
 */
package app.view.schedule;

import app.notice.SnackbarDelegate;
import app.spinner.PeriodSpinnerAdapter;
import app.spinner.StudentSpinnerAdapter;

import com.tornetra.client.feature.schedule.presenter.SchedulePresenter;
import com.tornetra.client.feature.schedule.view.ScheduleFragment;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import schedule.pages.WeekPagerAdapter;

public final class ScheduleFragmentInjector {
    public static void injectAppRouter(ScheduleFragment scheduleFragment, WeekPagerAdapter adapter) {
        scheduleFragment.adapter = adapter;
    }

    public static void injectPreferences(ScheduleFragment scheduleFragment, PeriodSpinnerAdapter periodsSpinnerAdapter) {
        scheduleFragment.periodsSpinnerAdapter = periodsSpinnerAdapter;
    }

    public static void injectPresenter(ScheduleFragment scheduleFragment, SchedulePresenter presenter) {
        scheduleFragment.presenter = presenter;
    }

    /**
     * Stores the provider itself, not a presenter, so the fragment can obtain presenters on
     * demand. This is kept apart from the single instance set by injectPresenter.
     */
    public static void injectPresenterProvider(ScheduleFragment scheduleFragment,
            Provider<SchedulePresenter> presenterProvider) {
        scheduleFragment.providerPresenter = presenterProvider;
    }

    public static void injectNavigator(ScheduleFragment scheduleFragment, SnackbarDelegate snackbarDelegate) {
        scheduleFragment.snackbarDelegate = snackbarDelegate;
    }

    public static void injectResources(ScheduleFragment scheduleFragment, StudentSpinnerAdapter studentsSpinnerAdapter) {
        scheduleFragment.studentsSpinnerAdapter = studentsSpinnerAdapter;
    }

    /**
     * The injector is stored typed for Object, so the fragment keeps it as given for dispatching
     * to any type.
     */
    public static void injectChildInjector(ScheduleFragment scheduleFragment,
            DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        scheduleFragment.supportFragmentInjector = dispatchingAndroidInjector;
    }
}
