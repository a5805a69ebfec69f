package domain;

import io.reactivex.Maybe;

/**
 * A use case whose result may be absent: subclasses override buildUseCase, or execute itself.
 * The Observable and Single kinds are app.usecase.UseCase and UseCase2.
 */
public abstract class UseCase<Params, Result> {

    /**
     * The default throws, so a subclass overriding neither method fails on its first execute call.
     */
    public Maybe<Result> buildUseCase(Params parameters) {
        throw new UnsupportedOperationException(getClass().getName() + " overrides neither execute nor buildUseCase");
    }

    public Maybe<Result> execute(Params parameters) {
        return buildUseCase(parameters);
    }
}
