/*
 * Shows the marks of one period in a list with pull-to-refresh, a refresh button, an empty text
 * and an error panel, acting as the MelleNexView that the presenter drives. newInstance stores the
 * period name in the arguments bundle, and providePresenter reads it back into a presenter taken
 * from the injected Provider before Moxy attaches the view. Both refresh controls call loadMarks,
 * and the view callbacks toggle the refresh spinner and the empty and error panels. Injected
 * fields are read through getters that throw when the field was never set.
 */
package com.tornetra.client.feature.melleNex.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.marks.ui2.LessonMarksAdapter;

import com.tornetra.client.feature.melleNex.presenter.MelleNexPresenter;
import com.tornetra.client.utils.ViewBindingDelegate;

import app.ui.binding.FragmentMelleNexBinding;

import javax.inject.Provider;

import io.reactivex.disposables.Disposable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.melleNex.MelleNexView;

import app.marks.model.LessonMarksViewModel;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import app.notice.NoticeType;
import app.notice.SnackbarDelegate;

import ru.tornetra.pridnestrovie.R;

import app.util2.RxViewExtensionsKt;

import ui.injection.BaseFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.view.util.ViewKt;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.properties.ReadOnlyProperty;
import io.reactivex.rxkotlin.DisposableKt;

public final class MelleNexFragment extends BaseFragment implements MelleNexView {

    /**
     * Holds the reflected binding property that getBinding passes to bindingDelegate.getValue as
     * its property argument.
     */
    public static final KProperty[] $$delegatedProperties = new KProperty[]{
            Reflection.property1(
                    new PropertyReference1Impl(
                            MelleNexFragment.class,
                            "binding",
                            "getBinding()Lcom/tornetra/client/databinding/FragmentMelleNexBinding;",
                            0
                    )
            )
    };

    public static final Companion companion = new Companion(null);

    /**
     * Must be set before providePresenter runs; getPresenterProvider throws while it is still
     * null.
     */
    public Provider<MelleNexPresenter> presenterProvider;

    /**
     * Filled by Moxy through MelleNexFragment$$PresentersBinder, whose binding names this field.
     */
    @InjectPresenter
    public MelleNexPresenter presenter;

    public LessonMarksAdapter adapter;

    public SnackbarDelegate snackbarDelegate;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public final ReadOnlyProperty bindingDelegate = new ViewBindingDelegate<>(this, Reflection.getOrCreateKotlinClass(FragmentMelleNexBinding.class));

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The key BUNDLE_PERIOD_NAME must match the one providePresenter reads, or the presenter
         * gets a null period and loads with an empty id.
         */
        public final MelleNexFragment newInstance(String periodName) {
            Intrinsics.checkNotNullParameter(periodName, "periodName");
            MelleNexFragment fragment = new MelleNexFragment();
            Bundle args = new Bundle();
            args.putString("BUNDLE_PERIOD_NAME", periodName);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_marks_page;
    }

    public final Provider<MelleNexPresenter> getPresenterProvider() {
        Provider<MelleNexPresenter> presenterProvider = this.presenterProvider;
        if (presenterProvider != null) return presenterProvider;
        else {
            // Throws UninitializedPropertyAccessException; the return null after it is never
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("presenterProvider");
            return null;
        }
    }

