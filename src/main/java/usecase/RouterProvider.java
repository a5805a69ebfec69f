package usecase;

import app.diary.entity.AuthPersistEntity;
import app.remote.AuthApi;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * The get-auth-entity use case of the sign-in screen: emits the stored school and login, or fails
 * with EmptyResultException when nothing is stored.
 */
public final class RouterProvider {
    public final AuthApi authRepository;

    public RouterProvider(AuthApi authRepository) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        this.authRepository = authRepository;
    }

    public Single<AuthPersistEntity> execute(Params parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        // The parameters are only null-checked. The Single is returned as it is, so the
        // EmptyResultException for an empty store reaches the caller unchanged.
        return this.authRepository.getCurrentSession();
    }

    public static final class Params {
    }
}
