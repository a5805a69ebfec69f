/*
 * Shows the diary screen: a student spinner, a period spinner and a ViewPager2 with one page per
 * week. The presenter fills it through showStudents, showPeriods and showCurrentPeriod. Rx streams
 * on both spinners send the user's choices back to it through selectWeek and loadPeriods. The
 * period spinner and the pager keep each other in step: a spinner choice moves the pager, and a
 * swipe selects the spinner item. The fields studentPosition, periodPosition and pagerInitialized
 * carry the current choices between these callbacks, and the two positions are saved in the
 * instance state bundle across recreation.
 */
package com.tornetra.client.feature.diary.view;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.analytics.Screen;
import ui.injection.BaseFragment;
import app.common.countable.Countable;
import app.ui.binding.FragmentDiaryBinding;
import app.diary.DiaryView;
import app.util2.RxViewExtensionsKt;
import app.notice.NoticeType;
import app.notice.SnackbarDelegate;
import pager.DiaryPagerAdapter;
import app.spinner.PeriodSpinnerAdapter;
import app.spinner.StudentSpinnerAdapter;
import app.viewmodel.SpinnerStudentViewModel;
import app.view.util.PageChangeCallback;
import app.view.util.SpinnerKt;

import com.tornetra.client.feature.diary.presenter.DiaryPresenter;
import com.tornetra.client.utils.ViewBindingDelegate;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;
import kotlin.collections.CollectionsKt;
import io.reactivex.rxkotlin.DisposableKt;
import javax.inject.Provider;
import dagger.android.HasAndroidInjector;

public final class DiaryFragment extends BaseFragment implements DiaryView, Countable, HasAndroidInjector {

    public DispatchingAndroidInjector<Object> supportFragmentInjector;
    public SnackbarDelegate snackbarDelegate;

    @InjectPresenter
    public DiaryPresenter presenter;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Lazily resolves FragmentDiaryBinding for this fragment's view; it is read through getBinding
     * with the property reference below.
     */
    public final ReadOnlyProperty binding = new ViewBindingDelegate<>(this,
            Reflection.getOrCreateKotlinClass(FragmentDiaryBinding.class));

