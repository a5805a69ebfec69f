/*
 * Static setters that each write one dependency straight into a matching field of a MarksFragment;
 * because the fragment lives in another package, those fields must be public. None checks for null
 * or needs another setter to run first, and a repeated call just overwrites the field.
 */
package app.marks;

import com.tornetra.client.feature.marks.presenter.MarksPresenter;
import com.tornetra.client.feature.marks.view.MarksFragment;

import app.marks.ui.MarksPagerAdapter;
import app.notice.SnackbarDelegate;
import app.spinner.PeriodSpinnerAdapter;
import app.spinner.StudentSpinnerAdapter;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MarksFragmentInjector {
  public static void injectAdapter(final MarksFragment instance, final MarksPagerAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPeriodsSpinnerAdapter(final MarksFragment instance, final PeriodSpinnerAdapter periodsSpinnerAdapter) {
    instance.periodsSpinnerAdapter = periodsSpinnerAdapter;
  }

  public static void injectPresenter(final MarksFragment instance, final MarksPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Stores the Provider alongside the directly injected presenter, so a get on it may hand back a
   * presenter other than the one set by injectPresenter.
   */
  public static void injectProviderPresenter(final MarksFragment instance, final Provider<MarksPresenter> providerPresenter) {
    instance.providerPresenter = providerPresenter;
  }

  public static void injectSnackbarDelegate(final MarksFragment instance, final SnackbarDelegate snackbarDelegate) {
    instance.snackbarDelegate = snackbarDelegate;
  }

  public static void injectStudentsSpinnerAdapter(final MarksFragment instance, final StudentSpinnerAdapter studentsSpinnerAdapter) {
    instance.studentsSpinnerAdapter = studentsSpinnerAdapter;
  }

  public static void injectSupportFragmentInjector(final MarksFragment instance, final DispatchingAndroidInjector<Object> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
