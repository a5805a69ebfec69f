/*
 * Runs a school search screen. Typing in the search field feeds a debounced search through the
 * presenter, and its results come back through showSchools into the list adapter. showProgress,
 * hideProgress, showNotFoundMessage and showSearchHint switch which of the loader, the hint text
 * and the not-found text is visible. Dependencies sit in public fields that must be filled from
 * outside, and each getter throws while its field is still null. Views are looked up once and kept
 * in viewCache, and Rx subscriptions are added to the base class's disposables.
 */
package com.tornetra.client.feature.schools.view;

import app.school.list.SchoolListAdapter;

import app.analytics.Screen;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornetra.client.base.BaseToolbarActivity;
import com.tornetra.client.feature.schools.presenter.SchoolsPresenter;
import com.tuyenmonkey.mkloader.MKLoader;

import app.decoration.DrawableDividerDecoration;

import javax.inject.Provider;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import com.github.terrakok.cicerone.Navigator;

import app.notice.NoticeType;
import app.notice.SnackbarDelegate;

import app.resources.ViewIds;

import ru.tornetra.pridnestrovie.R;

import app.util2.RxViewExtensionsKt;

import schedulers.SchedulerProvider;

import app.view.util.ViewKt;

import app.viewmodel.SchoolViewModel;