    /**
     * Property reference that getBinding passes to the delegate's getValue.
     */
    public static final KProperty[] PROPERTIES = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(DiaryFragment.class, "binding",
                    "getBinding()Lcom/tornetra/client/databinding/FragmentDiaryBinding;", 0))
    };

    @ProvidePresenter
    public final DiaryPresenter providePresenter() {
        // Each call takes a fresh instance from the injected Provider; Moxy calls this through the
        // presenters binder.
        DiaryPresenter presenter = getProviderPresenter().get();
        return presenter;
    }

    public DiaryPagerAdapter adapter;
    public StudentSpinnerAdapter studentsSpinnerAdapter;
    public PeriodSpinnerAdapter periodsSpinnerAdapter;
    public Provider<DiaryPresenter> providerPresenter;
    public PageChangeCallback pageChangeCallback;

    /**
     * Both positions start at -1, which cannot be a spinner index, so the first presenter call can
     * tell that nothing has been chosen or restored yet.
     */
    public int studentPosition = POSITION_NOT_INITIALIZED;
    public int periodPosition = POSITION_NOT_INITIALIZED;

    // Первое срабатывание пейджера каждого нового вида не меняет выбранный период
    public boolean pagerInitialized = false;

    public final FragmentDiaryBinding getBinding() {
        return (FragmentDiaryBinding) binding.getValue(this, PROPERTIES[0]);
    }

    public final DiaryPagerAdapter getAdapter() {
        return adapter;
    }

    public final PeriodSpinnerAdapter getPeriodsSpinnerAdapter() {
        return periodsSpinnerAdapter;
    }

    public final DiaryPresenter getPresenter() {
        return presenter;
    }

    public final Provider<DiaryPresenter> getProviderPresenter() {
        return providerPresenter;
    }

    public final SnackbarDelegate getSnackbarDelegate() {
        return snackbarDelegate;
    }

    public final StudentSpinnerAdapter getStudentsSpinnerAdapter() {
        return studentsSpinnerAdapter;
    }

    public final DispatchingAndroidInjector<Object> getSupportFragmentInjector() {
        return supportFragmentInjector;
    }

    @Override
    public void handleError() {
        DiaryView.DefaultImpls.applyDefaults(this);
    }

    @Override
    public void showPeriods(List<String> weeksShort, List<String> weeks) {
        // The spinner gets the short week labels and the pager gets the full ones, so spinner
        // index i and page i must refer to the same week.
        getPeriodsSpinnerAdapter().setData(weeksShort);

        DiaryPagerAdapter adapter = getAdapter();
        adapter.setItems(CollectionsKt.toMutableList(weeks));

        ViewPager2 viewPager = getBinding().viewPager;
        // The old callback is removed before a new one is added, so repeated showPeriods calls
        // leave exactly one listener setting the spinner.
        if (pageChangeCallback != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }

        PageChangeCallback callback = new PageChangeCallback(null, null, (position) -> {
            // The first callback of a new view's pager is skipped, so loading the pages does not
            // overwrite the period the user or the restored state chose; later swipes select the
            // matching spinner item.
            if (pagerInitialized) {
                getBinding().spPeriods.setSelection(((Number) position).intValue(), false);
            }
            pagerInitialized = true;
            return Unit.INSTANCE;
        }, 3, null);
        viewPager.registerOnPageChangeCallback(callback);
        pageChangeCallback = callback;
    }

    static {
        new Companion(null);
    }

    @Override
    public void showCurrentPeriod(int period) {
        // Either branch leaves periodPosition equal to period, so the presenter's period replaces
        // any earlier or restored value.
        if ((periodPosition == POSITION_NOT_INITIALIZED) || (periodPosition != period)) {
            periodPosition = period;
        }

        SpinnerKt.selectItem(getBinding().spPeriods, periodPosition, false);
    }

    @Override
    public void showStudents(List<SpinnerStudentViewModel> students, int selectedIndex) {

        // Only the first call after the fragment is created takes the presenter's index. Later
        // calls, or a position restored from the bundle, keep the fragment's own choice. Example:
        // the presenter passes 0 while 2 was restored, so item 2 is selected and loadPeriods(2)
        // runs.
        if (studentPosition == POSITION_NOT_INITIALIZED) {
            studentPosition = selectedIndex;
        }

        StudentSpinnerAdapter studentsAdapter = getStudentsSpinnerAdapter();
        studentsAdapter.setData(students);

        // Passes the number of students, so the spinner's enabled state follows the list size.
        SpinnerKt.setEnabledState(getBinding().spStudents, studentsAdapter.getCount());

        SpinnerKt.selectItem(getBinding().spStudents, studentPosition, false);
        // The spinner filter drops this position, so the presenter is told it here.
        if (studentPosition != selectedIndex) {
            getPresenter().loadPeriods(studentPosition);
        }
    }

    @Override
    public int count() {
        // Returns the diary string resource id as this screen's Countable value.
        return ru.tornetra.pridnestrovie.R.string.diary;
    }

    @Override
    public int getLayoutId() {
        return ru.tornetra.pridnestrovie.R.layout.fragment_diary;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        FragmentDiaryBinding viewBinding = getBinding();
        viewBinding.viewPager.setAdapter(getAdapter());

        viewBinding.spStudents.setAdapter(getStudentsSpinnerAdapter());
        viewBinding.spPeriods.setAdapter(getPeriodsSpinnerAdapter());

        DisposableKt.addTo(RxViewExtensionsKt.itemSelections(viewBinding.spPeriods)
                .doOnNext((Integer position) -> {
                    periodPosition = position;
                })
                .doOnNext((Integer position) -> {
                    // Sends the week together with the current student, so the presenter loads
                    // that student's week.
                    getPresenter().selectWeek(position, studentPosition);
                })
                .filter((Integer position) -> {
                    // Skips moving the pager when it already shows this page. When a swipe selects
                    // the spinner item, the spinner emits that same position, and the filter ends
                    // the loop there.
                    int step = viewBinding.viewPager.getCurrentItem();
                    return position != step;
                })
                .subscribe(
                        (position) -> {
                            // Jumps straight to the page, with smooth scrolling turned off.
                            viewBinding.viewPager.setCurrentItem(position, false);
                        }
                ), getDisposables());

        DisposableKt.addTo(RxViewExtensionsKt.itemSelections(viewBinding.spStudents)
                .filter((Integer position) -> position != studentPosition)
                .doOnNext((Integer position) -> {
                    studentPosition = position;
                })
                .subscribe((Integer position) ->
                        getPresenter().loadPeriods(position)), getDisposables());


        // The restore runs after the subscriptions are set up. A missing key falls back to 0, the
        // first item.
        if (bundle != null) {
            studentPosition = bundle.getInt(KEY_STUDENT_POSITION_SPINNER, 0);
            periodPosition = bundle.getInt(KEY_PERIODS_POSITION_SPINNER, 0);
        }

        getEventLogger().logScreen(Screen.DIARY);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The spinners' own selected positions are saved, not the fields, so what is on screen is
        // what gets restored; without a view (on the back stack) the fields are saved.
        outState.putInt(KEY_STUDENT_POSITION_SPINNER, getView() != null ? getBinding().spStudents.getSelectedItemPosition() : studentPosition);
        outState.putInt(KEY_PERIODS_POSITION_SPINNER, getView() != null ? getBinding().spPeriods.getSelectedItemPosition() : periodPosition);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return getSupportFragmentInjector();
    }

    @Override
    public void showMessage(NoticeType type, String text) {
        getSnackbarDelegate().show(type, text);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
        // Reset so the pager of the next view also skips its first callback.
        pagerInitialized = false;
    }


    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    private static final String KEY_STUDENT_POSITION_SPINNER = "STUDENT_POSITION_SPINNER";

    private static final String KEY_PERIODS_POSITION_SPINNER = "PERIODS_POSITION_SPINNER";

    /**
     * Sentinel meaning that no position has been chosen yet.
     */
    private static final int POSITION_NOT_INITIALIZED = -1;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
