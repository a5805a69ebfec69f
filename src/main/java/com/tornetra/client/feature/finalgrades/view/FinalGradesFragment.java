/*
 * Shows final grades as a student spinner above a grade table, with an empty-state container that
 * holds a message or a retry button. The presenter calls back through the FinalGradesView methods.
 * Spinner selections pass through a filter against selectedPosition, are stored, and are then
 * forwarded to selectStudent. Swipe-to-refresh and the retry button both run a full fetch.
 * selectedPosition starts at -1 and is restored from the saved state. showStudents takes the
 * presenter's index only when no position has been chosen yet. The spinner position is written to
 * the saved state so it survives recreation.
 */
package com.tornetra.client.feature.finalgrades.view;

import app.spinner.StudentSpinnerAdapter;

import app.analytics.Screen;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.tornetra.client.custom.view.FinalGradesTableView;
import com.tornetra.client.feature.finalgrades.presenter.FinalGradesPresenter;
import com.tornetra.client.utils.ViewBindingDelegate;

import tooltipgravity.TooltipGravityDelegate;

import app.common.countable.Countable;

import databinding.FragmentFinalGradesBinding;

import io.reactivex.disposables.Disposable;

import app.view.util.SpinnerKt;
import app.view.util.ViewKt;

import finalgrades.FinalGradesView;

import javax.inject.Provider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import kotlin.properties.ReadOnlyProperty;

import kotlin.reflect.KProperty;

import ru.tornetra.pridnestrovie.R;

import io.reactivex.rxkotlin.DisposableKt;

import app.util2.RxViewExtensionsKt;

import app.notice.NoticeType;
import app.notice.SnackbarDelegate;

import ui.injection.BaseFragment;

import app.viewmodel.FinalGradesTableViewModel;
import app.viewmodel.SpinnerStudentViewModel;

/**
 * count returns a string resource id for Countable, not a number of items.
 */
public final class FinalGradesFragment extends BaseFragment implements FinalGradesView, Countable {

    /**
     * Filled by the generated binder through providePresenter.
     */
    @InjectPresenter
    public FinalGradesPresenter presenter;
    public SnackbarDelegate snackbarDelegate;
    public StudentSpinnerAdapter spinnerAdapter;
    public Provider<FinalGradesPresenter> providerPresenter;
    public TooltipGravityDelegate tooltipGravityDelegate;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * -1 means no position has been chosen yet. It is set from saved state, by the first
     * showStudents, or by each new spinner event.
     */
    public int selectedPosition = -1;

    public final ReadOnlyProperty binding = new ViewBindingDelegate<FragmentFinalGradesBinding>(this,
            Reflection.getOrCreateKotlinClass(FragmentFinalGradesBinding.class));

    /**
     * Holds the single KProperty for binding, which getBinding passes to the delegate.
     */
    public static final KProperty[] bindingProperties;

