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

import di.PresenterProvider;

import ke.c_2;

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

import vf.g_2;
import vf.n_2;
import vf.q_2;

import app.view.util.ViewKt;

import yf.f_2;

/**
 * Shows the marks of one period. It is built through Companion.newInstance so the period name
 * travels in the arguments Bundle and survives recreation.
 */
public final class MelleNexFragment extends BaseFragment implements MelleNexView {

    public static final f_2[] $$delegatedProperties = new f_2[]{
            q_2.d(
                    new n_2(
                            MelleNexFragment.class,
                            "binding",
                            "getBinding()Lcom/tornetra/client/databinding/FragmentMelleNexBinding;",
                            0
                    )
            )
    };

    public static final Companion companion = new Companion(null);

    public PresenterProvider<MelleNexPresenter> presenterProvider;

    @InjectPresenter
    public MelleNexPresenter presenter;

    public LessonMarksAdapter adapter;

    public SnackbarDelegate snackbarDelegate;

    /**
     * Emptied in onDestroyView so no cached view outlives its hierarchy.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * getBinding reads through this delegate with $$delegatedProperties[0], so the two must stay
     * in step.
     */
    public final wf.a_2 bindingDelegate = new ViewBindingDelegate<>(this, q_2.a(FragmentMelleNexBinding.class));

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(vf.e_2 defaultConstructorMarker) {
            this();
        }

        public final MelleNexFragment newInstance(String periodName) {
            g_2.e(periodName, "periodName");
            MelleNexFragment fragment = new MelleNexFragment();
            Bundle args = new Bundle();
            // The key must match the one read in providePresenter.
            args.putString("BUNDLE_PERIOD_NAME", periodName);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_marks_page;
    }

    public final PresenterProvider<MelleNexPresenter> getPresenterProvider() {
        PresenterProvider<MelleNexPresenter> presenterProvider = this.presenterProvider;
        if (presenterProvider != null) return presenterProvider;
        else {
            g_2.s("presenterProvider");
            return null;
        }
    }

    @ProvidePresenter
    public final MelleNexPresenter providePresenter() {
        MelleNexPresenter presenter = getPresenterProvider().get();
        Bundle arguments = getArguments();
        // The presenter loads on first attach, so the period has to be set here, before Moxy
        // attaches the view. Missing arguments give null, which the presenter turns into an empty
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
        g_2.e(view, "view");
        final FragmentMelleNexBinding binding = getBinding();
        // Pull-to-refresh and the refresh button both call the same loadMarks.
        binding.layoutRefresh.setOnRefreshListener(() -> getPresenter().loadMarks());

        RecyclerView recyclerLessonsMarks = binding.recyclerLessonsMarks;
        recyclerLessonsMarks.setAdapter(getAdapter());
        recyclerLessonsMarks.setLayoutManager(new LinearLayoutManager(recyclerLessonsMarks.getContext()));

        Button buttonRefresh = binding.buttonRefresh;
        g_2.d(buttonRefresh, "buttonRefresh");
        // Button clicks reload the same way pull-to-refresh does.
        c_2 subscription = RxViewExtensionsKt.viewClicks(buttonRefresh).S(__ -> getPresenter().loadMarks());
        g_2.d(subscription, "buttonRefresh.click()\n  … { presenter.getMarks() }");
        ff.a_2.a(subscription, getDisposables());
    }

    @Override
    public void showLessonsMarks(List<LessonMarksViewModel> list) {
        g_2.e(list, "list");
        // An empty result only reveals the empty-state text. showLoading hides it again at the
        // start of the next load.
        if (list.isEmpty()) {
            TextView textEmpty = getBinding().textEmpty;
            g_2.d(textEmpty, "binding.textEmpty");
            ViewKt.setVisibleOrInvisible(textEmpty, true);
        } else {
            getAdapter().setLessons(list);
        }
    }

    @Override
    public void showSnackbar(NoticeType type, String text) {
        g_2.e(type, "type");
        g_2.e(text, "text");
        getSnackbarDelegate().show(type, text);
    }

    @Override
    public void showLoading() {
        // Both the empty text and the error layout are hidden at the start of every load, so
        // neither stays on screen during a reload.
        FragmentMelleNexBinding binding = getBinding();
        binding.layoutRefresh.setRefreshing(true);
        TextView textEmpty = binding.textEmpty;
        g_2.d(textEmpty, "textEmpty");
        ViewKt.setVisibleOrInvisible(textEmpty, false);
        LinearLayout layoutError = binding.layoutError;
        g_2.d(layoutError, "layoutError");
        ViewKt.setVisibleOrInvisible(layoutError, false);
    }

    @Override
    public void hideLoading() {
        getBinding().layoutRefresh.setRefreshing(false);
    }

    public final FragmentMelleNexBinding getBinding() {
        return (FragmentMelleNexBinding) bindingDelegate.f(this, $$delegatedProperties[0]);
    }

    public final SnackbarDelegate getSnackbarDelegate() {
        SnackbarDelegate snackbarDelegate = this.snackbarDelegate;
        if (snackbarDelegate != null) return snackbarDelegate;
        else {
            g_2.s("snackbarDelegate");
            return null;
        }
    }

    public final LessonMarksAdapter getAdapter() {
        LessonMarksAdapter lessonMarksAdapter = this.adapter;
        if (lessonMarksAdapter != null) return lessonMarksAdapter;
        else {
            g_2.s("adapter");
            return null;
        }
    }

    @Override
    public void updateErrorVisibility() {
        LinearLayout layoutError = getBinding().layoutError;
        g_2.d(layoutError, "binding.layoutError");
        // The error layout appears only when the adapter holds no items. An error after an earlier
        // successful load keeps the old marks visible instead.
        ViewKt.setVisibleOrInvisible(layoutError, getAdapter().getItemsSize() == 0);
    }

    public final MelleNexPresenter getPresenter() {
        MelleNexPresenter presenter = this.presenter;
        if (presenter != null) return presenter;
        else {
            g_2.s("presenter");
            return null;
        }
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

}
