package notification.usecase;

import app.diary.entity.NotificationEntity;
import app.remote.ScheduleApi;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

/**
 * The notifications that arrive while subscribed (a push, or one added in the app). The source is a
 * PublishSubject, so only views attached at that moment see a notice.
 */
public final class GetNotificationsUseCase {
    public final ScheduleApi notificationRepository;

    public GetNotificationsUseCase(ScheduleApi notificationRepository) {
        Intrinsics.checkNotNullParameter(notificationRepository, "notificationRepository");
        this.notificationRepository = notificationRepository;
    }

    /**
     * params is only null-checked. Every subscriber gets the repository's stream directly, with
     * nothing cached or replayed here.
     */
    public final Observable<NotificationEntity> observe(Params params) {
        Intrinsics.checkNotNullParameter(params, "params");
        return notificationRepository.observeNotifications();
    }

    /**
     * Carries no data; any instance works.
     */
    public static final class Params {
    }
}