    @ProvidePresenter
    public final MelleNexPresenter providePresenter() {
        MelleNexPresenter presenter = getPresenterProvider().get();
        Bundle arguments = getArguments();
        // Missing arguments give a null period name, which loadMarks turns into an empty period
        // id.
        presenter.setPeriodName((arguments != null) ? arguments.getString("BUNDLE_PERIOD_NAME") : null);
        return presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        final FragmentMelleNexBinding binding = getBinding();
        // Pull-to-refresh and the button below both reload the same period; the spinner state then
        // follows showProgress and hideProgress.
        binding.layoutRefresh.setOnRefreshListener(() -> getPresenter().loadMarks());

        RecyclerView recyclerLessonsMarks = binding.recyclerLessonsMarks;
        recyclerLessonsMarks.setAdapter(getAdapter());
        recyclerLessonsMarks.setLayoutManager(new LinearLayoutManager(recyclerLessonsMarks.getContext()));

        Button buttonRefresh = binding.buttonRefresh;
        Intrinsics.checkNotNullExpressionValue(buttonRefresh, "buttonRefresh");
        // Each click starts a separate load; the subscription is added to the fragment's
        // disposables.
        Disposable subscription = RxViewExtensionsKt.viewClicks(buttonRefresh).subscribe(__ -> getPresenter().loadMarks());
        Intrinsics.checkNotNullExpressionValue(subscription, "buttonRefresh.click()\n  … { presenter.getMarks() }");
        DisposableKt.addTo(subscription, getDisposables());
    }

    @Override
    public void showLessonsMarks(List<LessonMarksViewModel> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // An empty list only reveals the empty text and leaves the adapter's current lessons in
        // place; a non-empty list goes to the adapter through setLessons.
        if (list.isEmpty()) {
            TextView textEmpty = getBinding().textEmpty;
            Intrinsics.checkNotNullExpressionValue(textEmpty, "binding.textEmpty");
            ViewKt.setVisibleOrInvisible(textEmpty, true);
        } else {
            getAdapter().setLessons(list);
        }
    }

    @Override
    public void showMessage(NoticeType type, String text) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(text, "text");
        // Forwards to the injected SnackbarDelegate; throws if it was never set.
        getSnackbarDelegate().show(type, text);
    }

    @Override
    public void showProgress() {
        // Starting a load hides both the empty text and the error panel, so either reappears only
        // if the new result calls for it.
        FragmentMelleNexBinding binding = getBinding();
        binding.layoutRefresh.setRefreshing(true);
        TextView textEmpty = binding.textEmpty;
        Intrinsics.checkNotNullExpressionValue(textEmpty, "textEmpty");
        ViewKt.setVisibleOrInvisible(textEmpty, false);
        LinearLayout layoutError = binding.layoutError;
        Intrinsics.checkNotNullExpressionValue(layoutError, "layoutError");
        ViewKt.setVisibleOrInvisible(layoutError, false);
    }

    @Override
    public void hideProgress() {
        // Leaves the empty and error panels as showLessonsMarks and handleError set them.
        getBinding().layoutRefresh.setRefreshing(false);
    }

    public final FragmentMelleNexBinding getBinding() {
        // Index 0 is the only entry of $$delegatedProperties, the binding property.
        return (FragmentMelleNexBinding) bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public final SnackbarDelegate getSnackbarDelegate() {
        SnackbarDelegate snackbarDelegate = this.snackbarDelegate;
        if (snackbarDelegate != null) return snackbarDelegate;
        else {
            Intrinsics.throwUninitializedPropertyAccessException("snackbarDelegate");
            return null;
        }
    }

    public final LessonMarksAdapter getAdapter() {
        LessonMarksAdapter lessonMarksAdapter = this.adapter;
        if (lessonMarksAdapter != null) return lessonMarksAdapter;
        else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            return null;
        }
    }

    @Override
    public void handleError() {
        // The error panel shows only when the adapter holds no items; with lessons already listed
        // it stays hidden and the old list remains visible.
        LinearLayout layoutError = getBinding().layoutError;
        Intrinsics.checkNotNullExpressionValue(layoutError, "binding.layoutError");
        ViewKt.setVisibleOrInvisible(layoutError, getAdapter().getItemCount() == 0);
    }

    public final MelleNexPresenter getPresenter() {
        MelleNexPresenter presenter = this.presenter;
        if (presenter != null) return presenter;
        else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            return null;
        }
    }

    @Override
    public void clearViewCache() {
        // Empties viewCache; onDestroyView calls it after the view is torn down.
        this.viewCache.clear();
    }

}
