package auth;

import app.remote.AccountApi;
import app.remote.DeviceApi;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Web sign-in: completes when the given page URL carries a session (token, vendor and login) and it
 * has been stored and the profile loaded; fails for any other URL.
 */
public final class AuthorizeUseByGosUseCase {
    public final DeviceApi authRepository;
    public final AccountApi profileRepository;

    public AuthorizeUseByGosUseCase(DeviceApi authRepository, AccountApi profileRepository) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        this.authRepository = authRepository;
        this.profileRepository = profileRepository;
    }

    public Completable execute(AuthorizeRequest parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        // The Completable from loadProfile is built at once, but andThen subscribes to it only
        // after authByUrl completes. A failed sign-in therefore never loads the profile, and
        // either failure fails the whole chain.
        return this.authRepository.authByUrl(parameters.getUrl()).andThen(this.profileRepository.loadProfile());
    }

    public static final class AuthorizeRequest {
        public final String url;

        public AuthorizeRequest(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
        }

        public final String getUrl() {
            return this.url;
        }
    }
}
