package notification.usecase;

import app.remote.DiaryApi;
import app.remote.MessageApi;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Refreshes the unread counters: the messages' (MESSAGE) and the announcements' (ANNOUNCEMENT).
 * The counts reach the badges through the notification repository, not through this Completable.
 */
public final class UnreadCountUseCase {
    /**
     * The field names and their types differ; go by the type when changing the calls in execute.
     */
    public final DiaryApi messageRepository;
    public final MessageApi announcementRepository;

    public UnreadCountUseCase(DiaryApi messageRepository, MessageApi announcementRepository) {
        Intrinsics.checkNotNullParameter(messageRepository, "messageRepository");
        Intrinsics.checkNotNullParameter(announcementRepository, "announcementRepository");
        this.messageRepository = messageRepository;
        this.announcementRepository = announcementRepository;
    }

    /**
     * Both refreshes run even when one fails; the error is reported when both are done.
     */
    public final Completable execute(Params params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // Both sources are subscribed together and the result completes only after both end. If
        // both fail, the errors arrive together as a CompositeException.
        return Completable.mergeArrayDelayError(messageRepository.sync(), announcementRepository.refreshAnnouncements());
    }

    /**
     * Carries no data; any instance works.
     */
    public static final class Params {
    }
}
