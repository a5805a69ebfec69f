/*
 * Gives the push message service a notification use case, the app's push token manager and its
 * scheduler provider, all taken eagerly from the app component during injection. create
 * null-checks the service and returns a subcomponent that keeps nothing of it.
 */
package app.di.component;

import app.di.AppComponent;
import app.messaging.injection.FirebaseMsgServiceInjector;

import com.tornetra.client.background.notification.FirebaseMsgService;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import notification.usecase.SendNotificationUseCase;

/**
 * The injector of FirebaseMsgService: the use case that shows a received notification, the push token
 * manager and the schedulers.
 */
public final class FirebaseMsgServiceComponent implements AndroidInjector.Factory<FirebaseMsgService> {
    public final AppComponent appComponent;

    public FirebaseMsgServiceComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<FirebaseMsgService> create(FirebaseMsgService instance) {
        Preconditions.checkNotNull(instance);
        return new FirebaseMsgServiceSubcomponentImpl();
    }

    public final class FirebaseMsgServiceSubcomponentImpl implements AndroidInjector<FirebaseMsgService> {
        @Override
        public void inject(FirebaseMsgService instance) {
            AppComponent app = appComponent;
            // A new SendNotificationUseCase is built on every inject, from the app context and the
            // schedule API.
            FirebaseMsgServiceInjector.setNotificationHandler(instance,
                    new SendNotificationUseCase(app.getContext(), app.getScheduleApi()));
            // The push token manager goes in through setNotificationChannel, and the scheduler
            // provider through setMessageProcessor on the next line.
            FirebaseMsgServiceInjector.setNotificationChannel(instance, app.getPushTokenManager());
            FirebaseMsgServiceInjector.setMessageProcessor(instance, app.getSchedulerProvider());
        }
    }
}
