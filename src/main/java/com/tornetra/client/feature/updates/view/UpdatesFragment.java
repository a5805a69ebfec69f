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

import ge.m_2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kf.o_2;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.tornetra.pridnestrovie.R;

import updates.viewstate.UpdatesView;

import ui.injection.BaseFragment;

import vf.e_2;
import vf.g_2;
import vf.n_2;
import vf.q_2;

import yf.f_2;

import scroll.AnnouncementsRouterHolder;

/**
 * Screen for the selected student's updates. Shows a paged list, a pay prompt and error states,
 * and relays clicks and spinner selections to UpdatesPresenter.
 */
public final class UpdatesFragment extends BaseFragment implements UpdatesView, Countable, UpdateClickListener {

    /**
     * Holds the single "binding" property. getBinding() reads index 0, so that index must stay in
     * step with this array.
     */
    public static final f_2[] bindingProperties = { q_2.d(new n_2(UpdatesFragment.class, "binding", "getBinding()Lcom/tornetra/client/databinding/FragmentUpdatesBinding;", 0)) };

    static {
        // Companion has no members. The instance made here is discarded.
        new Companion(null);
    }

    /**
     * Emptied in clearViewCache(), which onDestroyView() calls after the superclass has run.
     */
    public Map<Integer, View> views = new LinkedHashMap();
    // -1 while no spinner position has been restored from the saved state
    public int selectedStudentPosition = -1;
    public AnnouncementsRouterHolder scrollDelegate;
    public ItemListStore adapter;
    public StudentSpinnerAdapter studentsSpinnerAdapter;
    public if_.a_2<UpdatesPresenter> providerPresenter;
    @InjectPresenter
    public UpdatesPresenter presenter;
    public SnackbarDelegate snackbarDelegate;
    public final wf.a_2 bindingDelegate = new ViewBindingDelegate<>(this, q_2.a(FragmentUpdatesBinding.class));

    @Override
    public void clearViewCache() {
        this.views.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_updates;
    }

    /**
     * Last step of the spinner chain. It runs only after the new student has been remembered and
     * passed to selectStudent().
     */
    public static final void onStudentSelectedRefresh(UpdatesFragment updatesFragment, Integer it) {
        g_2.e(updatesFragment, "this$0");
        updatesFragment.getPresenter().refreshData();
    }

    /**
     * Scheduled by enablePaginationScroll(). It re-enables the scroll delegate on the current
     * recycler.
     */
    public static final void restoreScroll(UpdatesFragment updatesFragment, Long it) {
        g_2.e(updatesFragment, "this$0");
        AnnouncementsRouterHolder scrollDelegate = updatesFragment.getScrollDelegate();
        RecyclerView recyclerUpdates = updatesFragment.getBinding().recyclerUpdates;
        g_2.d(recyclerUpdates, "binding.recyclerUpdates");
        scrollDelegate.enable(recyclerUpdates, false);
    }

    public static final void onRefreshRequested(UpdatesFragment updatesFragment) {
        g_2.e(updatesFragment, "this$0");
        updatesFragment.getPresenter().refreshData();
    }

    public static final void onLoadNextPageClicked(UpdatesFragment updatesFragment, Object it) {
        g_2.e(updatesFragment, "this$0");
        updatesFragment.getPresenter().loadNextPage();
    }

    public static final void onPayClicked(UpdatesFragment updatesFragment, Object it) {
        g_2.e(updatesFragment, "this$0");
        updatesFragment.getPresenter().payUpdates();
    }

    /**
     * Drops a selection equal to the remembered position. This keeps showStudents() from
     * re-selecting and refreshing when it restores the spinner to that same position.
     */
    public static final boolean isStudentChanged(UpdatesFragment updatesFragment, Integer it) {
        g_2.e(updatesFragment, "this$0");
        g_2.e(it, "it");
        return updatesFragment.selectedStudentPosition != it.intValue();
    }

    /**
     * Must run before onStudentSelected(). Otherwise a repeated emission of the same position
     * would not be filtered and would select the student again.
     */
    public static final void rememberStudentPosition(UpdatesFragment updatesFragment, Integer it) {
        g_2.e(updatesFragment, "this$0");
        g_2.d(it, "it");
        updatesFragment.selectedStudentPosition = it.intValue();
    }