import app.schools3.SchoolsView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class SchoolsActivity extends BaseToolbarActivity implements SchoolsView {

    public SchedulerProvider schedulers;

    public SnackbarDelegate snackbarDelegate;

    public SchoolListAdapter schoolsAdapter;

    @InjectPresenter
    public SchoolsPresenter presenter;

    public Navigator navigator;

    public Provider<SchoolsPresenter> providerPresenter;

    /**
     * Maps a view id to the view found for it. Only non-null lookups are stored, so an id that is
     * missing from the layout is searched again on every call.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_schools;
    }

    @Override
    public void initViews() {
        // setupRecycler and setupSearchInput read schoolsAdapter and schedulers through getters
        // that throw when unset, so those fields must be filled before initViews runs.
        setupToolbar();
        setTitle(R.string.schools);
        setupRecycler();
        setupSearchInput();
        setupClearButton();
        getEventLogger().logScreen(Screen.SCHOOL_SEARCH);
    }

    @Override
    public void hideProgress() {
        MKLoader progressBar = (MKLoader) findCachedViewById(ViewIds.progressBar);
        ViewKt.setVisibleOrInvisible(progressBar, false);
    }

    @Override
    public void handleError() {
        SchoolsView.SchoolsViewHelper.applyDefaults(this);
    }

    @Override
    public void showNotFoundMessage() {
        TextView textSearchDesc = (TextView) findCachedViewById(ViewIds.textSearchDesc);
        // Swaps the hint for the not-found text but leaves the loader alone; hideProgress is what
        // hides it.
        ViewKt.setVisibleOrInvisible(textSearchDesc, false);

        TextView textNotFound = (TextView) findCachedViewById(ViewIds.textNotFound);
        ViewKt.setVisibleOrInvisible(textNotFound, true);

    }

    @Override
    public void showProgress() {
        // Hides both text views so that only the loader is visible while a search runs.
        TextView textNotFound = (TextView) findCachedViewById(ViewIds.textNotFound);
        ViewKt.setVisibleOrInvisible(textNotFound, false);

        TextView textSearchDesc = (TextView) findCachedViewById(ViewIds.textSearchDesc);
        ViewKt.setVisibleOrInvisible(textSearchDesc, false);

        MKLoader progressBar = (MKLoader) findCachedViewById(ViewIds.progressBar);
        ViewKt.setVisibleOrInvisible(progressBar, true);
    }

    @Override
    public void showMessage(NoticeType type, String text) {
        getSnackbarDelegate().show(type, text);
    }

    @Override
    public View findCachedViewById(int id) {
        // Callers cast the result and use it at once. Every id they pass must therefore exist in
        // the layout, because a null result is returned without being cached.
        View view = viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View foundView = findViewById(id);
            if (foundView == null) {
                return null;
            }
            viewCache.put(Integer.valueOf(id), foundView);
            view = foundView;
        }
        return view;
    }

    @Override
    public void showSchools(List<SchoolViewModel> list) {
        SchoolListAdapter adapter = getSchoolsAdapter();
        // The list is copied into a mutable list before the adapter gets it. An empty list clears
        // the rows, which is how handleEmptySearch empties the screen.
        adapter.submitSchools(CollectionsKt.toMutableList(list));
    }

    public final SchedulerProvider getSchedulers() {
        SchedulerProvider schedulerProvider = this.schedulers;
        if (schedulerProvider != null) {
            return schedulerProvider;
        }
        // This call throws an exception that names the field, so the return below is never
        // reached; the other getters follow the same pattern.
        Intrinsics.throwUninitializedPropertyAccessException("schedulers");
        return null;
    }

    public final SchoolsPresenter getPresenter() {
        SchoolsPresenter schoolsPresenter = this.presenter;
        if (schoolsPresenter != null) {
            return schoolsPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    @Override
    public Navigator getNavigator() {
        Navigator navigator = this.navigator;
        if (navigator != null) {
            return navigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        return null;
    }

    public final SnackbarDelegate getSnackbarDelegate() {
        SnackbarDelegate snackbarDelegate2 = this.snackbarDelegate;
        if (snackbarDelegate2 != null) {
            return snackbarDelegate2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("snackbarDelegate");
        return null;
    }

    public final SchoolListAdapter getSchoolsAdapter() {
        SchoolListAdapter schoolListAdapter = this.schoolsAdapter;
        if (schoolListAdapter != null) {
            return schoolListAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("schoolsAdapter");
        return null;
    }

    public final Provider<SchoolsPresenter> getPresenterProvider() {
        Provider<SchoolsPresenter> presenterProvider = this.providerPresenter;
        if (presenterProvider != null) {
            return presenterProvider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("providerPresenter");
        return null;
    }

    public final void setupRecycler() {
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.recyclerSchools);
        recyclerView.setAdapter(getSchoolsAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // The divider is added only when the drawable resolves. Its inset is margin_20dp converted
        // to pixels and truncated by the int cast.
        Drawable drawable = ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.line_divider);
        if (drawable != null) {
            recyclerView.addItemDecoration(new DrawableDividerDecoration(drawable, (int) recyclerView.getContext().getResources().getDimension(R.dimen.margin_20dp)));
        }
    }

    public final void setupSearchInput() {
        EditText editSearch = (EditText) findCachedViewById(ViewIds.editSearch);
        // Both doOnNext steps run on every change before the debounce, so the clear icon and the
        // empty state react at once. The search waits for 400 ms without typing: typing "abc"
        // quickly emits only "abc". Blank text is dropped after the debounce because
        // handleEmptySearch has already dealt with it. observeOn moves the search call to the ui
        // scheduler, because debounce emits on RxJava's computation scheduler by default.
        Disposable subscribe = RxViewExtensionsKt.textChanges(editSearch)
                .doOnNext(text -> SchoolsActivity.updateClearButtonVisibility(SchoolsActivity.this, text))
                .doOnNext(text -> SchoolsActivity.handleEmptySearch(SchoolsActivity.this, text))
                .debounce(400L, TimeUnit.MILLISECONDS)
                .observeOn(getSchedulers().ui())
                .filter(text -> isNotBlank(text))
                .subscribe(text -> searchSchools(SchoolsActivity.this, text));
        // Ties the subscription to the activity's disposables so it is released along with the
        // others.
        DisposableKt.addTo(subscribe, getDisposables());
    }

    public static final void updateClearButtonVisibility(SchoolsActivity schoolsActivity, String text) {
        ImageView imageView = (ImageView) schoolsActivity.findCachedViewById(ViewIds.imageClear);
        // The icon shows for any non-empty text, even text made only of spaces, while a search
        // runs only for non-blank text.
        ViewKt.setVisibleOrInvisible(imageView, !(text.length() == 0));
    }

    public static final void handleEmptySearch(SchoolsActivity schoolsActivity, String text) {
        // For blank text this shows the hint, empties the list and calls disposeSearch on the
        // presenter. All of this happens before the debounce, so there is no wait.
        if (StringsKt.isBlank(text)) {
            schoolsActivity.showSearchHint();
            schoolsActivity.showSchools(CollectionsKt.emptyList());
            schoolsActivity.getPresenter().disposeSearch();
        }
    }

    public static final boolean isNotBlank(String text) {
        return !StringsKt.isBlank(text);
    }

    public static final void searchSchools(SchoolsActivity schoolsActivity, String text) {
        SchoolsPresenter presenter2 = schoolsActivity.getPresenter();
        presenter2.searchSchools(text);
    }

    public void showSearchHint() {
        TextView textSearchDesc = (TextView) findCachedViewById(ViewIds.textSearchDesc);
        ViewKt.setVisibleOrInvisible(textSearchDesc, true);

        TextView textNotFound = (TextView) findCachedViewById(ViewIds.textNotFound);
        ViewKt.setVisibleOrInvisible(textNotFound, false);
    }

    public final void setupClearButton() {
        ImageView imageClear = (ImageView) findCachedViewById(ViewIds.imageClear);
        // A click sets the field to "", and textChanges then hides this icon and runs
        // handleEmptySearch. One click therefore resets the whole screen.
        Disposable subscribe = RxViewExtensionsKt.viewClicks(imageClear).subscribe(new ClearSearchAction());
        DisposableKt.addTo(subscribe, getDisposables());
    }

    private final class ClearSearchAction implements Consumer<Object> {

        @Override
        public void accept(Object obj) {
            clearSearch(obj);
        }

        private void clearSearch(Object obj) {
            ((EditText) findCachedViewById(ViewIds.editSearch)).setText("");
        }
    }

    @ProvidePresenter
    public final SchoolsPresenter providePresenter() {
        SchoolsPresenter schoolsPresenter = (SchoolsPresenter) getPresenterProvider().get();
        return schoolsPresenter;
    }
}
