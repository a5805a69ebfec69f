/*
 * Static helpers that each write one dependency straight into a field of FirebaseMsgService:
 * setNotificationHandler fills newNotificationUseCase, setNotificationChannel fills
 * pushTokenManager and setMessageProcessor fills schedulers.
 */
package app.messaging.injection;

import com.tornetra.client.background.notification.FirebaseMsgService;

import push.PushTokenManager;
import schedulers.SchedulerProvider;
import notification.usecase.SendNotificationUseCase;

public final class FirebaseMsgServiceInjector {

    public static void setNotificationHandler(FirebaseMsgService service, SendNotificationUseCase sendNotification) {
     service.newNotificationUseCase = sendNotification;
    }

    public static void setNotificationChannel(FirebaseMsgService service, PushTokenManager pushTokenManager) {
        service.pushTokenManager = pushTokenManager;
    }

    public static void setMessageProcessor(FirebaseMsgService service, SchedulerProvider schedulers) {
        service.schedulers = schedulers;
    }
}
