package auth;

import app.remote.AuthApi;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * Answers whether a session is stored: the auth repository's check, which fails when none is.
 */
public final class CheckUserAuthorizedUseCase {
    public final AuthApi authRepository;

    public CheckUserAuthorizedUseCase(AuthApi authRepository) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        this.authRepository = authRepository;
    }

    public Single<Boolean> execute(Params parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        // Params carries nothing and is only checked for null. The answer depends on the stored
        // session alone.
        return this.authRepository.isSessionValid();
    }

    /**
     * This is an empty marker that keeps execute(params) in the same shape as the other use cases.
     */
    public static final class Params {
    }
}
