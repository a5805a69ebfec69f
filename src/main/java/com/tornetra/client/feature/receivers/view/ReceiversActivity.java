/*
 * Drives a screen where the user searches, selects and submits receivers shown as user groups in a
 * list. A ReceiversPresenter, created through the injected Provider and bound by Moxy, pushes
 * state here through the ReceiversView callbacks. showProgress, hideProgress, displayReceivers and
 * handleError switch between the loader, the empty text and the retry layout, and updateItem
 * replaces a single adapter row. User input goes the other way: the refresh button, the
 * clear-search icon, the debounced search field, the submit menu item and adapter selection
 * callbacks each call a presenter method. Every Rx subscription is added to the base class's
 * getDisposables(), and views are looked up once and kept in viewCache.
 */
package com.tornetra.client.feature.receivers.view;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import receivers.ui.ReceiverAdapter;

import app.analytics.Screen;

import com.tornetra.client.base.BaseToolbarActivity;
import com.tornetra.client.feature.receivers.presenter.ReceiversPresenter;
import com.tuyenmonkey.mkloader.MKLoader;

import io.reactivex.disposables.Disposable;

import javax.inject.Provider;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import com.github.terrakok.cicerone.Navigator;

import app.notice.NoticeType;
import app.notice.SnackbarDelegate;

import io.reactivex.Observable;

import app.receivers.ReceiversView;

import app.resources.ViewIds;

import ru.tornetra.pridnestrovie.R;

import io.reactivex.rxkotlin.DisposableKt;

import app.util2.RxViewExtensionsKt;

import schedulers.SchedulerProvider;

import app.viewmodel.ReceiverViewModel;
import app.viewmodel.UserGroupViewModel;

import app.view.util.ViewKt;

public final class ReceiversActivity extends BaseToolbarActivity implements ReceiversView, ReceiverAdapter.ReceiverItemListener {
    /**
     * Must be assigned before Moxy asks for a presenter, because providePresenter reads it through
     * getProviderPresenter, which throws while it is null.
     */
    public Provider<ReceiversPresenter> providerPresenter;

    public Navigator navigator;

    public SnackbarDelegate snackbarDelegate;

    public SchedulerProvider schedulers;

    /**
     * Read only through getAdapter, which throws if it is unset, so it must be assigned before
     * initViews attaches it to the RecyclerView.
     */
    public ReceiverAdapter adapterReceiver;

