package ui.injection;

import app.error.ErrorHandler;
import app.schedulers.SchedulerProvider;
import com.tornetra.client.base.BasePresenter;
import moxy.MvpView;
import io.reactivex.disposables.CompositeDisposable;

public final class MembersInjectors<View extends MvpView> {
    /**
     * Method names do not match the field written. injectRepository sets schedulerProvider and
     * injectPreferences sets errorHandler.
     */
    public static <View extends MvpView> void injectRepository(BasePresenter<View> instance, SchedulerProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }
    public static <View extends MvpView> void injectPreferences(BasePresenter<View> instance, ErrorHandler sharedPrefDataLayer) {
        instance.errorHandler = sharedPrefDataLayer;
    }
    public static <View extends MvpView> void injectDisposables(BasePresenter<View> instance, CompositeDisposable disposables) {
        instance.disposables = disposables;
    }
}
