/*
 * Turns the account's vendor id into a school web address by fetching the id and placing it
 * between a fixed scheme prefix and a fixed host suffix. The empty Params type only fills the base
 * class's input type.
 */
package app.profile;

import io.reactivex.Single;

import app.remote.AccountApi;

import app.usecase.UseCase2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SchoolUrlUseCase extends UseCase2<SchoolUrlUseCase.Params, String> {
    public final AccountApi profileRepository;

    static {
        // The companion instance is created but not kept.
        new Companion(null);
    }

    public SchoolUrlUseCase(AccountApi profileRepository) {
        Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
        this.profileRepository = profileRepository;
    }

    public static final String toSchoolUrl(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Plain concatenation: the id is inserted as is, with no escaping, so its characters pass
        // straight into the host part.
        return "https://" + it + ".schoolportal.example";
    }

    @Override
    public Single<String> execute(Params parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        // A failure of getVendorId reaches the subscriber unchanged, since the map has no error
        // handling.
        Single<String> single = this.profileRepository.getVendorId().map(it -> toSchoolUrl(it));
        Intrinsics.checkNotNullExpressionValue(single, "profileRepository.getVen\u2026.map { START + it + END }");
        return single;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final class Params {
    }
}
