/*
 * Shows marks as a pager of periods with one spinner for the student and one for the period, and
 * carries out MarksView for MarksPresenter. onViewCreated attaches the adapters and subscribes to
 * both spinners: a new student calls loadPeriods, and a new period tells the presenter and moves
 * the pager. The presenter answers with showStudents and showPeriods, which fill the adapters and
 * select studentPosition and periodPosition. Both positions start at -1, take the presenter's
 * index on first show, and come back from the saved bundle after recreation. A page-change
 * callback on the pager keeps the period spinner in step with swipes.
 */
package com.tornetra.client.feature.marks.view;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewpager2.widget.ViewPager2;

import com.tornetra.client.feature.marks.presenter.MarksPresenter;
import com.tornetra.client.utils.ViewBindingDelegate;

import app.notice.NoticeType;
import app.notice.SnackbarDelegate;

import app.marks.ui.MarksPagerAdapter;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import dagger.android.HasAndroidInjector;

import io.reactivex.rxkotlin.DisposableKt;

import app.analytics.Screen;

import app.marks.MarksView;

import app.viewmodel.SpinnerStudentViewModel;

import app.view.util.PageChangeCallback;
import app.view.util.SpinnerKt;

import javax.inject.Provider;

import app.spinner.PeriodSpinnerAdapter;
import app.spinner.StudentSpinnerAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import io.reactivex.disposables.Disposable;

import app.ui.binding.FragmentMarksBinding;

import app.util2.RxViewExtensionsKt;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.properties.ReadOnlyProperty;

import app.common.countable.Countable;

import ui.injection.BaseFragment;

import kotlin.reflect.KProperty;

