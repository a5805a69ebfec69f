/*
 * Wraps MessageApi.getAnnouncements as a UseCase2 whose build step takes a GetAnnouncementsParams
 * value and returns the repository's Single unchanged. Both the constructor and buildUseCase pass
 * their argument to Intrinsics.checkNotNullParameter before using it, so a null repository fails
 * at construction rather than at first use.
 */
package usecase;

import app.diary.entity.AnnouncementEntity;
import app.diary.entity.DataWithException;
import app.remote.MessageApi;
import app.usecase.UseCase2;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Loads one page of announcements. The page is 1-based; only page 1 falls back to the cached list
 * when the request fails (the repository's rule).
 */
public final class GetAnnouncementsUseCase extends UseCase2<GetAnnouncementsUseCase.GetAnnouncementsParams, DataWithException<List<AnnouncementEntity>>> {
    /**
     * Kept for the life of the use case; each buildUseCase call starts a new repository request,
     * and nothing is cached in this class.
     */
    public final MessageApi repository;

    public GetAnnouncementsUseCase(MessageApi repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public Single<DataWithException<List<AnnouncementEntity>>> buildUseCase(GetAnnouncementsParams parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        // The repository takes the limit first and the page second.
        return this.repository.getAnnouncements(parameters.getLimit(), parameters.getPage());
    }

    /**
     * Immutable value holder whose equality compares both ints, so two params built with the same
     * limit and page are interchangeable.
     */
    public static final class GetAnnouncementsParams {
        public final int limit;
        public final int page;

        public GetAnnouncementsParams(int limit, int page) {
            this.limit = limit;
            this.page = page;
        }

        public final int getLimit() {
            return this.limit;
        }

        public final int getPage() {
            return this.page;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof GetAnnouncementsParams)) {
                return false;
            }
            GetAnnouncementsParams other2 = (GetAnnouncementsParams) other;
            return this.limit == other2.limit && this.page == other2.page;
        }

        @Override
        public int hashCode() {
            // Combines the two fields in the usual 31-multiplier way; for limit 20 and page 1 this
            // gives 20*31+1 = 621, and large values simply wrap around in int arithmetic.
            return (this.limit * 31) + this.page;
        }

        @Override
        public String toString() {
            return "GetAnnouncementsParams(limit=" + this.limit + ", page=" + this.page + ')';
        }
    }
}