    public static final void onStudentSelected(UpdatesFragment updatesFragment, Integer it) {
        g_2.e(updatesFragment, "this$0");
        UpdatesPresenter presenter = updatesFragment.getPresenter();
        g_2.d(it, "it");
        presenter.selectStudent(it.intValue());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        g_2.e(outState, "outState");
        super.onSaveInstanceState(outState);
        // Read back in onViewCreated(). The key string must match in both places.
        outState.putInt("STUDENT_POSITION_SPINNER", getBinding().spStudents.getSelectedItemPosition());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        g_2.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentUpdatesBinding binding = getBinding();
        // Pull-to-refresh reloads from the start. The refresh button below instead asks for the
        // next page.
        binding.swipeRefresh.setOnRefreshListener(() -> onRefreshRequested(this));
        binding.recyclerUpdates.setLayoutManager(new LinearLayoutManager(binding.recyclerUpdates.getContext()));
        binding.recyclerUpdates.setAdapter(getAdapter());
        Button buttonRefresh = binding.buttonRefresh;
        g_2.d(buttonRefresh, "buttonRefresh");
        ff.a_2.a(RxViewExtensionsKt.click(buttonRefresh).S(it -> onLoadNextPageClicked(this, it)), getDisposables());
        Button buttonPay = binding.buttonPay;
        g_2.d(buttonPay, "buttonPay");
        ff.a_2.a(RxViewExtensionsKt.click(buttonPay).S(it -> onPayClicked(this, it)), getDisposables());
        binding.spStudents.setAdapter(getStudentsSpinnerAdapter());
        AppCompatSpinner appCompatSpinner = binding.spStudents;
        g_2.d(appCompatSpinner, "spStudents");
        // Subscribed before the saved position is restored below. The filter reads
        // selectedStudentPosition when each item arrives, not at subscribe time.
        ff.a_2.a(RxViewExtensionsKt.itemSelections(appCompatSpinner)
                .y(it -> isStudentChanged(this, it))
                .v(it -> rememberStudentPosition(this, it))
                .v(it -> onStudentSelected(this, it))
                .S(it -> onStudentSelectedRefresh(this, it)), getDisposables());
        if (savedInstanceState != null) {
            // Defaults to 0 if the key is absent. This replaces the -1 marker, so showStudents()
            // will force this position over the presenter's.
            this.selectedStudentPosition = savedInstanceState.getInt("STUDENT_POSITION_SPINNER", 0);
        }
        AnnouncementsRouterHolder scrollDelegate = getScrollDelegate();
        RecyclerView recyclerUpdates = binding.recyclerUpdates;
        g_2.d(recyclerUpdates, "recyclerUpdates");
        scrollDelegate.enable(recyclerUpdates, false);
        getEventLogger().logScreen(Screen.UPDATES);
    }

    @ProvidePresenter
    public final UpdatesPresenter providePresenter() {
        // Called through the presenters binder to create the presenter. Its result is what gets
        // bound into the presenter field.
        UpdatesPresenter updatesPresenter = getProviderPresenter().get();
        g_2.d(updatesPresenter, "providerPresenter.get()");
        return updatesPresenter;
    }

    @Override
    public int count() {
        // Returns a string resource id, not a number of items.
        return R.string.updates;
    }

    @Override
    public void enablePaginationScroll() {
        // Re-enabling is delayed by 400 ms. The subscription is kept in getDisposables() together
        // with the click subscriptions.
        getDisposables().a(m_2.a0(400L, TimeUnit.MILLISECONDS).S(it -> restoreScroll(this, it)));
    }

    @Override
    public void onRetryClicked() {
        getPresenter().loadNextPage();
    }

    @Override
    public void clearData() {
        // Only the list items are cleared. The empty, error and pay layouts keep their current
        // visibility.
        getAdapter().clearItems();
    }

    @Override
    public void showNeedToPayError() {
        // The pay prompt replaces both the empty text and the error layout.
        TextView textEmpty = getBinding().textEmpty;
        g_2.d(textEmpty, "binding.textEmpty");
        ViewKt.setVisibleOrGone(textEmpty, false);
        LinearLayout layoutError = getBinding().layoutError;
        g_2.d(layoutError, "binding.layoutError");
        ViewKt.setVisibleOrGone(layoutError, false);
        LinearLayout layoutPayError = getBinding().layoutPayError;
        g_2.d(layoutPayError, "binding.layoutPayError");
        ViewKt.setVisibleOrGone(layoutPayError, true);
    }

    @Override
    public void showEmpty() {
        // Only the scroll delegate is reset. The empty text is shown by showUpdates(), not here.
        getScrollDelegate().reset();
    }

    @Override
    public void handleError() {
        // An empty list gets no inline error item. Only a non-empty list gets one appended, so the
        // full-screen layout covers the empty case.
        getAdapter().removeProgressItem();
        if (getAdapter().isEmpty()) {
            getAdapter().removeErrorItem();
        } else {
            getAdapter().addErrorItem();
        }
        LinearLayout layoutError = getBinding().layoutError;
        g_2.d(layoutError, "binding.layoutError");
        // Invisible rather than gone, so the layout keeps its space when hidden. It is shown only
        // when the adapter holds no data.
        ViewKt.setVisibleOrInvisible(layoutError, getAdapter().getDataCount() == 0);
        LinearLayout layoutPayError = getBinding().layoutPayError;
        g_2.d(layoutPayError, "binding.layoutPayError");
        ViewKt.setVisibleOrGone(layoutPayError, false);
    }