public final class MarksFragment
  extends BaseFragment
  implements MarksView, Countable, HasAndroidInjector
{
  /**
   * Holds the KProperty for binding, built in the static block below and passed to the delegate in
   * getBinding.
   */
  public static final KProperty[] $$delegatedProperties;
  public Map<Integer, View> viewCache = new LinkedHashMap<>();
  /**
   * Injected provider that providePresenter draws from when Moxy, through the binder, asks for a
   * presenter.
   */
  public Provider<MarksPresenter> providerPresenter;
  public DispatchingAndroidInjector<Object> supportFragmentInjector;
  public SnackbarDelegate snackbarDelegate;
  @InjectPresenter
  public MarksPresenter presenter;
  public MarksPagerAdapter adapter;
  public StudentSpinnerAdapter studentsSpinnerAdapter;
  public PeriodSpinnerAdapter periodsSpinnerAdapter;
  public PageChangeCallback pageChangeCallback;
  /**
   * False until the pager callback first fires; after that, page changes move the period spinner.
   */
  public boolean periodSpinnerReady;
  /**
   * -1 means nothing chosen yet: showStudents or showPeriods then adopt the presenter's index,
   * while a restored bundle puts in the saved positions first.
   */
  public int studentPosition = -1;
  public int periodPosition = -1;
  /**
   * Delegate that returns the fragment's FragmentMarksBinding; getBinding reads it with the
   * KProperty from $$delegatedProperties.
   */
  public final ReadOnlyProperty binding = new ViewBindingDelegate<>(this, Reflection.getOrCreateKotlinClass(FragmentMarksBinding.class));
  
  @Override
  public int getLayoutId()
  {
    return ru.tornetra.pridnestrovie.R.layout.fragment_marks;
  }
  
  public final Provider<MarksPresenter> getProviderPresenter()
  {
    return this.providerPresenter;
  }
  
  @Override
  public AndroidInjector<Object> androidInjector()
  {
    return getSupportFragmentInjector();
  }
  
  public final DispatchingAndroidInjector<Object> getSupportFragmentInjector()
  {
    return this.supportFragmentInjector;
  }
  
  public final SnackbarDelegate getSnackbarDelegate()
  {
    return this.snackbarDelegate;
  }
  
  public final MarksPresenter getPresenter()
  {
    return this.presenter;
  }
  
  public final MarksPagerAdapter getAdapter()
  {
    return this.adapter;
  }
  
  public final StudentSpinnerAdapter getStudentsSpinnerAdapter()
  {
    return this.studentsSpinnerAdapter;
  }
  
  public final PeriodSpinnerAdapter getPeriodsSpinnerAdapter()
  {
    return this.periodsSpinnerAdapter;
  }
  
  @Override
  public void clearViewCache()
  {
    this.viewCache.clear();
  }
  
  @ProvidePresenter
  public final MarksPresenter providePresenter()
  {
    // Each call takes a new instance from the provider.
    Object object = this.getProviderPresenter().get();
    return (MarksPresenter)object;
  }
  
  @Override
  public void onViewCreated(View view, Bundle bundle)
  {
    super.onViewCreated(view, bundle);
    this.getBinding().pagerMarks.setAdapter(this.getAdapter());
    FragmentMarksBinding binding = getBinding();
    binding.spinnerStudents.setAdapter(this.getStudentsSpinnerAdapter());
    binding.spinnerPeriods.setAdapter(this.getPeriodsSpinnerAdapter());
    AppCompatSpinner spinnerPeriods = binding.spinnerPeriods;
    // The position is recorded before filtering; the filter then drops echoes from the pager. For
    // example, a swipe to page 2 makes the callback set the spinner to 2, the spinner emits 2,
    // which equals currentItem, so the presenter is not called and the pager is not moved again.
    Disposable periodsSubscription = RxViewExtensionsKt.itemSelections(spinnerPeriods)
			.doOnNext(it -> this.savePeriodPosition(it))
			.filter(it -> isPeriodChanged(binding, it))
			.doOnNext(it -> this.onPeriodSpinnerSelected(it))
			.subscribe(it -> scrollToPeriod(binding, it));
    DisposableKt.addTo(periodsSubscription, this.getDisposables());
    AppCompatSpinner spinnerStudents = binding.spinnerStudents;
    // The filter compares with studentPosition before saving it, so re-emitting the current
    // student, as selectItem in showStudents can, does not call loadPeriods again.
    Disposable studentsSubscription = RxViewExtensionsKt.itemSelections(spinnerStudents)
			.filter(it -> isStudentChanged(it))
			.doOnNext(it -> saveStudentPosition(it))
			.subscribe(it -> onStudentSelected(it));
    DisposableKt.addTo(studentsSubscription, this.getDisposables());
    // Restored positions replace -1, so the next showStudents and showPeriods select them instead
    // of the presenter's index; a missing key gives 0.
    if (bundle != null)
    {
	  	studentPosition = bundle.getInt("STUDENT_POSITION_SPINNER", 0);
    	periodPosition = bundle.getInt("PERIODS_POSITION_SPINNER", 0);
    }

    getEventLogger().logScreen(Screen.GRADES);
  }
  
  private void savePeriodPosition(Integer it)
  {
    periodPosition = it;
  }
  
  private static boolean isPeriodChanged(FragmentMarksBinding binding, Integer it)
  {
    int currentItem = binding.pagerMarks.getCurrentItem();
    return it.intValue() != currentItem;
  }
  
  private void onPeriodSpinnerSelected(Integer it)
  {
    getPresenter().onPeriodSelected(it);
  }
  
  private static void scrollToPeriod(FragmentMarksBinding binding, Integer it)
  {
    binding.pagerMarks.setCurrentItem(it.intValue(), false);
  }
  
  private boolean isStudentChanged(Integer it)
  {
    return it.intValue() != studentPosition;
  }
  
  private void saveStudentPosition(Integer it)
  {
    studentPosition = it;
  }
  
  private void onStudentSelected(Integer it)
  {
    // loadPeriods cancels any period load still running for the previous student.
    getPresenter().loadPeriods(it);
  }
  
  @Override
  public void onSaveInstanceState(Bundle bundle)
  {
    super.onSaveInstanceState(bundle);
    // The spinners' live positions are stored, not the fields, under the keys read back in
    // onViewCreated; without a view (on the back stack) the fields are stored.
    bundle.putInt("STUDENT_POSITION_SPINNER", getView() != null ? getBinding().spinnerStudents.getSelectedItemPosition() : studentPosition);
    bundle.putInt("PERIODS_POSITION_SPINNER", getView() != null ? getBinding().spinnerPeriods.getSelectedItemPosition() : periodPosition);
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    clearViewCache();
  }
  
  @Override
  public void showStudents(List<SpinnerStudentViewModel> students, int selectedIndex)
  {
    // Example: the presenter picks 1 with studentPosition at -1, so 1 is kept and no extra load is
    // made; after a restore to 2, the spinner shows 2 and loadPeriods(2) replaces the load the
    // presenter started for 1.
    if (studentPosition == -1) {
      studentPosition = selectedIndex;
    }
    getStudentsSpinnerAdapter().setData(students);
    AppCompatSpinner spinnerStudents = getBinding().spinnerStudents;
    // The spinner's enabled state follows how many students the adapter now holds.
    SpinnerKt.setEnabledState(spinnerStudents, getStudentsSpinnerAdapter().getCount());
    AppCompatSpinner studentsSpinner = getBinding().spinnerStudents;
    SpinnerKt.selectItem(studentsSpinner, studentPosition, false);
    // The spinner filter drops this position, so the presenter is told it here.
    if (studentPosition != selectedIndex) {
      getPresenter().loadPeriods(studentPosition);
    }
  }
  
	@Override
	public void showPeriods(String studentId, List<String> periodNames, List<String> periodFullNames, int selectedIndex)
	{
	    // As in showStudents, the presenter's index is used only when no position has been kept or
	    // restored.
	    if (periodPosition == -1) {
	      periodPosition = selectedIndex;
	    }
	  // The spinner gets full names and the pager gets short names; both lists come from the
	  // presenter in the same order and length.
	  getPeriodsSpinnerAdapter().setData(periodFullNames);
	  getAdapter().setPeriodNames(periodNames);
	  ViewPager2 pager = getBinding().pagerMarks;
	  PageChangeCallback onPageChangeCallback;
	  // The old callback is removed first, so repeated showPeriods calls leave exactly one
	  // callback on the pager.
	  if ((onPageChangeCallback = this.pageChangeCallback) != null) {
	    pager.unregisterOnPageChangeCallback(onPageChangeCallback);
	  }
	  PageChangeCallback newCallback = new PageChangeCallback(null, null, position -> {
	    // The spinner follows the pager only from the second page callback on
	    if (periodSpinnerReady) {
	      getBinding().spinnerPeriods.setSelection((Integer) position, false);
	    }
	    periodSpinnerReady = true;
	    return Unit.INSTANCE;
	  }, 3, null);
	  pager.registerOnPageChangeCallback(newCallback);
	  pageChangeCallback = newCallback;
		AppCompatSpinner periodSpinner = getBinding().spinnerPeriods;
    // This selection goes through itemSelections: if periodPosition is 2 and the pager is at 0, 2
    // passes the filter, the presenter saves that period's name, and the pager jumps to page 2.
    SpinnerKt.selectItem(periodSpinner, this.periodPosition, false);
	}
  
  @Override
  public void showMessage(NoticeType noticeType, String message)
  {
    getSnackbarDelegate().show(noticeType, message);
  }
  
  @Override
  public void handleError()
  {
    // An error resets the view through MarksView's defaults.
    MarksView.MarksViewDefaults.applyDefaults(this);
  }
  
  @Override
  public int count()
  {
    // Returns the string resource id for the grades title.
    return ru.tornetra.pridnestrovie.R.string.grades;
  }
  
  public final FragmentMarksBinding getBinding()
  {
    return (FragmentMarksBinding)this.binding.getValue(this, $$delegatedProperties[0]);
  }
  
  /**
   * Builds the property reference for binding that getBinding passes to the delegate.
   */
  static
  {
    KProperty[] arrayOfKProperty1 = new KProperty[1];
    arrayOfKProperty1[0] = Reflection.property1(new PropertyReference1Impl(MarksFragment.class,
      "binding",
      "getBinding()Lcom/tornetra/client/databinding/FragmentMarksBinding;",
      0));
    $$delegatedProperties = arrayOfKProperty1;
  }
  
  static
  {
    // The created instance is not stored.
    new Companion();
  }
  
  public static final class Companion
  {
    public Companion() {}
  }
}
