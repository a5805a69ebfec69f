/*
 * Shows a paged list of updates for the student chosen in a spinner, as the view half of a
 * presenter pair. onViewCreated ties pull-to-refresh, the two buttons and spinner selections to
 * presenter calls, and restores the last spinner position. The presenter then drives the screen
 * through the show and hide callbacks, which switch the empty text, the error and pay-error
 * layouts, and the progress or error rows in the list adapter. selectedStudentPosition is shared
 * by the spinner stream, showStudents and the save and restore path. Injected collaborators are
 * read through getters that throw if they were never assigned.
 */
package com.tornetra.client.feature.updates.view;

import app.items.ItemListStore;
import app.items.UpdateClickListener;
import app.analytics.Screen;
import app.common.countable.Countable;
import app.notice.NoticeType;
import app.notice.SnackbarDelegate;
import app.spinner.StudentSpinnerAdapter;
import app.ui.binding.FragmentUpdatesBinding;
import app.util2.RxViewExtensionsKt;
import app.view.util.SpinnerKt;
import app.view.util.ViewKt;
import app.viewmodel.SpinnerStudentViewModel;
import app.viewmodel.UpdateViewModel;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornetra.client.feature.updates.presenter.UpdatesPresenter;
import com.tornetra.client.utils.ViewBindingDelegate;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.tornetra.pridnestrovie.R;

import updates.viewstate.UpdatesView;

import ui.injection.BaseFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import routing.AnnouncementsRouterHolder;
import kotlin.properties.ReadOnlyProperty;
import io.reactivex.rxkotlin.DisposableKt;
import javax.inject.Provider;

public final class UpdatesFragment extends BaseFragment implements UpdatesView, Countable, UpdateClickListener {

    /**
     * Property metadata for the binding delegate; getBinding passes its only element so the
     * delegate knows which property it is serving.
     */
    public static final KProperty[] bindingProperties = { Reflection.property1(new PropertyReference1Impl(UpdatesFragment.class, "binding", "getBinding()Lcom/tornetra/client/databinding/FragmentUpdatesBinding;", 0)) };

    static {
        // Creates a Companion instance and discards it; Companion has no members.
        new Companion(null);
    }

    /**
     * Cache of views by id, emptied by clearViewCache when the view is destroyed.
     */
    public Map<Integer, View> views = new LinkedHashMap();
    // -1 while no spinner position has been restored from the saved state
    public int selectedStudentPosition = -1;
    /**
     * Turns pagination scrolling of the updates list on and off: on in onViewCreated and, after a
     * delay, in enablePaginationScroll; off in disablePaginationScroll.
     */
    public AnnouncementsRouterHolder scrollDelegate;
    public ItemListStore adapter;
    public StudentSpinnerAdapter studentsSpinnerAdapter;
    public Provider<UpdatesPresenter> providerPresenter;
    /**
     * Assigned by the generated binder from the instance providePresenter returns.
     */
    @InjectPresenter
    public UpdatesPresenter presenter;
    public SnackbarDelegate snackbarDelegate;
    /**
     * Supplies the FragmentUpdatesBinding for this fragment's view; all view access below goes
     * through getBinding.
     */
    public final ReadOnlyProperty bindingDelegate = new ViewBindingDelegate<>(this, Reflection.getOrCreateKotlinClass(FragmentUpdatesBinding.class));

    @Override
    public void clearViewCache() {
        this.views.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_updates;
    }

    /**
     * Last step of the spinner chain: reloads data for the newly chosen student after
     * selectStudent has already run.
     */
    public static final void onStudentSelectedRefresh(UpdatesFragment updatesFragment, Integer it) {
        Intrinsics.checkNotNullParameter(updatesFragment, "this$0");
        updatesFragment.getPresenter().refreshData();
    }

    /**
     * Runs on the main thread when the 400 ms timer from enablePaginationScroll fires, and turns
     * pagination back on for the current list.
     */
    public static final void restoreScroll(UpdatesFragment updatesFragment, Long it) {
        Intrinsics.checkNotNullParameter(updatesFragment, "this$0");
        AnnouncementsRouterHolder scrollDelegate = updatesFragment.getScrollDelegate();
        RecyclerView recyclerUpdates = updatesFragment.getBinding().recyclerUpdates;
        Intrinsics.checkNotNullExpressionValue(recyclerUpdates, "binding.recyclerUpdates");
        scrollDelegate.enable(recyclerUpdates, false);
    }

