/*
 * Use case that returns the logout repository's Completable unchanged, with no scheduler set here.
 */
package auth;

import app.remote.LogoutApi;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Logs the user out through the logout repository (app/data/LogoutRepositoryImpl).
 */
public final class LogoutUseCase {
    public final LogoutApi logoutRepository;

    public LogoutUseCase(LogoutApi logoutRepository) {
        Intrinsics.checkNotNullParameter(logoutRepository, "logoutRepository");
        this.logoutRepository = logoutRepository;
    }

    /**
     * Params has no fields; it only has to be non-null, or the check throws before the repository
     * is called.
     */
    public Completable execute(Params parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        return this.logoutRepository.logout();
    }

    public static final class Params {
    }
}
