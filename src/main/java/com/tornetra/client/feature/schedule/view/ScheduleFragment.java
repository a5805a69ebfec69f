/*
 * Shows a schedule as swipeable week pages with two spinners, one choosing the student and one the
 * week period, and relays the user's choices to a SchedulePresenter supplied through Moxy. The
 * presenter calls showStudents and showPeriods to fill the spinners and the pager, and the Rx
 * streams set up in onViewCreated send spinner picks back as loadPeriods and onWeekSelected calls.
 * The pager and the periods spinner mirror each other: a page change moves the spinner, and a
 * spinner pick moves the pager only when it names another page, which ends the loop.
 * studentPosition and periodPosition start at -1, can be restored from saved state, and once set
 * they win over the presenter's current indices.
 */
package com.tornetra.client.feature.schedule.view;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewpager2.widget.ViewPager2;

import app.analytics.Screen;

import app.ui.binding.FragmentScheduleBinding;
import com.tornetra.client.feature.schedule.presenter.SchedulePresenter;
import com.tornetra.client.utils.ViewBindingDelegate;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import ui.injection.BaseFragment;

import dagger.android.HasAndroidInjector;

import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import app.notice.NoticeType;
import app.notice.SnackbarDelegate;

import schedule.pages.WeekPagerAdapter;

import app.util2.RxViewExtensionsKt;

import app.view.schedule.ScheduleView;

import app.spinner.PeriodSpinnerAdapter;
import app.spinner.StudentSpinnerAdapter;

import app.viewmodel.SpinnerStudentViewModel;

import app.common.countable.Countable;

import app.view.util.PageChangeCallback;
import app.view.util.SpinnerKt;

