/*
 * Shows a paged list of announcements in a RecyclerView and turns presenter calls into view
 * changes: a pull-to-refresh spinner or adapter progress rows, an error layout, an empty-text
 * label and snackbars. The presenter comes from the injected provider and reaches the presenter
 * field through the Moxy binder. Swipes, retry clicks, item clicks and next-page requests go back
 * to that presenter. The adapter, layout manager, snackbar delegate, scroll delegate and provider
 * must be set before onViewCreated, because each getter throws while its field is unset.
 */
package com.tornetra.client.feature.announcements.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.announcements.AnnouncementAdapter;
import app.announcements.AnnouncementClickHandler;
import app.analytics.Screen;
import announcements.state.AnnouncementsView;
import app.common.countable.Countable;
import app.ui.binding.FragmentAnnouncementsBinding;
import app.view.util.ViewKt;
import ui.injection.BaseFragment;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import javax.inject.Provider;
import app.util2.RxViewExtensionsKt;
import routing.AnnouncementsRouterHolder;
import app.notice.NoticeType;
import app.notice.SnackbarDelegate;
import app.viewmodel.AnnouncementViewModel;

import com.tornetra.client.feature.announcements.presenter.AnnouncementsPresenter;
import com.tornetra.client.utils.ViewBindingDelegate;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.tornetra.pridnestrovie.R;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;

public final class AnnouncementsFragment extends BaseFragment implements AnnouncementsView, Countable, AnnouncementClickHandler {
  /**
   * Property reference used as the key when reading the view-binding delegate; only index 0
   * exists.
   */
  public static final KProperty[] bindingProperties = {
      Reflection.property1(new PropertyReference1Impl(AnnouncementsFragment.class, "binding", "getBinding()Lcom/tornetra/client/databinding/FragmentAnnouncementsBinding;", 0))
  };
  /**
   * Resolves the FragmentAnnouncementsBinding for this fragment on each read through getBinding3.
   */
  public final ReadOnlyProperty bindingDelegate = new ViewBindingDelegate(this, Reflection.getOrCreateKotlinClass(FragmentAnnouncementsBinding.class));
  @InjectPresenter
  public AnnouncementsPresenter presenter;
  public Provider<AnnouncementsPresenter> providerPresenter;
  public AnnouncementAdapter adapter;
  public LinearLayoutManager layoutManager;
  public SnackbarDelegate snackbarDelegate;
  public AnnouncementsRouterHolder scrollDelegate;
  /**
   * Cleared in clearViewCache, which onDestroyView calls.
   */
  public Map<Integer, View> viewCache = new LinkedHashMap();

  static {
    // Runs once when the class loads; the instance is not kept.
    new Companion(null);
  }

  /**
   * Every view method below reads the binding through this getter, so it needs a created view.
   */
  public final FragmentAnnouncementsBinding getBinding3() {
    return (FragmentAnnouncementsBinding) bindingDelegate.getValue(this, bindingProperties[0]);
  }

  /**
   * Throws UninitializedPropertyAccessException while the presenter is unset; the null return
   * after it is never reached. The other getters below follow the same rule for their own fields.
   */
  public final AnnouncementsPresenter getPresenter() {
    AnnouncementsPresenter presenter = this.presenter;
    if (presenter != null) {
      return presenter;
    }
    Intrinsics.throwUninitializedPropertyAccessException("presenter");
    return null;
  }

  public final Provider<AnnouncementsPresenter> getPresenterProvider() {
    Provider<AnnouncementsPresenter> presenterProvider = this.providerPresenter;
    if (presenterProvider != null) {
      return presenterProvider;
    }
    Intrinsics.throwUninitializedPropertyAccessException("providerPresenter");
    return null;
  }

  public final AnnouncementAdapter getAdapter() {
    AnnouncementAdapter adapter = this.adapter;
    if (adapter != null) {
      return adapter;
    }
    Intrinsics.throwUninitializedPropertyAccessException("adapter");
    return null;
  }

  public final LinearLayoutManager getLayoutManager() {
    LinearLayoutManager layoutManager = this.layoutManager;
    if (layoutManager != null) {
      return layoutManager;
    }
    Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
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

  public final AnnouncementsRouterHolder getScrollDelegate() {
    AnnouncementsRouterHolder scrollDelegate = this.scrollDelegate;
    if (scrollDelegate != null) {
      return scrollDelegate;
    }
    Intrinsics.throwUninitializedPropertyAccessException("scrollDelegate");
    return null;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropped after the parent tears the view down, so no stale views outlive it.
    clearViewCache();
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, bundle);
    FragmentAnnouncementsBinding binding = getBinding3();
    RecyclerView recyclerView = binding.recyclerView;
    recyclerView.setLayoutManager(getLayoutManager());
    recyclerView.setAdapter(getAdapter());
    Intrinsics.checkNotNullExpressionValue(recyclerView, "this");
    // The second argument is true only on a fresh creation with no saved state, and false when the
    // view is rebuilt from a saved bundle.
    getScrollDelegate().enable(recyclerView, bundle == null);
    // A swipe asks the presenter for a refresh through handleRefresh.
    binding.swipeRefresh.setOnRefreshListener(() -> handleRefresh(this));
    Button buttonRetry = binding.buttonRetry;
    Intrinsics.checkNotNullExpressionValue(buttonRetry, "buttonRetry");
    // A retry click calls onRetry(false), which takes the refresh branch.
    Disposable retrySubscription = RxViewExtensionsKt.viewClicks(buttonRetry).subscribe(obj -> handleRetryClick(this, obj));
    Intrinsics.checkNotNullExpressionValue(retrySubscription, "buttonRetry.click()\n    …{ onRetryClicked(false) }");
    // Tied to the base fragment's disposables, so the click subscription is released with them and
    // not leaked per view.
    DisposableKt.addTo(retrySubscription, getDisposables());
    getEventLogger().logScreen(Screen.ANNOUNCEMENTS);
  }

