/*
 * Shows a paged list of messages in a RecyclerView, with pull-to-refresh, an empty-list text and a
 * full-screen error block, and acts as the view the presenter drives. The presenter comes from
 * presenterProvider through providePresenter() and is bound into `presenter`. User actions
 * (refresh, retry, next page, click) go to the presenter, which calls back showProgress,
 * showItems, handleError and the others. Those callbacks split the work between the adapter's
 * inline loading and error rows and the layout's own views. Adapter, layout manager, scroll
 * delegate and snackbar delegate must be set before onViewCreated, because their getters throw
 * while unset.
 */
package com.tornetra.client.feature.messageList.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornetra.client.feature.messageList.presenter.MessageListPresenter;
import com.tornetra.client.utils.ViewBindingDelegate;

import app.ui.binding.FragmentMessageListBinding;

import ui.injection.BaseFragment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import messages.MessageFolderType;

import app.messages.ClickHandler;
import app.messages.MessageAdapter;

import feature.messageList.view.MessageListView;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import app.notice.NoticeType;
import app.notice.SnackbarDelegate;

import ru.tornetra.pridnestrovie.R;

import routing.AnnouncementsRouterHolder;

import app.viewmodel.MessageViewModel;

import app.view.util.ViewKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import javax.inject.Provider;

