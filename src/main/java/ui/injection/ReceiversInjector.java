package ui.injection;

import app.mvp.views.ErrorRestartView;
import app.navigation.screens.EmptyRoute;
import app.remote.StringResolver;
import com.tornetra.client.base.BaseNotificationPresenter;
import moxy.MvpView;
import notification.usecase.GetNotificationsUseCase;

public final class ReceiversInjector<View extends MvpView & ErrorRestartView> {
    /**
     * Each method writes exactly one presenter field. Go by the assignment, not the name:
     * injectRouter sets stringResolver and injectSession sets emptyRoute.
     */
    public static <View extends MvpView & ErrorRestartView> void injectInteractor(BaseNotificationPresenter<View> instance, GetNotificationsUseCase observeNotificationsUseCase) {
        instance.getNotificationsUseCase = observeNotificationsUseCase;
    }
    public static <View extends MvpView & ErrorRestartView> void injectRouter(BaseNotificationPresenter<View> instance, StringResolver stringResolver) {
        instance.stringResolver = stringResolver;
    }
    public static <View extends MvpView & ErrorRestartView> void injectSession(BaseNotificationPresenter<View> instance, EmptyRoute repoHolder) {
        instance.emptyRoute = repoHolder;
    }
}
