package usecase;

import app.diary.entity.AnnouncementEntity;
import app.remote.MessageApi;
import app.usecase.UseCase;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Streams the announcements the repository publishes after loading one (for example, one that
 * has just been read); the Params carry no data.
 */
public final class ObserveAnnouncementChangesUseCase extends UseCase<ObserveAnnouncementChangesUseCase.ObserveAnnouncementChangesParams, AnnouncementEntity> {
    public final MessageApi repository;

    public ObserveAnnouncementChangesUseCase(MessageApi repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public Observable<AnnouncementEntity> execute(ObserveAnnouncementChangesParams parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        // The parameters are only null-checked. Every call returns the repository's stream as it
        // is, with no filtering or scheduling added.
        return this.repository.observeAnnouncements();
    }

    public static final class ObserveAnnouncementChangesParams {
        public ObserveAnnouncementChangesParams() {
        }
    }
}
