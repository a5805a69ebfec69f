package app.usecase;

import io.reactivex.Single;

/**
 * Base of the use cases that answer once (a Single). A subclass builds its Single in buildUseCase,
 * or overrides execute itself; callers always go through execute.
 */
public abstract class UseCase2<Params, Result> {

    public Single<Result> buildUseCase(Params parameters) {
        throw new UnsupportedOperationException(getClass().getName() + " overrides neither execute nor buildUseCase");
    }

    public Single<Result> execute(Params parameters) {
        return buildUseCase(parameters);
    }
}
