package app.base.usecase;

import io.reactivex.Completable;

/**
 * Base of the use cases that only succeed or fail (a Completable), such as sending a message; the
 * Single and Observable ones are app/usecase/UseCase2 and UseCase. Callers go through execute.
 */
public abstract class CompletableUseCase<Params> {

    /**
     * Callers subscribe to the returned Completable; its error carries any failure.
     */
    public abstract Completable execute(Params parameters);
}