    static {
        new Companion((DefaultConstructorMarker) null);
        bindingProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(FinalGradesFragment.class,
                "binding",
                "getBinding()Lcom/tornetra/client/databinding/FragmentFinalGradesBinding;",
                0))};
    }

    @Override
    public int count() {
        return R.string.final_marks;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_final_grades;
    }

    @ProvidePresenter
    public final FinalGradesPresenter providePresenter() {
        FinalGradesPresenter providedPresenter = this.getProviderPresenter().get();
        return providedPresenter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentFinalGradesBinding viewBinding = this.getBinding();
        FinalGradesFragment fragment = this;
        // Swipe-to-refresh reloads all students and grades, not only the selected one.
        viewBinding.swipeLayout.setOnRefreshListener(() -> refreshFromSwipe(fragment));
        viewBinding.spStudents.setAdapter(this.getSpinnerAdapter());
        viewBinding.finalGradesTableView.setToolTipGravityDelegate(this.getTooltipGravityDelegate());

        AppCompatSpinner spinner = viewBinding.spStudents;
        // The filter drops positions equal to selectedPosition, so re-selecting the stored
        // position (as showStudents does) never reaches the presenter twice. doOnNext stores the
        // position before the presenter is called.
        Disposable selectionDisposable = RxViewExtensionsKt.itemSelections(spinner)
                .filter(it -> isNewStudentPosition(fragment, it))
                .doOnNext(it -> storeSpinnerPosition(fragment, it))
                .subscribe(it -> selectStudentFromSpinner(fragment, it));

        DisposableKt.addTo(selectionDisposable, getDisposables());

        Button button = viewBinding.tryToRefresh;
        Disposable clickDisposable = RxViewExtensionsKt.viewClicks(button).subscribe(it -> refreshFromButton(fragment, it));
        DisposableKt.addTo(clickDisposable, getDisposables());

        // A restored position replaces the -1, so showStudents keeps it instead of the presenter's
        // stored index; a missing key gives 0.
        if (savedInstanceState != null) {
            selectedPosition = (savedInstanceState.getInt("STUDENT_POSITION_SPINNER", 0));
        }

        getEventLogger().logScreen(Screen.FINAL_GRADES);
    }

    public static final void refreshFromSwipe(FinalGradesFragment fragment) {
        fragment.getPresenter().fetchFinalGrades();
    }

    /**
     * Unboxes the emitted position; a null Integer would throw.
     */
    public static final boolean isNewStudentPosition(FinalGradesFragment fragment, Integer it) {
        return it.intValue() != fragment.selectedPosition;
    }

    public static final void storeSpinnerPosition(FinalGradesFragment fragment, Integer it) {
        fragment.selectedPosition = it;
    }

    public static final void selectStudentFromSpinner(FinalGradesFragment fragment, Integer it) {
        FinalGradesPresenter presenter = fragment.getPresenter();
        presenter.selectStudent(it);
    }

    public static final void refreshFromButton(FinalGradesFragment fragment, Object click) {
        fragment.getPresenter().fetchFinalGrades();
    }

    /**
     * Fades in the spinner and table and fades out the empty container, then sets both
     * visibilities directly.
     */
    public final void showContent() {
        FragmentFinalGradesBinding viewBinding = this.getBinding();
        FrameLayout spinnerContainer = viewBinding.spinnerContainer;
        ViewKt.fadeIn$default(spinnerContainer, 0L, 1, null);
        FinalGradesTableView tableView = viewBinding.finalGradesTableView;
        ViewKt.fadeIn$default(tableView, 0L, 1, null);
        LinearLayout emptyListContainer = viewBinding.emptyListContainer;
        ViewKt.fadeOut$default(emptyListContainer, 0L, 1, null);
        emptyListContainer = viewBinding.emptyListContainer;
        ViewKt.setVisibleOrGone(emptyListContainer, false);
        tableView = viewBinding.finalGradesTableView;
        ViewKt.setVisibleOrGone(tableView, true);
    }

    @Override
    public void showStudents(List<SpinnerStudentViewModel> students, int position) {
        // An empty student list is shown through the error and empty state, not as content.
        if (students.isEmpty()) {
            this.handleError();
        } else {
            // Only the first load takes the presenter's index; a restored or user-chosen position
            // wins afterwards. Example: restored 2 while the presenter finds 0, so position 2 is
            // selected.
            if (this.selectedPosition == -1) {
                this.selectedPosition = position;
            }

            this.getSpinnerAdapter().setData(students);
            // Enables or disables the spinner based on how many students the adapter holds.
            this.updateSpinnerCount(this.getSpinnerAdapter().getCount());
            this.showContent();
            AppCompatSpinner spinner = this.getBinding().spStudents;
            SpinnerKt.selectItem(spinner, this.selectedPosition, false);
            // The spinner filter drops this position, so the presenter is told it here.
            if (this.selectedPosition != position) {
                this.getPresenter().selectStudent(this.selectedPosition);
            }
        }
    }

    public final void updateSpinnerCount(int count) {
        AppCompatSpinner spinner = this.getBinding().spStudents;
        SpinnerKt.setEnabledState(spinner, count);
    }

    @Override
    public void showGrades(FinalGradesTableViewModel viewModel) {
        // Empty grades show the empty container with its message and no retry button; otherwise
        // the table is shown and bound.
        FragmentFinalGradesBinding viewBinding = this.getBinding();
        Collection grades = viewModel.getGrades();
        FinalGradesTableView tableView;
        LinearLayout emptyContainer;

        // A null grade collection is treated as empty.
        if (grades == null || grades.isEmpty()) {
            tableView = viewBinding.finalGradesTableView;
            ViewKt.fadeOut$default(tableView, 0L, 1, null);
            emptyContainer = viewBinding.emptyListContainer;
            ViewKt.fadeIn$default(emptyContainer, 0L, 1, null);
            tableView = viewBinding.finalGradesTableView;
            ViewKt.setVisibleOrGone(tableView, false);
            emptyContainer = viewBinding.emptyListContainer;
            ViewKt.setVisibleOrGone(emptyContainer, true);
            TextView emptyListMessage = viewBinding.emptyListMessage;
            ViewKt.setVisibleOrInvisible(emptyListMessage, true);
            Button tryToRefresh = viewBinding.tryToRefresh;
            ViewKt.setVisibleOrInvisible(tryToRefresh, false);
        } else {
            tableView = viewBinding.finalGradesTableView;
            ViewKt.setVisibleOrGone(tableView, true);
            emptyContainer = viewBinding.emptyListContainer;
            ViewKt.setVisibleOrGone(emptyContainer, false);
            viewBinding.finalGradesTableView.bindViewModel(viewModel);
        }

    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void showMessage(NoticeType type, String text) {
        this.getSnackbarDelegate().show(type, text);
    }

    @Override
    public void showProgress() {
        // Hides the empty container while the refresh indicator spins.
        LinearLayout emptyListContainer = this.getBinding().emptyListContainer;
        ViewKt.setVisibleOrGone(emptyListContainer, false);
        this.getBinding().swipeLayout.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        this.getBinding().swipeLayout.setRefreshing(false);
    }

    @Override
    public void handleError() {
        // Changes views only when the table reports an empty state; a table already filled stays
        // visible after an error. Otherwise it shows the retry button without the message.
        FragmentFinalGradesBinding viewBinding = this.getBinding();
        FinalGradesTableView tableView;
        if (viewBinding.finalGradesTableView.getEmptyState()) {
            FrameLayout spinnerContainer = viewBinding.spinnerContainer;
            ViewKt.fadeOut$default(spinnerContainer, 0L, 1, null);
            tableView = viewBinding.finalGradesTableView;
            ViewKt.fadeOut$default(tableView, 0L, 1, null);
            LinearLayout emptyListContainer = viewBinding.emptyListContainer;
            ViewKt.fadeIn$default(emptyListContainer, 0L, 1, null);
            tableView = viewBinding.finalGradesTableView;
            ViewKt.setVisibleOrGone(tableView, false);
            emptyListContainer = viewBinding.emptyListContainer;
            ViewKt.setVisibleOrGone(emptyListContainer, true);
            TextView emptyListMessage = viewBinding.emptyListMessage;
            ViewKt.setVisibleOrInvisible(emptyListMessage, false);
            Button tryToRefresh = viewBinding.tryToRefresh;
            ViewKt.setVisibleOrInvisible(tryToRefresh, true);
        }

    }

    /**
     * Reads through the view binding delegate; onSaveInstanceState checks getView() before calling
     * it.
     */
    public final FragmentFinalGradesBinding getBinding() {
        return (FragmentFinalGradesBinding) this.binding.getValue(this, bindingProperties[0]);
    }

    public final FinalGradesPresenter getPresenter() {
        return this.presenter;
    }

    public final Provider<FinalGradesPresenter> getProviderPresenter() {
        return this.providerPresenter;
    }

    public final SnackbarDelegate getSnackbarDelegate() {
        return this.snackbarDelegate;
    }

    public final StudentSpinnerAdapter getSpinnerAdapter() {
        return this.spinnerAdapter;
    }

    public final TooltipGravityDelegate getTooltipGravityDelegate() {
        return this.tooltipGravityDelegate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view cache after the view is destroyed.
        this.clearViewCache();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the spinner's actual selection, read back in onViewCreated after recreation;
        // without a view (on the back stack) the field is saved.
        outState.putInt("STUDENT_POSITION_SPINNER", getView() != null ? this.getBinding().spStudents.getSelectedItemPosition() : this.selectedPosition);
    }

    /**
     * Empty holder; the static block creates an instance once and does not keep it.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