public final class ScheduleFragment extends BaseFragment implements ScheduleView, Countable, HasAndroidInjector {
    /**
     * Property metadata handed to the binding delegate in getBinding; index 0 is the binding
     * property.
     */
    public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(ScheduleFragment.class, "binding",
            "getBinding()Lcom/tornetra/client/databinding/FragmentScheduleBinding;", 0))};
    /**
     * Callback registered on the pager by the latest showPeriods call, kept so the next call can
     * unregister it before adding a new one.
     */
    public PageChangeCallback pageChangeCallback;
    /**
     * Set by the presenter binder's bind method and read through getPresenter, which throws while
     * it is still null.
     */
    @InjectPresenter
    public SchedulePresenter presenter;
    /**
     * This field and the delegate, adapter and provider fields below are read only through getters
     * that throw UninitializedPropertyAccessException while they are null, so each must be
     * assigned before its getter runs; onViewCreated reads all three adapters.
     */
    public DispatchingAndroidInjector<Object> supportFragmentInjector;
    public SnackbarDelegate snackbarDelegate;
    public WeekPagerAdapter adapter;
    public StudentSpinnerAdapter studentsSpinnerAdapter;
    public PeriodSpinnerAdapter periodsSpinnerAdapter;
    /**
     * Source of presenter instances for providePresenter.
     */
    public Provider<SchedulePresenter> providerPresenter;
    // Stays false until the first page selection, so that event does not move the periods spinner
    public boolean pagerInitialized;
    /**
     * Emptied through clearViewCache when the view is destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Supplies the view binding for the fragment's current view; read through getBinding.
     */
    public final ReadOnlyProperty binding$delegate = new ViewBindingDelegate<>(this, Reflection.getOrCreateKotlinClass(FragmentScheduleBinding.class));
    /**
     * Selected student index. -1 means nothing is stored yet, so showStudents takes the
     * presenter's current student; spinner picks and saved state update it.
     */
    public int studentPosition = -1;
    /**
     * Selected period index under the same -1 rule, applied by showPeriods; every periods-spinner
     * pick updates it.
     */
    public int periodPosition = -1;

    static {
        new ScheduleFragment.Companion(null);
    }

    /**
     * Filter for student selections that passes only an index other than the stored one, so
     * picking the current student again does not reload periods. Example: with studentPosition 1,
     * emission 1 is dropped and emission 2 passes.
     */
    public static final boolean isOtherStudent(ScheduleFragment this$0, Integer it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        int studentPosition = this$0.studentPosition;
        return it.intValue() != studentPosition;
    }

    /**
     * Stores the picked student before loadStudentPeriods runs, so later filter checks compare
     * against the new value.
     */
    public static final void saveStudentPosition(ScheduleFragment this$0, Integer integer) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(integer, "it");
        this$0.studentPosition = integer;
    }

    /**
     * Asks the presenter to load the periods for the picked student index.
     */
    public static final void loadStudentPeriods(ScheduleFragment this$0, Integer integer) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SchedulePresenter presenter = this$0.getPresenter();
        Intrinsics.checkNotNullExpressionValue(integer, "it");
        presenter.loadPeriods(integer);
    }

    /**
     * Static accessors used by the OnPageSelected class declared inside showPeriods.
     */
    public static final FragmentScheduleBinding access$getBinding(ScheduleFragment fragment) {
        return fragment.getBinding();
    }

    public static final boolean access$getPagerInitialized(ScheduleFragment fragment) {
        return fragment.pagerInitialized;
    }

    public static final void access$setPagerInitialized(ScheduleFragment fragment, boolean initialized) {
        fragment.pagerInitialized = initialized;
    }

    /**
     * Runs first for every periods-spinner pick, including picks caused by the pager, so
     * periodPosition follows the spinner.
     */
    public static final void savePeriodPosition(ScheduleFragment this$0, Integer integer) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(integer, "it");
        this$0.periodPosition = integer;
    }

    /**
     * Reports each picked period index to the presenter as the selected week, even when the pager
     * already shows that page.
     */
    public static final void notifyPeriodSelected(ScheduleFragment this$0, Integer integer) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SchedulePresenter presenter = this$0.getPresenter();
        Intrinsics.checkNotNullExpressionValue(integer, "it");
        presenter.onWeekSelected(integer);
    }

    /**
     * Filter that passes a spinner index only when the pager shows another page; when the pager
     * drove the spinner the indices match and the chain stops here. Example: with the pager on 3,
     * a pick of 3 is dropped and a pick of 5 passes.
     */
    public static final boolean isOtherPage(FragmentScheduleBinding $this_with, Integer it) {
        Intrinsics.checkNotNullParameter($this_with, "$this_with");
        Intrinsics.checkNotNullParameter(it, "it");
        int currentItem = $this_with.viewPager.getCurrentItem();
        return it.intValue() != currentItem;
    }

    /**
     * Jumps the pager to the picked page without the smooth-scroll animation.
     */
    public static final void showPage(FragmentScheduleBinding $this_with, Integer integer) {
        Intrinsics.checkNotNullParameter($this_with, "$this_with");
        ViewPager2 viewPager = $this_with.viewPager;
        Intrinsics.checkNotNullExpressionValue(integer, "it");
        viewPager.setCurrentItem(integer.intValue(), false);
    }

    /**
     * Called through the binder when Moxy needs a presenter; returns whatever the injected
     * Provider yields and throws if that is null.
     */
    @ProvidePresenter
    public final SchedulePresenter providePresenter() {
        Object o = getProviderPresenter().get();
        Intrinsics.checkNotNullExpressionValue(o, "providerPresenter.get()");
        return (SchedulePresenter) o;
    }

    /**
     * Fills the periods spinner with weeksShort and the pager with a mutable copy of weeks,
     * rewires the page callback, then selects periodPosition. Example: the first call with
     * currentPeriod 4 sets periodPosition to 4 and selects item 4, and a later call with
     * currentPeriod 7 keeps the stored index.
     */
    @Override
    public void showPeriods(List<String> weeksShort, List<String> weeks, int currentPeriod) {
        Intrinsics.checkNotNullParameter(weeksShort, "weeksShort");
        Intrinsics.checkNotNullParameter(weeks, "weeks");
        if (this.periodPosition == -1) {
            this.periodPosition = currentPeriod;
        }
        getPeriodsSpinnerAdapter().setData(weeksShort);
        getAdapter().setWeekPeriods(CollectionsKt.toMutableList(weeks));
        ViewPager2 viewPager = getBinding().viewPager;
        // Without unregistering, each call would add one more callback, and every page change
        // would run all of them.
        PageChangeCallback oldCallback = pageChangeCallback;
        if (oldCallback != null) {
            viewPager.unregisterOnPageChangeCallback(oldCallback);
        }
        // Mirrors each page selection into the periods spinner without animation, which relies on
        // the same index naming the same period in both.
        final class OnPageSelected extends Lambda implements Function1 {
            public OnPageSelected() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke(((Number) o).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int i) {
                if (ScheduleFragment.access$getPagerInitialized(ScheduleFragment.this)) {
                    ScheduleFragment.access$getBinding(ScheduleFragment.this).spPeriods.setSelection(i, false);
                }
                ScheduleFragment.access$setPagerInitialized(ScheduleFragment.this, true);
            }
        }
        // Only the page-selected handler is given; the other two handler slots are null.
        PageChangeCallback newCallback = new PageChangeCallback(null, null, new OnPageSelected(), 3, null);
        viewPager.registerOnPageChangeCallback(newCallback);
        pageChangeCallback = newCallback;
        AppCompatSpinner spPeriods = getBinding().spPeriods;
        Intrinsics.checkNotNullExpressionValue(spPeriods, "binding.spPeriods");
        // Any selection event this causes goes through the periods stream from onViewCreated,
        // which moves the pager only when it shows another page.
        SpinnerKt.selectItem(spPeriods, this.periodPosition, false);
    }

    /**
     * Fills the students spinner and selects studentPosition, taking currentStudent only when no
     * index is stored. Example: a restored studentPosition of 2 with currentStudent 0 selects item
     * 2 and calls loadPeriods(2) below.
     */
    @Override
    public void showStudents(List<SpinnerStudentViewModel> students, int currentStudent) {
        Intrinsics.checkNotNullParameter(students, "students");
        if (this.studentPosition == -1) {
            this.studentPosition = currentStudent;
        }
        getStudentsSpinnerAdapter().setData(students);
        AppCompatSpinner spStudents = getBinding().spStudents;
        Intrinsics.checkNotNullExpressionValue(spStudents, "binding.spStudents");
        // The enabled state is set from the number of students in the adapter.
        SpinnerKt.setEnabledState(spStudents, getStudentsSpinnerAdapter().getCount());
        AppCompatSpinner spStudents2 = getBinding().spStudents;
        Intrinsics.checkNotNullExpressionValue(spStudents2, "binding.spStudents");
        SpinnerKt.selectItem(spStudents2, this.studentPosition, false);
        // The spinner filter drops this position, so the presenter is told it here.
        if (this.studentPosition != currentStudent) {
            getPresenter().loadPeriods(this.studentPosition);
        }
    }

    /**
     * Drops the cached views; onDestroyView calls this so no entry outlives the view.
     */
    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public int getLayoutId() {
        return ru.tornetra.pridnestrovie.R.layout.fragment_schedule;
    }

    /**
     * Dagger asks this for the injectors of objects whose nearest HasAndroidInjector host is this
     * fragment.
     */
    @Override
    public AndroidInjector<Object> androidInjector() {
        return getSupportFragmentInjector();
    }

    /**
     * Passes the type and text to the snackbar delegate; throws if either is null or the delegate
     * is unset.
     */
    @Override
    public void showMessage(NoticeType type, String text) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(text, "text");
        getSnackbarDelegate().show(type, text);
    }

    public final WeekPagerAdapter getAdapter() {
        WeekPagerAdapter adapter = this.adapter;
        if (adapter != null) {
            return adapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // The spinners' live selections are saved, not the fields, so the state matches what the
        // user sees; without a view (on the back stack) the fields are saved.
        outState.putInt("STUDENT_POSITION_SPINNER", getView() != null ? getBinding().spStudents.getSelectedItemPosition() : studentPosition);
        outState.putInt("PERIODS_POSITION_SPINNER", getView() != null ? getBinding().spPeriods.getSelectedItemPosition() : periodPosition);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentScheduleBinding binding = getBinding();
        getBinding().viewPager.setAdapter(getAdapter());
        binding.spStudents.setAdapter(getStudentsSpinnerAdapter());
        binding.spPeriods.setAdapter(getPeriodsSpinnerAdapter());
        AppCompatSpinner spPeriods = binding.spPeriods;
        Intrinsics.checkNotNullExpressionValue(spPeriods, "spPeriods");
        ScheduleFragment fragment = this;
        // Periods stream: every pick is saved and reported to the presenter, and it moves the
        // pager only if it differs from the current page.
        Disposable periodsDisposable = RxViewExtensionsKt.itemSelections(spPeriods).doOnNext(integer -> savePeriodPosition(fragment, integer))
                .doOnNext(integer -> notifyPeriodSelected(fragment, integer))
                .filter(integer -> isOtherPage(binding, integer)).subscribe(integer -> showPage(binding, integer));
        Intrinsics.checkNotNullExpressionValue(periodsDisposable, "spPeriods.itemSelection(\u2026tCurrentItem(it, false) }");
        // Added to the base fragment's disposable container so it is disposed along with the
        // others.
        DisposableKt.addTo(periodsDisposable, getDisposables());
        AppCompatSpinner spStudents = binding.spStudents;
        Intrinsics.checkNotNullExpressionValue(spStudents, "spStudents");
        // Students stream: only a change from studentPosition is saved and triggers a periods
        // load.
        Disposable studentsDisposable = RxViewExtensionsKt.itemSelections(spStudents).filter(integer -> isOtherStudent(fragment, integer))
                .doOnNext(integer -> saveStudentPosition(fragment, integer))
                .subscribe(integer -> loadStudentPeriods(fragment, integer));
        Intrinsics.checkNotNullExpressionValue(studentsDisposable, "spStudents.itemSelection\u2026esenter.loadPeriods(it) }");
        DisposableKt.addTo(studentsDisposable, getDisposables());
        // Restored indices replace -1, so later showStudents and showPeriods calls keep them
        // instead of the presenter's current ones; a missing key reads as 0.
        if (bundle != null) {
            studentPosition = bundle.getInt("STUDENT_POSITION_SPINNER", 0);
            periodPosition = bundle.getInt("PERIODS_POSITION_SPINNER", 0);
        }
        // Logs the schedule screen each time the view is created.
        getEventLogger().logScreen(Screen.SCHEDULE);
    }

    /**
     * Reads the binding through the delegate, passing the property metadata from
     * $$delegatedProperties.
     */
    public final FragmentScheduleBinding getBinding() {
        return (FragmentScheduleBinding) binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final PeriodSpinnerAdapter getPeriodsSpinnerAdapter() {
        PeriodSpinnerAdapter periodsSpinnerAdapter = this.periodsSpinnerAdapter;
        if (periodsSpinnerAdapter != null) {
            return periodsSpinnerAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("periodsSpinnerAdapter");
        return null;
    }

    @Override
    public void handleError() {
        ScheduleView.ScheduleViewHelper.applyStrategy(this);
    }

    public final SchedulePresenter getPresenter() {
        SchedulePresenter presenter = this.presenter;
        if (presenter != null) {
            return presenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    public final Provider<SchedulePresenter> getProviderPresenter() {
        Provider<SchedulePresenter> providerPresenter = this.providerPresenter;
        if (providerPresenter != null) {
            return providerPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("providerPresenter");
        return null;
    }

    public final SnackbarDelegate getSnackbarDelegate() {
        SnackbarDelegate snackbarDelegate = this.snackbarDelegate;
        if (snackbarDelegate != null) {
            return snackbarDelegate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("snackbarDelegate");
        return null;
    }

    public final StudentSpinnerAdapter getStudentsSpinnerAdapter() {
        StudentSpinnerAdapter studentsSpinnerAdapter = this.studentsSpinnerAdapter;
        if (studentsSpinnerAdapter != null) {
            return studentsSpinnerAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("studentsSpinnerAdapter");
        return null;
    }

    /**
     * Returns the string resource id R.string.schedule as this screen's Countable value.
     */
    @Override
    public int count() {
        return ru.tornetra.pridnestrovie.R.string.schedule;
    }

    public final DispatchingAndroidInjector<Object> getSupportFragmentInjector() {
        DispatchingAndroidInjector<Object> supportFragmentInjector = this.supportFragmentInjector;
        if (supportFragmentInjector != null) {
            return supportFragmentInjector;
        }
        Intrinsics.throwUninitializedPropertyAccessException("supportFragmentInjector");
        return null;
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