    public static final void onRefreshRequested(UpdatesFragment updatesFragment) {
        Intrinsics.checkNotNullParameter(updatesFragment, "this$0");
        updatesFragment.getPresenter().refreshData();
    }

    /**
     * Handler for buttonRefresh clicks: it asks for the next page, not a full refresh.
     */
    public static final void onLoadNextPageClicked(UpdatesFragment updatesFragment, Object it) {
        Intrinsics.checkNotNullParameter(updatesFragment, "this$0");
        updatesFragment.getPresenter().loadNextPage();
    }

    public static final void onPayClicked(UpdatesFragment updatesFragment, Object it) {
        Intrinsics.checkNotNullParameter(updatesFragment, "this$0");
        updatesFragment.getPresenter().payUpdates();
    }

    /**
     * Filter of the spinner chain: passes a position only if it differs from the remembered one.
     * With 2 restored from saved state, a spinner report of 2 is dropped, so neither selectStudent
     * nor refreshData runs for it; a report of 3 passes.
     */
    public static final boolean isStudentChanged(UpdatesFragment updatesFragment, Integer it) {
        Intrinsics.checkNotNullParameter(updatesFragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        return updatesFragment.selectedStudentPosition != it.intValue();
    }

    /**
     * Stores the position before the presenter is told, so a later repeat of the same position is
     * filtered out.
     */
    public static final void rememberStudentPosition(UpdatesFragment updatesFragment, Integer it) {
        Intrinsics.checkNotNullParameter(updatesFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        updatesFragment.selectedStudentPosition = it.intValue();
    }

    public static final void onStudentSelected(UpdatesFragment updatesFragment, Integer it) {
        Intrinsics.checkNotNullParameter(updatesFragment, "this$0");
        UpdatesPresenter presenter = updatesFragment.getPresenter();
        Intrinsics.checkNotNullExpressionValue(it, "it");
        presenter.selectStudent(it.intValue());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view cache is cleared only after the base class has torn down the view.
        clearViewCache();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // While a view exists, the spinner's live position is saved. After onDestroyView there is
        // no view, so the remembered field is saved instead, and it may still be -1.
        outState.putInt("STUDENT_POSITION_SPINNER", getView() != null ? getBinding().spStudents.getSelectedItemPosition() : this.selectedStudentPosition);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentUpdatesBinding binding = getBinding();
        // Pull-to-refresh reloads everything through refreshData.
        binding.layoutRefresh.setOnRefreshListener(() -> onRefreshRequested(this));
        binding.recyclerUpdates.setLayoutManager(new LinearLayoutManager(binding.recyclerUpdates.getContext()));
        binding.recyclerUpdates.setAdapter(getAdapter());
        Button buttonRefresh = binding.buttonRefresh;
        Intrinsics.checkNotNullExpressionValue(buttonRefresh, "buttonRefresh");
        // Click subscriptions go into the same container from getDisposables that
        // enablePaginationScroll uses.
        DisposableKt.addTo(RxViewExtensionsKt.viewClicks(buttonRefresh).subscribe(it -> onLoadNextPageClicked(this, it)), getDisposables());
        Button buttonPay = binding.buttonPay;
        Intrinsics.checkNotNullExpressionValue(buttonPay, "buttonPay");
        DisposableKt.addTo(RxViewExtensionsKt.viewClicks(buttonPay).subscribe(it -> onPayClicked(this, it)), getDisposables());
        binding.spStudents.setAdapter(getStudentsSpinnerAdapter());
        AppCompatSpinner appCompatSpinner = binding.spStudents;
        Intrinsics.checkNotNullExpressionValue(appCompatSpinner, "spStudents");
        // The order matters: repeats are filtered out, the new position is remembered, the
        // presenter is told which student was chosen, and only then is data refreshed.
        DisposableKt.addTo(RxViewExtensionsKt.itemSelections(appCompatSpinner)
                .filter(it -> isStudentChanged(this, it))
                .doOnNext(it -> rememberStudentPosition(this, it))
                .doOnNext(it -> onStudentSelected(this, it))
                .subscribe(it -> onStudentSelectedRefresh(this, it)), getDisposables());
        // The saved position is read after the spinner subscription is set up, and a missing key
        // gives 0. showStudents later applies this value in place of the presenter's choice.
        if (savedInstanceState != null) {
            this.selectedStudentPosition = savedInstanceState.getInt("STUDENT_POSITION_SPINNER", 0);
        }
        AnnouncementsRouterHolder scrollDelegate = getScrollDelegate();
        RecyclerView recyclerUpdates = binding.recyclerUpdates;
        Intrinsics.checkNotNullExpressionValue(recyclerUpdates, "recyclerUpdates");
        // Pagination starts enabled for the freshly attached list.
        scrollDelegate.enable(recyclerUpdates, false);
        getEventLogger().logScreen(Screen.UPDATES);
    }

    /**
     * Called through the binder's providePresenter; each call takes a presenter from the injected
     * Provider.
     */
    @ProvidePresenter
    public final UpdatesPresenter providePresenter() {
        UpdatesPresenter updatesPresenter = getProviderPresenter().get();
        Intrinsics.checkNotNullExpressionValue(updatesPresenter, "providerPresenter.get()");
        return updatesPresenter;
    }

    @Override
    public int count() {
        // Returns a string resource id, not a number of items.
        return R.string.updates;
    }

    @Override
    public void enablePaginationScroll() {
        // Turns pagination back on 400 ms later, on the main thread, by way of restoreScroll; the
        // subscription is kept in getDisposables.
        getDisposables().add(Observable.timer(400L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(it -> restoreScroll(this, it)));
    }

    @Override
    public void onUpdateClick() {
        // This click callback and reloadUpdates both just load the next page.
        getPresenter().loadNextPage();
    }

    @Override
    public void clearData() {
        getAdapter().clearItems();
    }

    @Override
    public void showNeedToPayError() {
        // Leaves only the pay-error layout visible, hiding the empty text and the general error
        // layout.
        TextView textEmpty = getBinding().textEmpty;
        Intrinsics.checkNotNullExpressionValue(textEmpty, "binding.textEmpty");
        ViewKt.setVisibleOrGone(textEmpty, false);
        LinearLayout layoutError = getBinding().layoutError;
        Intrinsics.checkNotNullExpressionValue(layoutError, "binding.layoutError");
        ViewKt.setVisibleOrGone(layoutError, false);
        LinearLayout layoutPayError = getBinding().layoutPayError;
        Intrinsics.checkNotNullExpressionValue(layoutPayError, "binding.layoutPayError");
        ViewKt.setVisibleOrGone(layoutPayError, true);
    }

    @Override
    public void showEmpty() {
        // Only resets the scroll delegate; the empty text is shown by showItems instead.
        getScrollDelegate().reset();
    }

    @Override
    public void handleError() {
        // Any progress row is removed first. An empty adapter gets no error row, because the
        // full-screen error layout covers that case; a non-empty adapter gets an error row
        // appended.
        getAdapter().removeProgressItem();
        if (getAdapter().isEmpty()) {
            getAdapter().removeErrorItem();
        } else {
            getAdapter().addErrorItem();
        }
        LinearLayout layoutError = getBinding().layoutError;
        Intrinsics.checkNotNullExpressionValue(layoutError, "binding.layoutError");
        // Visible when no data rows remain, otherwise invisible so it keeps its space: with 0 rows
        // it shows, with 20 rows it is hidden.
        ViewKt.setVisibleOrInvisible(layoutError, getAdapter().getDataCount() == 0);
        LinearLayout layoutPayError = getBinding().layoutPayError;
        Intrinsics.checkNotNullExpressionValue(layoutPayError, "binding.layoutPayError");
        ViewKt.setVisibleOrGone(layoutPayError, false);
    }

    @Override
    public void showProgress() {
        // Clears any error row and hides the empty text and the error layout before progress is
        // shown.
        getAdapter().removeErrorItem();
        TextView textEmpty = getBinding().textEmpty;
        Intrinsics.checkNotNullExpressionValue(textEmpty, "binding.textEmpty");
        ViewKt.setVisibleOrGone(textEmpty, false);
        LinearLayout layoutError = getBinding().layoutError;
        Intrinsics.checkNotNullExpressionValue(layoutError, "binding.layoutError");
        ViewKt.setVisibleOrInvisible(layoutError, false);
        // An empty list uses the pull-to-refresh indicator, while a list that already has rows
        // gets a progress row at its end.
        if (getAdapter().isEmpty()) {
            getBinding().layoutRefresh.setRefreshing(true);
        } else {
            getAdapter().addProgressItem();
        }
    }

    @Override
    public void hideProgress() {
        // Clears both kinds of progress indicator that showProgress may have used, whichever it
        // was.
        getBinding().layoutRefresh.setRefreshing(false);
        getAdapter().removeProgressItem();
    }

    @Override
    public void showStudents(List<SpinnerStudentViewModel> students, int selectedPosition) {
        Intrinsics.checkNotNullParameter(students, "students");
        getStudentsSpinnerAdapter().setData(students);
        AppCompatSpinner appCompatSpinner = getBinding().spStudents;
        Intrinsics.checkNotNullExpressionValue(appCompatSpinner, "binding.spStudents");
        // The spinner's enabled state follows the adapter's item count after setData.
        SpinnerKt.setEnabledState(appCompatSpinner, getStudentsSpinnerAdapter().getCount());
        AppCompatSpinner appCompatSpinner2 = getBinding().spStudents;
        Intrinsics.checkNotNullExpressionValue(appCompatSpinner2, "binding.spStudents");
        // a position restored from the saved state wins over the presenter's one
        if (this.selectedStudentPosition != -1) {
            appCompatSpinner2 = getBinding().spStudents;
            Intrinsics.checkNotNullExpressionValue(appCompatSpinner2, "binding.spStudents");
            selectedPosition = this.selectedStudentPosition;
        }
        // If the presenter passes 0 but 2 was restored, 2 is selected, and the spinner chain's
        // filter then drops the matching report.
        SpinnerKt.selectItem(appCompatSpinner2, selectedPosition, false);
    }

    @Override
    public void showItems(List<? extends UpdateViewModel> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        LinearLayout layoutPayError = getBinding().layoutPayError;
        Intrinsics.checkNotNullExpressionValue(layoutPayError, "binding.layoutPayError");
        ViewKt.setVisibleOrGone(layoutPayError, false);
        // Items are appended rather than replacing the list; clearData empties the adapter for a
        // fresh load. The incoming list is copied into a mutable list first.
        getAdapter().addItems(CollectionsKt.toMutableList(data));
        // The empty text appears only when the adapter is still empty after adding, for example
        // when the first page has zero items.
        if (getAdapter().isEmpty()) {
            TextView textEmpty = getBinding().textEmpty;
            Intrinsics.checkNotNullExpressionValue(textEmpty, "binding.textEmpty");
            ViewKt.setVisibleOrGone(textEmpty, true);
        }
    }

    @Override
    public void showMessage(NoticeType noticeType, String text) {
        Intrinsics.checkNotNullParameter(noticeType, "type");
        Intrinsics.checkNotNullParameter(text, "text");
        getSnackbarDelegate().show(noticeType, text);
    }

    @Override
    public void disablePaginationScroll() {
        AnnouncementsRouterHolder scrollDelegate = getScrollDelegate();
        RecyclerView recyclerUpdates = getBinding().recyclerUpdates;
        Intrinsics.checkNotNullExpressionValue(recyclerUpdates, "binding.recyclerUpdates");
        scrollDelegate.disable(recyclerUpdates);
    }

    @Override
    public void reloadUpdates() {
        getPresenter().loadNextPage();
    }

    public final FragmentUpdatesBinding getBinding() {
        // Reads through the delegate on every call; no binding is held in a field here.
        return (FragmentUpdatesBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    public final AnnouncementsRouterHolder getScrollDelegate() {
        // Every injected getter below follows this pattern: it returns the field, or throws
        // UninitializedPropertyAccessException naming the field if it was never assigned. The
        // return null after the throw is never reached.
        AnnouncementsRouterHolder announcementsRouterHolder = this.scrollDelegate;
        if (announcementsRouterHolder != null) {
            return announcementsRouterHolder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("scrollDelegate");
        return null;
    }

    public final ItemListStore getAdapter() {
        ItemListStore itemListStore = this.adapter;
        if (itemListStore != null) {
            return itemListStore;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        return null;
    }

    public final StudentSpinnerAdapter getStudentsSpinnerAdapter() {
        StudentSpinnerAdapter studentSpinnerAdapter = this.studentsSpinnerAdapter;
        if (studentSpinnerAdapter != null) {
            return studentSpinnerAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("studentsSpinnerAdapter");
        return null;
    }

    public final Provider<UpdatesPresenter> getProviderPresenter() {
        Provider<UpdatesPresenter> presenterProvider = this.providerPresenter;
        if (presenterProvider != null) {
            return presenterProvider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("providerPresenter");
        return null;
    }

    public final UpdatesPresenter getPresenter() {
        UpdatesPresenter updatesPresenter = this.presenter;
        if (updatesPresenter != null) {
            return updatesPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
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

    /**
     * Empty holder with no members; it is only created by the static block.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
