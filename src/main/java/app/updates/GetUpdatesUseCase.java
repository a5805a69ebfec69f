/*
 * Fetches one page of updates from the diary remote API, sending along the password held in the
 * preference store. buildUseCase reads that password on every call, so a changed password takes
 * effect on the next request. Params is a value object carrying page size and page number.
 */
package app.updates;

import app.diary.entity.DataWithException;
import app.diary.entity.UpdatesEntity;
import app.remote.DiaryRemoteApi;
import app.remote.PreferenceStore;
import io.reactivex.Single;
import app.usecase.UseCase2;

public final class GetUpdatesUseCase extends UseCase2<GetUpdatesUseCase.Params, DataWithException<UpdatesEntity>> {

    public final DiaryRemoteApi updatesRepository;
    public final PreferenceStore localStateRepository;

    public GetUpdatesUseCase(
            DiaryRemoteApi updatesRepository,
            PreferenceStore localStateRepository
    ) {
        super();
        this.updatesRepository = updatesRepository;
        this.localStateRepository = localStateRepository;
    }

    @Override
    public Single<DataWithException<UpdatesEntity>> buildUseCase(Params parameters) {
        // Arguments go in the API's order: password, then limit, then page; the returned Single is
        // passed on unchanged.
        return updatesRepository.getUpdates(
                localStateRepository.getPassword(),
                parameters.getLimit(),
                parameters.getPage()
        );
    }

    /**
     * Equality and hash depend only on limit and page, so Params(20, 1) equals any other
     * Params(20, 1).
     */
    public static final class Params {
        public final int limit;
        public final int page;

        public Params(int limit, int page) {
            this.limit = limit;
            this.page = page;
        }

        public final int getLimit() {
            return limit;
        }

        public final int getPage() {
            return page;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Params)) return false;

            Params params = (Params) o;

            if (limit != params.limit) return false;
            return page == params.page;
        }

        @Override
        public int hashCode() {
            int result = limit;
            // For limit 20 and page 1 this gives 31 * 20 + 1 = 621.
            result = 31 * result + page;
            return result;
        }

        @Override
        public String toString() {
            // For example, Params(20, 1) prints as Params(limit=20, page=1).
            return "Params(limit=" + limit + ", page=" + page + ")";
        }
    }
}