    @Override
    public void showProgress() {
        getAdapter().removeErrorItem();
        TextView textEmpty = getBinding().textEmpty;
        g_2.d(textEmpty, "binding.textEmpty");
        ViewKt.setVisibleOrGone(textEmpty, false);
        LinearLayout layoutError = getBinding().layoutError;
        g_2.d(layoutError, "binding.layoutError");
        ViewKt.setVisibleOrInvisible(layoutError, false);
        // A first load uses the swipe indicator. Later pages get a progress item appended to the
        // list.
        if (getAdapter().isEmpty()) {
            getBinding().swipeRefresh.setRefreshing(true);
        } else {
            getAdapter().addProgressItem();
        }
    }

    @Override
    public void hideProgress() {
        getBinding().swipeRefresh.setRefreshing(false);
        getAdapter().removeProgressItem();
    }

    @Override
    public void showStudents(List<SpinnerStudentViewModel> students, int selectedPosition) {
        g_2.e(students, "students");
        getStudentsSpinnerAdapter().setData(students);
        AppCompatSpinner appCompatSpinner = getBinding().spStudents;
        g_2.d(appCompatSpinner, "binding.spStudents");
        // The spinner's enabled state is derived from the number of students just set.
        SpinnerKt.setEnabledState(appCompatSpinner, getStudentsSpinnerAdapter().getCount());
        AppCompatSpinner appCompatSpinner2 = getBinding().spStudents;
        g_2.d(appCompatSpinner2, "binding.spStudents");
        // a position restored from the saved state wins over the presenter's one
        if (this.selectedStudentPosition != -1) {
            appCompatSpinner2 = getBinding().spStudents;
            g_2.d(appCompatSpinner2, "binding.spStudents");
            selectedPosition = this.selectedStudentPosition;
        }
        SpinnerKt.selectItem(appCompatSpinner2, selectedPosition, false);
    }

    @Override
    public void showUpdates(List<? extends UpdateViewModel> data) {
        g_2.e(data, "data");
        LinearLayout layoutPayError = getBinding().layoutPayError;
        g_2.d(layoutPayError, "binding.layoutPayError");
        ViewKt.setVisibleOrGone(layoutPayError, false);
        // Items are appended, not replaced, so pages accumulate until clearData().
        getAdapter().addItems(o_2.A(data));
        // The empty text is only ever shown here, never hidden. showProgress() and
        // showNeedToPayError() hide it.
        if (getAdapter().isEmpty()) {
            TextView textEmpty = getBinding().textEmpty;
            g_2.d(textEmpty, "binding.textEmpty");
            ViewKt.setVisibleOrGone(textEmpty, true);
        }
    }

    @Override
    public void showSnackbar(NoticeType noticeType, String text) {
        g_2.e(noticeType, "type");
        g_2.e(text, "text");
        getSnackbarDelegate().show(noticeType, text);
    }

    @Override
    public void disablePaginationScroll() {
        AnnouncementsRouterHolder scrollDelegate = getScrollDelegate();
        RecyclerView recyclerUpdates = getBinding().recyclerUpdates;
        g_2.d(recyclerUpdates, "binding.recyclerUpdates");
        scrollDelegate.disable(recyclerUpdates);
    }

    @Override
    public void reloadUpdates() {
        getPresenter().loadNextPage();
    }

    public final FragmentUpdatesBinding getBinding() {
        // Resolved on every call through the delegate, so it is valid only while a view exists.
        return (FragmentUpdatesBinding) this.bindingDelegate.f(this, bindingProperties[0]);
    }

    public final AnnouncementsRouterHolder getScrollDelegate() {
        AnnouncementsRouterHolder announcementsRouterHolder = this.scrollDelegate;
        if (announcementsRouterHolder != null) {
            return announcementsRouterHolder;
        }
        g_2.s("scrollDelegate");
        return null;
    }

    public final ItemListStore getAdapter() {
        ItemListStore itemListStore = this.adapter;
        if (itemListStore != null) {
            return itemListStore;
        }
        g_2.s("adapter");
        return null;
    }

    public final StudentSpinnerAdapter getStudentsSpinnerAdapter() {
        StudentSpinnerAdapter studentSpinnerAdapter = this.studentsSpinnerAdapter;
        if (studentSpinnerAdapter != null) {
            return studentSpinnerAdapter;
        }
        g_2.s("studentsSpinnerAdapter");
        return null;
    }

    public final if_.a_2<UpdatesPresenter> getProviderPresenter() {
        if_.a_2<UpdatesPresenter> presenterProvider = this.providerPresenter;
        if (presenterProvider != null) {
            return presenterProvider;
        }
        g_2.s("providerPresenter");
        return null;
    }

    public final UpdatesPresenter getPresenter() {
        UpdatesPresenter updatesPresenter = this.presenter;
        if (updatesPresenter != null) {
            return updatesPresenter;
        }
        g_2.s("presenter");
        return null;
    }

    public final SnackbarDelegate getSnackbarDelegate() {
        SnackbarDelegate snackbarDelegate = this.snackbarDelegate;
        if (snackbarDelegate != null) {
            return snackbarDelegate;
        }
        g_2.s("snackbarDelegate");
        return null;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(e_2 $constructor_marker) {
            this();
        }
    }
}
