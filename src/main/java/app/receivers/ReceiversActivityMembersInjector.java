/*
 * Sets the injected dependencies of the receivers activity by writing straight into its fields,
 * with one static method per field. The methods keep no state of their own, so the activity
 * instance must exist before any of them is called.
 */
package app.receivers;

import com.tornetra.client.feature.receivers.presenter.ReceiversPresenter;
import com.tornetra.client.feature.receivers.view.ReceiversActivity;

import com.github.terrakok.cicerone.Navigator;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

import app.notice.SnackbarDelegate;

import receivers.ui.ReceiverAdapter;

public final class ReceiversActivityMembersInjector {
    public static void injectRouter(ReceiversActivity instance, ReceiverAdapter adapter) {
        // Assigns the receiver adapter to the activity's adapterReceiver field.
        instance.adapterReceiver = adapter;
    }

    public static void injectNavigator(ReceiversActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectPresenter(ReceiversActivity instance, ReceiversPresenter receiversPresenter) {
        instance.presenter = receiversPresenter;
    }

    public static void injectPresenterProvider(ReceiversActivity instance, Provider<ReceiversPresenter> presenterProvider) {
        // Stores the provider itself rather than a presenter, so the activity can obtain
        // presenters from it later.
        instance.providerPresenter = presenterProvider;
    }

    public static void injectErrorHandler(ReceiversActivity instance, SchedulerProvider schedulerProvider) {
        // Assigns the scheduler provider to the activity's schedulers field.
        instance.schedulers = schedulerProvider;
    }

    public static void injectMessageSource(ReceiversActivity instance, SnackbarDelegate snackbarDelegate) {
        instance.snackbarDelegate = snackbarDelegate;
    }
}
