/*
 * Shows one schedule week and forwards user actions to SchedulePagePresenter through the
 * SchedulePageView and AppointmentClickListener contracts. Moxy builds the presenter through
 * providePresenter, which copies the week key from the arguments onto it. onViewCreated wires up
 * pull-to-refresh, the retry button and the list adapter. The presenter then drives a load through
 * showProgress, showSchedule or handleError, and hideProgress. The view binding is reached through
 * bindingDelegate and its single $$delegatedProperties entry.
 */
package com.tornetra.client.feature.schedulePage.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.appointment.AppointmentAdapter;
import app.appointment.AppointmentClickListener;
import app.appointment.DisplayableItem;
import app.notice.NoticeType;
import app.notice.SnackbarDelegate;
import app.schedule.SchedulePageView;
import app.ui.binding.FragmentSchedulePageBinding;
import app.util2.RxViewExtensionsKt;
import app.view.util.ViewKt;

import com.tornetra.client.feature.schedulePage.presenter.SchedulePagePresenter;
import com.tornetra.client.utils.ViewBindingDelegate;

import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.tornetra.pridnestrovie.R;

import ui.injection.BaseFragment;

/**
 * One week of the schedule: lessons and extra lessons under their day headers. Built through
 * Companion.newInstance so the week key ("yyyyMMdd-yyyyMMdd") travels in the arguments and
 * survives recreation.
 */
public final class SchedulePageFragment extends BaseFragment implements SchedulePageView, AppointmentClickListener {

