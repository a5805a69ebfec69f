/*
 * Static setters that fill a BaseNotificationPresenter's notifications use case, string resolver
 * and router, for views that are both MvpView and ErrorRestartView. Each writes one field directly
 * with no null check and replaces any earlier value.
 */
package ui.injection;

import app.mvp.views.ErrorRestartView;
import app.navigation.screens.EmptyRoute;
import app.remote.StringResolver;
import com.tornetra.client.base.BaseNotificationPresenter;
import moxy.MvpView;
import notification.usecase.GetNotificationsUseCase;

public final class ReceiversInjector<View extends MvpView & ErrorRestartView> {
    /**
     * Each method writes exactly one presenter field, the one its name says.
     */
    public static <View extends MvpView & ErrorRestartView> void injectGetNotificationsUseCase(BaseNotificationPresenter<View> instance, GetNotificationsUseCase observeNotificationsUseCase) {
        instance.observeNotificationsUseCase = observeNotificationsUseCase;
    }
    public static <View extends MvpView & ErrorRestartView> void injectStringResolver(BaseNotificationPresenter<View> instance, StringResolver stringResolver) {
        instance.stringResolver = stringResolver;
    }
    /**
     * The EmptyRoute argument is stored in the presenter's router field.
     */
    public static <View extends MvpView & ErrorRestartView> void injectEmptyRoute(BaseNotificationPresenter<View> instance, EmptyRoute repoHolder) {
        instance.router = repoHolder;
    }
}