public final class MessageListFragment extends BaseFragment implements MessageListView, ClickHandler {
    /**
     * Cleared in onDestroyView through clearViewCache, so no entries outlive the destroyed view
     * hierarchy.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap();
    /**
     * Supplies the layout binding through getBinding(), keyed by the property reference in
     * $$delegatedProperties.
     */
    public final ReadOnlyProperty bindingDelegate = new ViewBindingDelegate<>(this, Reflection.getOrCreateKotlinClass(FragmentMessageListBinding.class));
    public MessageAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Set by the presenter binder's bind(); reading it through getPresenter() before then throws.
     */
    @InjectPresenter
    public MessageListPresenter presenter;
    public Provider<MessageListPresenter> presenterProvider;
    public AnnouncementsRouterHolder scrollDelegate;
    public SnackbarDelegate snackbarDelegate;
    /**
     * The single property reference passed to bindingDelegate.getValue, so the delegate knows
     * which property it is serving.
     */
    public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(MessageListFragment.class, "binding", "getBinding()Lcom/tornetra/client/databinding/FragmentMessageListBinding;", 0))};
    public static final Companion Companion = new Companion(null);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Like the other getters below, returns the field or throws Kotlin's uninitialized-property
     * exception when it is null, so the trailing return null is never reached.
     */
    public final MessageAdapter getAdapter() {
        MessageAdapter messageAdapter = this.adapter;
        if (messageAdapter != null) {
            return messageAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        return null;
    }

    public final FragmentMessageListBinding getBinding() {
        return (FragmentMessageListBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public final LinearLayoutManager getLayoutManager() {
        LinearLayoutManager layoutManager2 = this.layoutManager;
        if (layoutManager2 != null) {
            return layoutManager2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
        return null;
    }

    public final MessageListPresenter getPresenter() {
        MessageListPresenter messageListPresenter = this.presenter;
        if (messageListPresenter != null) {
            return messageListPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    public final Provider<MessageListPresenter> getPresenterProvider() {
        Provider<MessageListPresenter> presenterProvider2 = this.presenterProvider;
        if (presenterProvider2 != null) {
            return presenterProvider2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenterProvider");
        return null;
    }

    public final AnnouncementsRouterHolder getScrollDelegate() {
        AnnouncementsRouterHolder announcementsRouterHolder = this.scrollDelegate;
        if (announcementsRouterHolder != null) {
            return announcementsRouterHolder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("scrollDelegate");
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
    public int getLayoutId() {
        return R.layout.fragment_message_list;
    }

    /**
     * Called by the presenter binder when Moxy needs a presenter. Each call asks the provider
     * again, and a null from it fails the not-null check with an exception.
     */
    @ProvidePresenter
    public final MessageListPresenter providePresenter() {
        MessageListPresenter messageListPresenter = getPresenterProvider().get();
        Intrinsics.checkNotNullExpressionValue(messageListPresenter, "presenterProvider.get()");
        return messageListPresenter;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentMessageListBinding binding = getBinding();
        RecyclerView recyclerView = binding.recyclerMessages;
        recyclerView.setLayoutManager(getLayoutManager());
        recyclerView.setAdapter(getAdapter());
        AnnouncementsRouterHolder scrollDelegate2 = getScrollDelegate();
        Intrinsics.checkNotNullExpressionValue(recyclerView, "this");
        // The second argument is true only on a fresh creation and false when the fragment is
        // restored from a saved-state bundle.
        scrollDelegate2.enable(recyclerView, bundle == null);
        // Pull-to-refresh resets and reloads from scratch, while the retry button only repeats
        // loadMessages().
        binding.refreshLayout.setOnRefreshListener(() -> onRefresh(this));
        binding.buttonTryToRefresh.setOnClickListener(clickedView -> onRetryClick(this, clickedView));
    }

    public static final void onRefresh(MessageListFragment messageListFragment) {
        Intrinsics.checkNotNullParameter(messageListFragment, "this$0");
        messageListFragment.getPresenter().resetAndReload();
    }

    public static final void onRetryClick(MessageListFragment messageListFragment, View view) {
        Intrinsics.checkNotNullParameter(messageListFragment, "this$0");
        messageListFragment.onRetry();
    }

    @Override
    public void showProgress() {
        // Both error displays are hidden first, so a new load never shows an old error next to its
        // spinner.
        getAdapter().hideError();
        LinearLayout linearLayout = getBinding().layoutError;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.layoutError");
        ViewKt.setVisibleOrInvisible(linearLayout, false);
        // An empty adapter gets the full pull-to-refresh spinner. A list that already has rows
        // gets the adapter's loading-more row instead, so existing items stay visible.
        if (getAdapter().isEmpty()) {
            getBinding().refreshLayout.setRefreshing(true);
            return;
        }
        getAdapter().showLoadingMore();
    }

    @Override
    public void hideProgress() {
        // Clears both indicators, whichever one showProgress chose.
        getBinding().refreshLayout.setRefreshing(false);
        getAdapter().hideLoadingMore();
    }

    @Override
    public void showItems(List<? extends MessageViewModel> list) {
        Intrinsics.checkNotNullParameter(list, "data");
        // Merges into the adapter rather than replacing its contents; clearData() is the call that
        // empties it.
        getAdapter().mergeMessages(list);
        LinearLayout linearLayout = getBinding().layoutError;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.layoutError");
        ViewKt.setVisibleOrInvisible(linearLayout, false);
        TextView textView = getBinding().emptyListMessage;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.emptyListMessage");
        // The empty text follows the adapter after the merge. For example, merging an empty page
        // into an empty adapter shows the text, while merging it into a filled list does not.
        ViewKt.setVisibleOrInvisible(textView, getAdapter().isEmpty());
    }

    @Override
    public void showMessage(NoticeType noticeType, String str) {
        Intrinsics.checkNotNullParameter(noticeType, "type");
        Intrinsics.checkNotNullParameter(str, "text");
        getSnackbarDelegate().show(noticeType, str);
    }

    @Override
    public void loadNextPage() {
        // Same presenter call as onRetry(); resetAndReload() is used only by pull-to-refresh.
        getPresenter().loadMessages();
    }

    @Override
    public void handleError() {
        // With rows already shown, the error goes inline in the adapter. With none, the adapter's
        // error row is hidden and the full-screen error block below takes over.
        if (getAdapter().isEmpty()) {
            getAdapter().hideError();
        } else {
            getAdapter().showError();
        }
        TextView textView = getBinding().emptyListMessage;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.emptyListMessage");
        ViewKt.setVisibleOrInvisible(textView, false);
        LinearLayout linearLayout = getBinding().layoutError;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.layoutError");
        // Uses getItemCount() rather than isEmpty(), so the block shows only when the adapter
        // reports zero items in total.
        ViewKt.setVisibleOrInvisible(linearLayout, getAdapter().getItemCount() == 0);
    }

    @Override
    public void clearViewCache() {
        this._$_findViewCache.clear();
    }

    @Override
    public void insertOrUpdateMessage(MessageViewModel messageViewModel) {
        Intrinsics.checkNotNullParameter(messageViewModel, "message");
        // Scrolls to the top only when upsertMessage returns true; otherwise the list keeps its
        // position.
        if (getAdapter().upsertMessage(messageViewModel)) {
            getBinding().recyclerMessages.scrollToPosition(0);
        }
    }

    @Override
    public void onRetry() {
        getPresenter().loadMessages();
    }

    @Override
    public void showEmpty() {
        // Only resets the scroll delegate; the empty text itself is driven by showItems.
        getScrollDelegate().reset();
    }

    @Override
    public void clearData() {
        getAdapter().clearAll();
    }

    @Override
    public void onMessageClick(MessageViewModel messageViewModel) {
        Intrinsics.checkNotNullParameter(messageViewModel, "message");
        getPresenter().openMessage(messageViewModel);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Stores the folder type as its enum ordinal, e.g. the third constant as 2. Reordering
         * MessageFolderType would therefore change what saved arguments mean when they are mapped
         * back by ordinal.
         */
        public final MessageListFragment create(MessageFolderType messageFolderType) {
            Intrinsics.checkNotNullParameter(messageFolderType, "messagesType");
            MessageListFragment messageListFragment = new MessageListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("BUNDLE_MESSAGES_TYPE", messageFolderType.ordinal());
            messageListFragment.setArguments(bundle);
            return messageListFragment;
        }
    }
}
