/*
 * Receives Firebase Cloud Messaging callbacks. An incoming message is turned into a notification
 * type and id, then passed with its body text to SendNotificationUseCase. A new push token is
 * passed to PushTokenManager. Both calls subscribe on the io scheduler, so the work leaves the
 * callback thread, and their errors go to handlers that drop them. The three injected fields are
 * set in onCreate; their getters throw UninitializedPropertyAccessException if read before that.
 */
package com.tornetra.client.background.notification;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import kotlin.Pair;
import kotlin.Unit;

import app.diary.entity.NotificationType;

import io.reactivex.rxkotlin.SubscribersKt;

import dagger.android.AndroidInjection;

import push.PushTokenManager;

import kotlin.jvm.internal.Intrinsics;

import schedulers.SchedulerProvider;

import notification.usecase.SendNotificationUseCase;

public final class FirebaseMsgService extends FirebaseMessagingService {
    public SendNotificationUseCase newNotificationUseCase;
    public PushTokenManager pushTokenManager;
    public SchedulerProvider schedulers;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String text;
        RemoteMessage.Notification notification;
        Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
        Pair pair = null;
        // Data keys are checked in a fixed order: messageid, announcementid, type equal to update,
        // then name_section_id. The first match wins, so a payload carrying both messageid and
        // announcementid becomes a MESSAGE.
        if (remoteMessage.getData().containsKey("messageid")) {
            NotificationType notificationType = NotificationType.MESSAGE;
            String messageId = remoteMessage.getData().get("messageid");
            // A key that is present with a null value still selects its type, with an empty id.
            if (messageId == null) {
                messageId = "";
            }
            pair = new Pair(notificationType, messageId);
        } else if (remoteMessage.getData().containsKey("announcementid")) {
            NotificationType notificationType = NotificationType.ANNOUNCEMENT;
            String announcementId = remoteMessage.getData().get("announcementid");
            if (announcementId == null) {
                announcementId = "";
            }
            pair = new Pair(notificationType, announcementId);
        } else if (Intrinsics.areEqual(remoteMessage.getData().get("type"), "update")) {
            // An update carries no id, so an empty string is sent in its place.
            pair = new Pair(NotificationType.UPDATE, "");
        } else if (remoteMessage.getData().containsKey("name_section_id")) {
            NotificationType notificationType = NotificationType.NAME_SECTION;
            String sectionId = remoteMessage.getData().get("name_section_id");
            pair = new Pair(notificationType, sectionId != null ? sectionId : "");
        }
        // A message matching none of the keys leaves pair null and is dropped without creating a
        // notification.
        if (pair != null) {
            // The text is the notification body, or an empty string when the message has no
            // notification part or no body. The returned Disposable is not kept, so nothing
            // cancels the send.
            SubscribersKt.subscribeBy(getNewNotificationUseCase().execute(new SendNotificationUseCase.Params((NotificationType) pair.getFirst(), (String) pair.getSecond(), ((notification = remoteMessage.getNotification()) == null || (text = notification.getBody()) == null) ? "" : text)).subscribeOn(getSchedulers().io()), NotificationErrorHandler.INSTANCE, () -> Unit.INSTANCE);
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so the three fields are filled before the service
        // can receive onMessageReceived or onNewToken.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        super.onNewToken(token);
        // Registers the refreshed token through PushTokenManager.activate, off the main thread.
        SubscribersKt.subscribeBy(getPushTokenManager().activate(token).subscribeOn(getSchedulers().io()), PushTokenErrorHandler.INSTANCE, () -> Unit.INSTANCE);
    }

    public final SendNotificationUseCase getNewNotificationUseCase() {
        SendNotificationUseCase sendNotificationUseCase = this.newNotificationUseCase;
        if (sendNotificationUseCase != null) {
            return sendNotificationUseCase;
        }
        Intrinsics.throwUninitializedPropertyAccessException("newNotificationUseCase");
        return null;
    }

    public final PushTokenManager getPushTokenManager() {
        PushTokenManager pushTokenManager = this.pushTokenManager;
        if (pushTokenManager != null) {
            return pushTokenManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("pushTokenManager");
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
}
