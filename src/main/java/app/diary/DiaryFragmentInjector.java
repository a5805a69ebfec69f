/*
 * Static helpers that each store one dependency into a DiaryFragment field, for a dependency
 * injector to call after the fragment exists. Each is a bare assignment with no checks, so a null
 * argument is stored as is and a later call overwrites the earlier value. None depends on another,
 * so the order of calls does not matter.
 */
package app.diary;

import pager.DiaryPagerAdapter;

import com.tornetra.client.feature.diary.presenter.DiaryPresenter;
import com.tornetra.client.feature.diary.view.DiaryFragment;

import app.notice.SnackbarDelegate;

import app.spinner.PeriodSpinnerAdapter;
import app.spinner.StudentSpinnerAdapter;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the DiaryFragment's fields directly. The parameter names do not match the fields they fill:
 * settings goes to snackbarDelegate, navigator to periodsSpinnerAdapter, and factory to studentsSpinnerAdapter.
 */
public final class DiaryFragmentInjector {
    public static void injectAndroidInjector(DiaryFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.supportFragmentInjector = androidInjector;
    }

    public static void injectAdapter(DiaryFragment instance, DiaryPagerAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectSettings(DiaryFragment instance, SnackbarDelegate settings) {
        instance.snackbarDelegate = settings;
    }

    public static void injectNavigator(DiaryFragment instance, PeriodSpinnerAdapter navigator) {
        instance.periodsSpinnerAdapter = navigator;
    }

    public static void injectFactory(DiaryFragment instance, StudentSpinnerAdapter factory) {
        instance.studentsSpinnerAdapter = factory;
    }

    /**
     * Stores the provider itself, not a presenter; the fragment keeps both this provider and the
     * separate instance set by injectPresenter.
     */
    public static void injectPresenterProvider(DiaryFragment instance, Provider<DiaryPresenter> presenterProvider) {
        instance.providerPresenter = presenterProvider;
    }

    public static void injectPresenter(DiaryFragment instance, DiaryPresenter presenter) {
        instance.presenter = presenter;
    }
}
