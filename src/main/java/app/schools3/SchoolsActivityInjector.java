/*
 * Static setters that write dependencies into public fields of a SchoolsActivity, one field per
 * method, overwriting the field with no null check. Go by the assignment, not the method name:
 * injectTracker sets navigator, injectNavigator sets schedulers, injectPreferences sets
 * schoolsAdapter, and injectErrorHandler sets snackbarDelegate.
 */
package app.schools3;

import app.notice.SnackbarDelegate;
import app.school.list.SchoolListAdapter;

import com.tornetra.client.feature.schools.presenter.SchoolsPresenter;
import com.tornetra.client.feature.schools.view.SchoolsActivity;

import javax.inject.Provider;

import com.github.terrakok.cicerone.Navigator;

import schedulers.SchedulerProvider;

public final class SchoolsActivityInjector {
  public static void injectTracker(SchoolsActivity instance, Navigator tracker) {
    instance.navigator = tracker;
  }

  public static void injectPresenter(SchoolsActivity instance, SchoolsPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Stores the Provider itself rather than a presenter, so presenters can be obtained from it
   * later. injectPresenter sets a separate field.
   */
  public static void injectPresenterProvider(SchoolsActivity instance,
      Provider<SchoolsPresenter> presenterProvider) {
    instance.providerPresenter = presenterProvider;
  }

  public static void injectNavigator(SchoolsActivity instance, SchedulerProvider navigator) {
    instance.schedulers = navigator;
  }

  public static void injectPreferences(SchoolsActivity instance, SchoolListAdapter preferences) {
    instance.schoolsAdapter = preferences;
  }

  public static void injectErrorHandler(SchoolsActivity instance, SnackbarDelegate errorHandler) {
    instance.snackbarDelegate = errorHandler;
  }
}