  /**
   * Used by the binder each time the presenter must be built, so every instance comes from the
   * injected provider.
   */
  @ProvidePresenter
  public final AnnouncementsPresenter providePresenter() {
    AnnouncementsPresenter announcementsPresenter = getPresenterProvider().get();
    Intrinsics.checkNotNullExpressionValue(announcementsPresenter, "providerPresenter.get()");
    return announcementsPresenter;
  }

  @Override
  public void showProgress() {
    // Any older-page progress row is removed first, and the error layout is hidden.
    getAdapter().hideOlderProgress();
    LinearLayout layoutError = getBinding3().layoutError;
    Intrinsics.checkNotNullExpressionValue(layoutError, "binding.layoutError");
    ViewKt.setVisibleOrInvisible(layoutError, false);
    // Empty list: the full-screen swipe spinner shows. Otherwise a newer-items progress row
    // appears inside the adapter, so the content stays visible.
    if (getAdapter().isEmpty()) {
      getBinding3().swipeRefresh.setRefreshing(true);
    } else {
      getAdapter().showNewerProgress();
    }
  }

  @Override
  public void hideProgress() {
    // Clears both progress forms, whichever one showProgress chose.
    getBinding3().swipeRefresh.setRefreshing(false);
    getAdapter().hideNewerProgress();
  }

  @Override
  public void showItems(List<? extends AnnouncementViewModel> list) {
    Intrinsics.checkNotNullParameter(list, "data");
    LinearLayout layoutError = getBinding3().layoutError;
    Intrinsics.checkNotNullExpressionValue(layoutError, "binding.layoutError");
    ViewKt.setVisibleOrInvisible(layoutError, false);
    // New items are merged into the existing ones, not swapped in.
    getAdapter().mergeItems(list);
    TextView textEmpty = getBinding3().textEmpty;
    Intrinsics.checkNotNullExpressionValue(textEmpty, "binding.textEmpty");
    // The empty label is evaluated after the merge, so an empty incoming list over existing items
    // keeps it hidden.
    ViewKt.setVisibleOrInvisible(textEmpty, getAdapter().isEmpty());
  }

  @Override
  public void showEmpty() {
    // Only resets the scroll delegate; the list contents are left as they are.
    getScrollDelegate().reset();
  }

  @Override
  public void updateAnnouncement(AnnouncementViewModel announcementViewModel) {
    Intrinsics.checkNotNullParameter(announcementViewModel, "announcement");
    // Scrolls to the top only when upsertAnnouncement reports true for this item.
    if (getAdapter().upsertAnnouncement(announcementViewModel)) {
      getBinding3().recyclerView.scrollToPosition(0);
    }
  }

  @Override
  public void showMessage(NoticeType type, String text) {
    Intrinsics.checkNotNullParameter(type, "type");
    Intrinsics.checkNotNullParameter(text, "text");
    getSnackbarDelegate().show(type, text);
  }

  @Override
  public void handleError() {
    LinearLayout layoutError = getBinding3().layoutError;
    Intrinsics.checkNotNullExpressionValue(layoutError, "binding.layoutError");
    // The error layout appears only when nothing is loaded; with items already shown, an
    // older-progress row is kept in the list instead.
    ViewKt.setVisibleOrInvisible(layoutError, getAdapter().isEmpty());
    TextView textEmpty = getBinding3().textEmpty;
    Intrinsics.checkNotNullExpressionValue(textEmpty, "binding.textEmpty");
    ViewKt.setVisibleOrInvisible(textEmpty, false);
    if (getAdapter().isEmpty()) {
      getAdapter().hideOlderProgress();
    } else {
      getAdapter().showOlderProgress();
    }
  }

  @Override
  public void clearData() {
    // Empties the adapter but leaves the empty label and error layout as they were.
    getAdapter().reset();
  }

  @Override
  public void onAnnouncementClick(AnnouncementViewModel announcementViewModel) {
    Intrinsics.checkNotNullParameter(announcementViewModel, "message");
    getPresenter().openAnnouncement(announcementViewModel);
  }

  @Override
  public void loadNextPage() {
    getPresenter().loadAnnouncements();
  }

  @Override
  public void onRetry(boolean loadFromStart) {
    // True calls loadAnnouncements and false calls refresh; the retry button always passes false.
    if (loadFromStart) {
      getPresenter().loadAnnouncements();
    } else {
      getPresenter().refresh();
    }
  }

  public static final void handleRefresh(AnnouncementsFragment announcementsFragment) {
    Intrinsics.checkNotNullParameter(announcementsFragment, "this$0");
    announcementsFragment.getPresenter().refresh();
  }

  public static final void handleRetryClick(AnnouncementsFragment announcementsFragment, Object obj) {
    Intrinsics.checkNotNullParameter(announcementsFragment, "this$0");
    announcementsFragment.onRetry(false);
  }

  /**
   * Returns a string resource ID, R.string.announcements, not a number of items.
   */
  @Override
  public int count() {
    return R.string.announcements;
  }

  @Override
  public int getLayoutId() {
    // The base fragment inflates this layout, and the binding delegate reads the same layout.
    return R.layout.fragment_announcements;
  }

  @Override
  public void clearViewCache() {
    this.viewCache.clear();
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