    /**
     * Written by the generated binder with the instance that providePresenter returned.
     */
    @InjectPresenter
    public ReceiversPresenter presenter;
    /**
     * Maps a view id to the view found for it, so repeated lookups in the callbacks skip
     * findViewById.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Body of the submit menu-item subscription. The click event is ignored.
     */
    public static final void onSubmitClick(ReceiversActivity activity, Object obj) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getPresenter().submitReceivers();
    }

    /**
     * Body of the retry button subscription: it reloads the receiver groups through the presenter.
     */
    public static final void onRefreshClick(ReceiversActivity activity, Object obj) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getPresenter().loadReceiverGroups();
    }

    /**
     * Clears the same EditText that the search subscription in initViews watches.
     */
    public static final void onClearSearchClick(ReceiversActivity activity, Object obj) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((EditText) activity.findCachedViewById(ViewIds.edSearch)).setText("");
    }

    /**
     * Runs on every text change, ahead of the debounce, so the close icon reacts at once: typing
     * "a" shows it and erasing back to "" hides it.
     */
    public static final void updateCloseIcon(ReceiversActivity activity, String str) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ImageView imageView = (ImageView) activity.findCachedViewById(ViewIds.imgClose);
        Intrinsics.checkNotNullExpressionValue(imageView, "imgClose");
        Intrinsics.checkNotNullExpressionValue(str, "it");
        ViewKt.setVisibleOrInvisible(imageView, str.length() > 0);
    }

    /**
     * Gets only the text that survives the 400 ms debounce, already moved to the UI scheduler.
     */
    public static final void onSearchQuery(ReceiversActivity activity, String str) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getPresenter().searchUsers(str.toString());
    }

    /**
     * A load starting hides both the empty message and the retry layout, so only the loader is
     * visible.
     */
    @Override
    public void showProgress() {
        TextView textView = (TextView) findCachedViewById(ViewIds.textEmpty);
        Intrinsics.checkNotNullExpressionValue(textView, "textEmpty");
        ViewKt.setVisibleOrInvisible(textView, false);
        MKLoader mKLoader = (MKLoader) findCachedViewById(ViewIds.progressBar);
        Intrinsics.checkNotNullExpressionValue(mKLoader, "progressBar");
        ViewKt.setVisibleOrInvisible(mKLoader, true);
        LinearLayout linearLayout = (LinearLayout) findCachedViewById(ViewIds.layoutRetry);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "layoutRetry");
        ViewKt.setVisibleOrInvisible(linearLayout, false);
    }

    /**
     * Touches only the loader. Whether the empty text or the retry layout shows afterwards is left
     * to displayReceivers or handleError.
     */
    @Override
    public void hideProgress() {
        MKLoader mKLoader = (MKLoader) findCachedViewById(ViewIds.progressBar);
        Intrinsics.checkNotNullExpressionValue(mKLoader, "progressBar");
        ViewKt.setVisibleOrInvisible(mKLoader, false);
    }

    @Override
    public void displayReceivers(List<UserGroupViewModel> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // 0 is View.VISIBLE. The empty text is updated only while the retry layout is hidden, so
        // an error screen is not covered by the empty message. The adapter still gets the list in
        // both cases.
        if (((LinearLayout) findCachedViewById(ViewIds.layoutRetry)).getVisibility() != 0) {
            TextView textView = (TextView) findCachedViewById(ViewIds.textEmpty);
            Intrinsics.checkNotNullExpressionValue(textView, "textEmpty");
            ViewKt.setVisibleOrInvisible(textView, list.isEmpty());
        }
        getAdapter().setItems(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_receiver;
    }

    /**
     * Passes the presenter's position straight to the adapter, so the adapter rows and the
     * presenter's list must keep the same order.
     */
    @Override
    public void updateItem(int i10, ReceiverViewModel receiverViewModel) {
        Intrinsics.checkNotNullParameter(receiverViewModel, "receiverViewModel");
        getAdapter().updateItem(i10, receiverViewModel);
    }

    @Override
    public void initViews() {
        setupToolbar();
        String string = getString(R.string.to_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.to_title)");
        setToolbarTitle(string);
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.recyclerView);
        // The layout manager and the adapter must be set before any displayReceivers call,
        // otherwise the list has nothing to render items.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(getAdapter());
        Button button = (Button) findCachedViewById(ViewIds.tryToRefresh);
        Intrinsics.checkNotNullExpressionValue(button, "tryToRefresh");
        Disposable refreshSubscription = RxViewExtensionsKt.viewClicks(button).subscribe(obj -> onRefreshClick(this, obj));
        Intrinsics.checkNotNullExpressionValue(refreshSubscription, "tryToRefresh.click()\n   \u2026nter.getGroupReceiver() }");
        // Adding the subscription to the base disposables ties its lifetime to theirs rather than
        // to this method.
        DisposableKt.addTo(refreshSubscription, getDisposables());
        ImageView imageView = (ImageView) findCachedViewById(ViewIds.imgClose);
        Intrinsics.checkNotNullExpressionValue(imageView, "imgClose");
        Disposable closeSubscription = RxViewExtensionsKt.viewClicks(imageView).subscribe(obj -> onClearSearchClick(this, obj));
        Intrinsics.checkNotNullExpressionValue(closeSubscription, "imgClose.click()\n       \u2026 { edSearch.setText(\"\") }");
        DisposableKt.addTo(closeSubscription, getDisposables());
        EditText editText = (EditText) findCachedViewById(ViewIds.edSearch);
        Intrinsics.checkNotNullExpressionValue(editText, "edSearch");
        // doOnNext comes before debounce so the close icon updates on every keystroke. Only the
        // last text after a 400 ms pause reaches the presenter: typing "abc" quickly sends one
        // query, "abc". RxJava's debounce emits on its computation scheduler, so observeOn moves
        // the result back to the UI scheduler before the presenter is called.
        Disposable searchSubscription = RxViewExtensionsKt.textChanges(editText).doOnNext(str -> updateCloseIcon(this, str)).debounce(400, TimeUnit.MILLISECONDS).observeOn(getSchedulers().ui()).subscribe(str -> onSearchQuery(this, str));
        Intrinsics.checkNotNullExpressionValue(searchSubscription, "edSearch.textChanges()\n \u2026rchUsers(it.toString()) }");
        DisposableKt.addTo(searchSubscription, getDisposables());
        // Screen logging happens once per initViews call, after all the listeners are wired.
        getEventLogger().logScreen(Screen.RECEIVERS);
    }

    /**
     * Lazily caches lookups by id. A view that is found stays in viewCache for the activity's
     * lifetime. A null result is not cached, so an id that is missing now is searched again on the
     * next call.
     */
    @Override
    public View findCachedViewById(int i10) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i10));
        if (view == null) {
            View findViewById = findViewById(i10);
            if (findViewById == null) {
                return null;
            }
            map.put(Integer.valueOf(i10), findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    public void onSelectionChanged(String str, boolean z10) {
        Intrinsics.checkNotNullParameter(str, "id");
        // Sends the adapter's current items along, so the presenter computes the new selection
        // from what is on screen.
        getPresenter().updateSelection(str, z10, getAdapter().getItems());
    }

    /**
     * Throws UninitializedPropertyAccessException when adapterReceiver is unset, so the trailing
     * return null is never reached.
     */
    public final ReceiverAdapter getAdapter() {
        ReceiverAdapter receiverAdapter = this.adapterReceiver;
        if (receiverAdapter != null) {
            return receiverAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapterReceiver");
        return null;
    }

    @Override
    public void showMessage(NoticeType noticeType, String str) {
        Intrinsics.checkNotNullParameter(noticeType, "type");
        Intrinsics.checkNotNullParameter(str, "text");
        // Message display is delegated entirely to the injected SnackbarDelegate.
        // getSnackbarDelegate throws if it was never assigned.
        getSnackbarDelegate().show(noticeType, str);
    }

    /**
     * Throws instead of returning null while Moxy has not yet bound the presenter.
     */
    public final ReceiversPresenter getPresenter() {
        ReceiversPresenter receiversPresenter = this.presenter;
        if (receiversPresenter != null) {
            return receiversPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    public final Provider<ReceiversPresenter> getProviderPresenter() {
        Provider<ReceiversPresenter> provider = this.providerPresenter;
        if (provider != null) {
            return provider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("providerPresenter");
        return null;
    }

    public final SchedulerProvider getSchedulers() {
        SchedulerProvider schedulerProvider = this.schedulers;
        if (schedulerProvider != null) {
            return schedulerProvider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("schedulers");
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Each time the menu is created, a new click subscription is made and added to the
        // disposables. Returning true lets the menu be shown.
        getMenuInflater().inflate(R.menu.menu_receiver, menu);
        if (menu != null) {
            MenuItem findItem = menu.findItem(R.id.action_submit);
            if (findItem != null) {
                Observable clicks = RxViewExtensionsKt.menuItemClicks(findItem);
                if (clicks != null) {
                    Disposable subscription = clicks.subscribe(obj -> onSubmitClick(this, obj));
                    if (subscription != null) {
                        DisposableKt.addTo(subscription, getDisposables());
                    }
                }
            }
        }
        return true;
    }

    /**
     * Moxy calls this through the binder's providePresenter when it needs a new presenter. The
     * instance comes from the Provider, and the null check fails fast if the Provider returns
     * null.
     */
    @ProvidePresenter
    public final ReceiversPresenter providePresenter() {
        ReceiversPresenter receiversPresenter = getProviderPresenter().get();
        Intrinsics.checkNotNullExpressionValue(receiversPresenter, "providerPresenter.get()");
        return receiversPresenter;
    }

    /**
     * The retry layout is shown only when the adapter holds no items, so a failed refresh over an
     * existing list keeps the list and just hides the empty text. The loader is left as it is.
     */
    @Override
    public void handleError() {
        TextView textView = (TextView) findCachedViewById(ViewIds.textEmpty);
        Intrinsics.checkNotNullExpressionValue(textView, "textEmpty");
        ViewKt.setVisibleOrInvisible(textView, false);
        LinearLayout linearLayout = (LinearLayout) findCachedViewById(ViewIds.layoutRetry);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "layoutRetry");
        ViewKt.setVisibleOrInvisible(linearLayout, getAdapter().isEmpty());
    }

    @Override
    public Navigator getNavigator() {
        Navigator navigator2 = this.navigator;
        if (navigator2 != null) {
            return navigator2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        return null;
    }
}
