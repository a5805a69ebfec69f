/*
 * Exposes the repository's stream of has-unread flags: execute checks that Params is non-null and
 * returns DiaryApi.observeHasUnread as is. Params has no fields, so every instance asks for the
 * same stream.
 */
package app.message.usecase;

import app.usecase.UseCase;
import app.remote.DiaryApi;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class ObserveHasUnread extends UseCase<ObserveHasUnread.Params, Boolean> {
    public final DiaryApi repository;

    public ObserveHasUnread(DiaryApi diaryApi) {
        Intrinsics.checkNotNullParameter(diaryApi, "messageRepository");
        this.repository = diaryApi;
    }

    @Override
    public Observable<Boolean> execute(Params parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        return repository.observeHasUnread();
    }

    public static final class Params {
    }
}