    /**
     * Index 0 describes the binding property; getBinding passes it to bindingDelegate.
     */
    public static final KProperty[] $$delegatedProperties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(SchedulePageFragment.class, "binding",
                    "getBinding()Lcom/tornetra/client/databinding/FragmentSchedulePageBinding;", 0))
    };

    public static final Companion Companion = new Companion(null);

    /**
     * Must be set before Moxy creates the presenter, because providePresenter reads it through
     * getPresenterProvider.
     */
    public Provider<SchedulePagePresenter> presenterProvider;

    @InjectPresenter
    public SchedulePagePresenter presenter;

    /**
     * Used by onViewCreated, showSchedule, updateExtraLesson and handleError; getAdapter throws
     * while it is null.
     */
    public AppointmentAdapter adapter;
    public SnackbarDelegate snackbarDelegate;

    /**
     * Supplies the FragmentSchedulePageBinding for this fragment's view and is read only through
     * getBinding.
     */
    public final ReadOnlyProperty bindingDelegate = new ViewBindingDelegate<>(this, Reflection.getOrCreateKotlinClass(FragmentSchedulePageBinding.class));

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The week must not be null; it is stored under the key that providePresenter reads.
         */
        public final SchedulePageFragment newInstance(String week) {
            Intrinsics.checkNotNullParameter(week, "week");
            SchedulePageFragment fragment = new SchedulePageFragment();
            Bundle args = new Bundle();
            // This key must stay identical to the one read in providePresenter.
            args.putString("BUNDLE_SCHEDULE_KEY", week);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_schedule_page;
    }

    @ProvidePresenter
    public final SchedulePagePresenter providePresenter() {
        // Each call makes a new presenter from the provider. If the fragment has no arguments, the
        // schedule key is set to null.
        SchedulePagePresenter presenter = getPresenterProvider().get();
        Bundle arguments = getArguments();
        // The presenter loads on first attach, so the week is set here, before Moxy attaches the
        // view.
        presenter.setScheduleKey(arguments != null ? arguments.getString("BUNDLE_SCHEDULE_KEY") : null);
        return presenter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentSchedulePageBinding binding = getBinding();
        // Pull-to-refresh and the retry button both reload the week.
        binding.refreshLayout.setOnRefreshListener(() -> getPresenter().loadSchedule());
        RecyclerView recyclerSchedule = binding.recyclerSchedule;
        // A vertical list backed by the injected adapter; getAdapter throws if the adapter is
        // still unset.
        recyclerSchedule.setLayoutManager(new LinearLayoutManager(recyclerSchedule.getContext()));
        recyclerSchedule.setAdapter(getAdapter());
        Button buttonRefresh = binding.buttonRefresh;
        Intrinsics.checkNotNullExpressionValue(buttonRefresh, "buttonRefresh");
        // The click subscription joins the fragment's disposables, so it is released with them.
        Disposable subscription = RxViewExtensionsKt.viewClicks(buttonRefresh).subscribe(__ -> getPresenter().loadSchedule());
        DisposableKt.addTo(subscription, getDisposables());
    }

    @Override
    public void showSchedule(List<? extends DisplayableItem> schedule) {
        Intrinsics.checkNotNullParameter(schedule, "schedule");
        // The adapter gets its own copy of the list, not the caller's list.
        getAdapter().setItems(new ArrayList<>(schedule));
        TextView textEmpty = getBinding().textEmpty;
        Intrinsics.checkNotNullExpressionValue(textEmpty, "binding.textEmpty");
        // The empty text shows exactly when the week has no items: an empty list shows it, and
        // three items hide it. Invisible keeps its layout space.
        ViewKt.setVisibleOrInvisible(textEmpty, schedule.isEmpty());
    }

    @Override
    public void updateExtraLesson(String id, boolean extraLesson) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Only the item with this id has its register status changed.
        getAdapter().updateRegisterStatus(id, extraLesson);
    }

    @Override
    public void onAppointmentClick(String registerId) {
        Intrinsics.checkNotNullParameter(registerId, "registerId");
        // Forwards the tapped register id to the presenter unchanged.
        getPresenter().makeAppointment(registerId);
    }

    @Override
    public void showProgress() {
        // The empty text and the error layout are hidden at the start of every load.
        FragmentSchedulePageBinding binding = getBinding();
        binding.refreshLayout.setRefreshing(true);
        ViewKt.setVisibleOrInvisible(binding.textEmpty, false);
        ViewKt.setVisibleOrInvisible(binding.layoutError, false);
    }

    @Override
    public void hideProgress() {
        // Stops the pull-to-refresh spinner started by showProgress.
        getBinding().refreshLayout.setRefreshing(false);
    }

    @Override
    public void handleError() {
        LinearLayout layoutError = getBinding().layoutError;
        Intrinsics.checkNotNullExpressionValue(layoutError, "binding.layoutError");
        // The error layout shows only when no rows are on screen; cached or earlier rows stay.
        List<DisplayableItem> items = getAdapter().getItems();
        // A null item list counts as empty, so the error layout shows.
        ViewKt.setVisibleOrInvisible(layoutError, items == null || items.isEmpty());
    }

    @Override
    public void showMessage(NoticeType type, String text) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(text, "text");
        getSnackbarDelegate().show(type, text);
    }

    public final FragmentSchedulePageBinding getBinding() {
        return (FragmentSchedulePageBinding) bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public final AppointmentAdapter getAdapter() {
        AppointmentAdapter adapter = this.adapter;
        if (adapter != null) return adapter;
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        return null;
    }

    public final SchedulePagePresenter getPresenter() {
        SchedulePagePresenter presenter = this.presenter;
        if (presenter != null) return presenter;
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    public final Provider<SchedulePagePresenter> getPresenterProvider() {
        Provider<SchedulePagePresenter> presenterProvider = this.presenterProvider;
        if (presenterProvider != null) return presenterProvider;
        Intrinsics.throwUninitializedPropertyAccessException("presenterProvider");
        return null;
    }

    public final SnackbarDelegate getSnackbarDelegate() {
        SnackbarDelegate snackbarDelegate = this.snackbarDelegate;
        if (snackbarDelegate != null) return snackbarDelegate;
        Intrinsics.throwUninitializedPropertyAccessException("snackbarDelegate");
        return null;
    }
}
