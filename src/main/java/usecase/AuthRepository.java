package usecase;

import app.remote.AccountApi;
import app.remote.AuthApi;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

/**
 * The authorize-user use case of the sign-in screen: signs in with school, login and password
 * through the auth repository (app/data/AuthRepositoryImpl.login), then loads the profile, as the
 * splash screen does before it opens the main screen.
 */
public final class AuthRepository {
    public final AuthApi authRepository;
    public final AccountApi profileRepository;

    public AuthRepository(AuthApi authRepository, AccountApi profileRepository) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        this.authRepository = authRepository;
        this.profileRepository = profileRepository;
    }

    /**
     * loadProfile() is called while execute builds the chain, but its Completable is subscribed
     * only after login completes. If login fails, the chain ends with that error and the profile
     * Completable is never subscribed.
     */
    public Completable execute(Params parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        return this.authRepository.login(parameters.getSchool(), parameters.getLogin(), parameters.getPassword())
                .andThen(this.profileRepository.loadProfile());
    }

    public static final class Params {
        public final String school;
        public final String login;
        public final String password;

        /**
         * All three values must be non-null. Empty strings pass and go to login unchanged.
         */
        public Params(String school, String login, String password) {
            Intrinsics.checkNotNullParameter(school, "school");
            Intrinsics.checkNotNullParameter(login, "login");
            Intrinsics.checkNotNullParameter(password, "password");
            this.school = school;
            this.login = login;
            this.password = password;
        }

        public final String getSchool() {
            return this.school;
        }

        public final String getLogin() {
            return this.login;
        }

        public final String getPassword() {
            return this.password;
        }
    }
}
