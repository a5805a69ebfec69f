package app.diary;

import routing.Router;

import com.tornetra.client.feature.diary.presenter.DiaryPresenter;
import com.tornetra.client.feature.diary.view.DiaryFragment;

import app.notice.SnackbarDelegate;

import app.spinner.PeriodSpinnerAdapter;
import app.spinner.StudentSpinnerAdapter;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the DiaryFragment's fields directly. The parameter names do not match the fields they fill:
 * settings goes to snackbarDelegate, navigator to periodAdapter, and factory to studentAdapter.
 */
public final class DiaryFragmentInjector {
    public static void injectAndroidInjector(DiaryFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }

    public static void injectRouter(DiaryFragment instance, Router router) {
        instance.router = router;
    }

    public static void injectSettings(DiaryFragment instance, SnackbarDelegate settings) {
        instance.snackbarDelegate = settings;
    }

    public static void injectNavigator(DiaryFragment instance, PeriodSpinnerAdapter navigator) {
        instance.periodAdapter = navigator;
    }

    public static void injectFactory(DiaryFragment instance, StudentSpinnerAdapter factory) {
        instance.studentAdapter = factory;
    }

    public static void injectPresenterProvider(DiaryFragment instance, Provider<DiaryPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }

    public static void injectPresenter(DiaryFragment instance, DiaryPresenter presenter) {
        instance.presenter = presenter;
    }
}
