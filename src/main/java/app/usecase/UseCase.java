package app.usecase;

import io.reactivex.Observable;

/**
 * Base of the use cases that keep emitting (an Observable). A subclass builds its Observable in
 * createObservable, or overrides execute itself; callers always go through execute. The result may
 * be a subtype of Result (a List of entities for a List<? extends entity>).
 */
public abstract class UseCase<Params, Result> {

    /**
     * This is the default for subclasses that override execute instead. Reaching it means neither
     * method was overridden, so it fails with the class name.
     */
    public Observable<? extends Result> createObservable(Params parameters) {
        throw new UnsupportedOperationException(getClass().getName() + " overrides neither execute nor createObservable");
    }

    public Observable<? extends Result> execute(Params parameters) {
        // No scheduler is applied here, so the subclass or the caller decides where the work runs.
        return createObservable(parameters);
    }
}
