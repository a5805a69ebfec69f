package auth;

import app.remote.AuthApi;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stores the school picked in the school search, with an empty login, as the prefill of the
 * sign-in screen.
 */
public final class UpdatePersistAuthUseCase {
    public final AuthApi authRepository;

    public UpdatePersistAuthUseCase(AuthApi authRepository) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        this.authRepository = authRepository;
    }

    public Completable execute(Params parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        // The login is always passed as an empty string. Only the school comes from the caller.
        return this.authRepository.saveSchoolLogin(parameters.getSchool(), "");
    }

    public static final class Params {
        /**
         * This is never null, because the constructor rejects a null school.
         */
        public final String school;

        public Params(String school) {
            Intrinsics.checkNotNullParameter(school, "school");
            this.school = school;
        }

        public final String getSchool() {
            return this.school;
        }
    }
}
