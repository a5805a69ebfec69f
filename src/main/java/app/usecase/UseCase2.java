package app.usecase;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the use cases that answer once (a Single). A subclass builds its Single in buildUseCase,
 * or overrides execute itself; callers always go through execute. The built Single runs on the io
 * scheduler (the paged lists' presenters only observe on the main thread), never on the caller's.
 */
public abstract class UseCase2<Params, Result> {

    public Single<Result> buildUseCase(Params parameters) {
        // This is the default for subclasses that override execute. Reaching it means neither
        // method was overridden.
        throw new UnsupportedOperationException(getClass().getName() + " overrides neither execute nor buildUseCase");
    }

    public Single<Result> execute(Params parameters) {
        // subscribeOn is applied here, closest to the source, so a later subscribeOn added by a
        // caller does not move the work off io.
        return buildUseCase(parameters).subscribeOn(Schedulers.io());
    }
}
