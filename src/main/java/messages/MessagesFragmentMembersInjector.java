/*
 * Static helpers that each write one dependency straight into a field of an existing
 * MessagesFragment. Each call overwrites the field's previous value, and none of them checks for
 * null. Because they assign from another package, the target fields must be public.
 */
package messages;

import com.tornetra.client.feature.messages.presenter.MessagesPresenter;
import com.tornetra.client.feature.messages.view.MessagesFragment;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import messagelist.MessageListPagerAdapter;

import app.notice.SnackbarDelegate;

import schedulers.SchedulerProvider;

public final class MessagesFragmentMembersInjector {
  public static void injectPagerAdapter(MessagesFragment instance, MessageListPagerAdapter pagerAdapter) {
    instance.pagerAdapter = pagerAdapter;
  }

  public static void injectPresenter(MessagesFragment instance,
      MessagesPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Stores a Provider rather than a presenter, so the fragment can obtain a MessagesPresenter
   * later. This sits beside the direct presenter field that injectPresenter sets.
   */
  public static void injectProviderPresenter(MessagesFragment instance,
      Provider<MessagesPresenter> providerPresenter) {
    instance.providerPresenter = providerPresenter;
  }

  public static void injectAnalyticsTracker(MessagesFragment instance,
      SchedulerProvider analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectSnackbarDelegate(MessagesFragment instance,
      SnackbarDelegate snackbarDelegate) {
    instance.snackbarDelegate = snackbarDelegate;
  }

  public static void injectSupportFragmentInjector(MessagesFragment instance,
      DispatchingAndroidInjector<Object> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
