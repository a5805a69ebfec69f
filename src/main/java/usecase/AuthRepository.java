package usecase;

import app.remote.AuthApi;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

/**
 * The authorize-user use case of the sign-in screen: signs in with school, login and password
 * through the auth repository (app/data/AuthRepositoryImpl.login).
 */
public final class AuthRepository {
    public final AuthApi authRepository;

    public AuthRepository(AuthApi authRepository) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        this.authRepository = authRepository;
    }

    public Completable execute(Params parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        return this.authRepository.login(parameters.getSchool(), parameters.getLogin(), parameters.getPassword());
    }

    public static final class Params {
        public final String school;
        public final String login;
        public final String password;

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
