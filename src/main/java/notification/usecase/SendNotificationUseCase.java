/*
 * Work starts only when the Completable from execute is subscribed. It first records the push as a
 * NotificationEntity in the repository, then builds and posts the system notification. The
 * notification's id and the PendingIntent's request code come from the same hash of type and id.
 * The tap target comes from createIntent, whose extras depend on the push type, and an empty text
 * is replaced by a per-type string from defaultText.
 */
package notification.usecase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.diary.entity.NotificationEntity;
import app.diary.entity.NotificationType;
import app.remote.ScheduleApi;

import com.tornetra.client.feature.splash.view.SplashActivity;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

import ru.tornetra.pridnestrovie.R;

/**
 * Handles one push: counts it for its type's badge, hands it to the open screens as an in-app
 * notice, and posts a system notification whose tap starts SplashActivity with the push's key.
 */
public final class SendNotificationUseCase {
    /**
     * Used both for the channel and for the builder; on API 26 and up the two must match, or the
     * notification goes to a channel that was never created.
     */
    public static final String CHANNEL_ID = "tornetra_notifications";

    public final Context context;
    public final ScheduleApi notificationRepository;

    public SendNotificationUseCase(Context context, ScheduleApi notificationRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(notificationRepository, "notificationRepository");
        this.context = context;
        this.notificationRepository = notificationRepository;
    }

    public final Completable execute(Params params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // Each subscription repeats both steps; if addNotification throws, no system notification
        // is posted and the error ends the Completable.
        return Completable.fromAction(() -> {
            notificationRepository.addNotification(new NotificationEntity(params.getType(), params.getId(), params.getText()));
            showNotification(params);
        });
    }

    public final void showNotification(Params params) {
        // Channels exist only from API 26; creating the channel again with the same id on every
        // push does not reset the user's settings for it.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // One id per (type, id), so two pushes neither replace each other nor share extras.
        int code = (params.getType().name() + ":" + params.getId()).hashCode();
        // FLAG_IMMUTABLE is only defined from API 23; below that the flags are just
        // FLAG_UPDATE_CURRENT, which overwrites the extras of an existing PendingIntent with the
        // same request code.
        int immutable = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0;
        PendingIntent contentIntent = PendingIntent.getActivity(context, code, createIntent(params),
                PendingIntent.FLAG_UPDATE_CURRENT | immutable);
        // For example, an ANNOUNCEMENT push with empty text shows push_new_announcement instead of
        // a blank line.
        String text = params.getText().length() == 0 ? context.getString(defaultText(params.getType())) : params.getText();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        // Same id as the request code, so a second push with the same type and id replaces the
        // notification already shown.
        NotificationManagerCompat.from(context).notify(code, builder.build());
    }

    /**
     * Exactly one extra, under the key SplashActivity reads for the type.
     */
    public final Intent createIntent(Params params) {
        Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK lets a non-activity context start the activity; CLEAR_TASK drops the app's
        // existing task so the tap always begins at SplashActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        switch (params.getType()) {
            case MESSAGE:
                intent.putExtra("messageid", params.getId());
                break;
            case ANNOUNCEMENT:
                intent.putExtra("announcementid", params.getId());
                break;
            case UPDATE:
                // UPDATE is the one type whose id is not sent; only the marker value is.
                intent.putExtra("type", "update");
                break;
            case NAME_SECTION:
                intent.putExtra("name_section_id", params.getId());
                break;
        }
        return intent;
    }

    /**
     * The default branch covers NAME_SECTION and any other type.
     */
    public static int defaultText(NotificationType type) {
        switch (type) {
            case MESSAGE:
                return R.string.push_new_message;
            case ANNOUNCEMENT:
                return R.string.push_new_announcement;
            case UPDATE:
                return R.string.push_new_update;
            default:
                return R.string.push_new_section;
        }
    }

    public static final class Params {
        public final NotificationType type;
        public final String id;
        public final String text;

        public Params(NotificationType type, String id, String text) {
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(text, "text");
            this.type = type;
            this.id = id;
            this.text = text;
        }

        public final NotificationType getType() {
            return type;
        }

        public final String getId() {
            return id;
        }

        public final String getText() {
            return text;
        }
    }
}
