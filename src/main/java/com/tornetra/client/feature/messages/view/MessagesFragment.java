/*
 * Shows the user's messages in a two-page pager, received and sent, with tabs and a button that
 * starts writing a new message. onViewCreated sets the injected adapter on the pager, links tab
 * titles to pages through TabLayoutMediator, subscribes to the button's clicks and logs the
 * screen. Clicks go to the presenter's loadReceivers. The presenter comes from the injected
 * Provider through providePresenter, which Moxy calls, and it talks back through MessagesView
 * methods such as showOutcomeMessages and showMessage. Dagger fills the public fields, including
 * the injector that androidInjector returns.
 */
package com.tornetra.client.feature.messages.view;

import android.os.Bundle;
import android.view.View;

import app.analytics.Screen;

import ui.injection.BaseFragment;

import com.tornetra.client.feature.messages.presenter.MessagesPresenter;
import com.tornetra.client.utils.ViewBindingDelegate;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.common.countable.Countable;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import app.ui.binding.FragmentMessagesBinding;

import dagger.android.HasAndroidInjector;

import javax.inject.Provider;

import app.util2.RxViewExtensionsKt;

import io.reactivex.rxkotlin.DisposableKt;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

import messagelist.MessageListPagerAdapter;

import messages.MessagesView;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import app.notice.NoticeType;
import app.notice.SnackbarDelegate;

import ru.tornetra.pridnestrovie.R;

import schedulers.SchedulerProvider;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.properties.ReadOnlyProperty;

import kotlin.reflect.KProperty;

public final class MessagesFragment extends BaseFragment implements MessagesView, Countable, HasAndroidInjector {
    // Property references handed to the binding delegate
    public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(MessagesFragment.class, "binding",
            "getBinding()Lcom/tornetra/client/databinding/FragmentMessagesBinding;", 0))};
    @InjectPresenter
    public MessagesPresenter presenter;
    /**
     * Despite its type and name, the screen view is logged through getEventLogger, not through
     * this field.
     */
    public SchedulerProvider analyticsTracker;
    public DispatchingAndroidInjector<Object> supportFragmentInjector;
    public MessageListPagerAdapter pagerAdapter;
    public Provider<MessagesPresenter> providerPresenter;
    public SnackbarDelegate snackbarDelegate;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * getBinding reads this delegate through $$delegatedProperties[0], the reference to the
     * binding property.
     */
    public final ReadOnlyProperty binding$delegate = new ViewBindingDelegate<>(this, Reflection.getOrCreateKotlinClass(FragmentMessagesBinding.class));

    /**
     * Names a tab by indexing titles with its pager position, so 0 gets the received-messages
     * title and 1 the sent one. A position past the array's end throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final void configureTab(String[] titles, TabLayout.Tab tab, int position) {
        tab.setText(titles[position]);
    }

    public static final void onWriteClick(MessagesFragment fragment, Object o) {
        fragment.getPresenter().loadReceivers();
    }

    @Override
    public void showOutcomeMessages() {
        // Page 1 is the second tab, which onViewCreated titles with outcome_messages.
        getBinding().pagerMessages.setCurrentItem(1);
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_messages;
    }

    public final FragmentMessagesBinding getBinding() {
        return (FragmentMessagesBinding) binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Hands Dagger the injected dispatching injector, so fragments hosted here can be injected
        // through this one.
        return getSupportFragmentInjector();
    }

    public final MessageListPagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    public final MessagesPresenter getPresenter() {
        return presenter;
    }

    public final Provider<MessagesPresenter> getProviderPresenter() {
        return providerPresenter;
    }

    @Override
    public void showMessage(NoticeType type, String text) {
        getSnackbarDelegate().show(type, text);
    }

    public final SnackbarDelegate getSnackbarDelegate() {
        return snackbarDelegate;
    }

    public final DispatchingAndroidInjector<Object> getSupportFragmentInjector() {
        return supportFragmentInjector;
    }

    @ProvidePresenter
    public final MessagesPresenter providePresenter() {
        // Each call builds a new presenter from the injected Provider; the presenter binder calls
        // this when Moxy needs one.
        return getProviderPresenter().get();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super, so the cached views are dropped once the view is torn down and nothing
        // keeps pointing at the old view.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Array order fixes the tab order: index 0 is received, index 1 is sent, which matches
        // page 1 in showOutcomeMessages.
        String[] titles = {getString(R.string.income_messages), getString(R.string.outcome_messages)};
        FragmentMessagesBinding binding = getBinding();
        binding.pagerMessages.setAdapter(getPagerAdapter());
        // Both folders are made at once, so the sent one hears of a send even before it is shown.
        binding.pagerMessages.setOffscreenPageLimit(1);
        // attach links the tabs to the pager, and each tab's text is set by configureTab from the
        // titles array captured here.
        new TabLayoutMediator(binding.tabLayout, binding.pagerMessages, (tab, position) -> configureTab(titles, tab, position)).attach();
        FloatingActionButton fabWriteTo = binding.fabWriteTo;
        Disposable disposable = RxViewExtensionsKt.viewClicks(fabWriteTo).subscribe(o -> onWriteClick(this, o));
        // Adding the click subscription to getDisposables means it is disposed together with that
        // container.
        DisposableKt.addTo(disposable, getDisposables());
        getEventLogger().logScreen(Screen.MESSAGES);
    }

    @Override
    public void handleError() {
        // Falls back to MessagesView's default error handling.
        MessagesView.MessagesViewHelper.applyDefaults(this);
    }

    @Override
    public int count() {
        // Returns a string resource id for the messages title, not a number of items.
        return R.string.messages;
    }
}
