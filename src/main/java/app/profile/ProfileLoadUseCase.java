/*
 * Loads the account profile and passes it through two steps in order: first the extra menu fetched
 * for the profile's id is attached, then the periods are loaded before the profile is emitted.
 * Each step falls back to the profile it received when its own call fails, so only a failed
 * profile request reaches the subscriber as an error. Two of the static helpers take the use case
 * explicitly to reach its repositories, and the rest build the value each lambda returns.
 */
package app.profile;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import app.diary.entity.ExtraItemsMenu;
import app.diary.entity.ProfileEntity;

import app.remote.AccountApi;
import app.remote.TeacherApi;

import app.usecase.UseCase2;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileLoadUseCase extends UseCase2<ProfileLoadUseCase.Params, ProfileEntity> {
    /**
     * Source of the profile itself and of the extra menu for a profile id.
     */
    public final AccountApi profileRepository;

    /**
     * Used only to load the periods in the last step.
     */
    public final TeacherApi periodsRepository;

    public ProfileLoadUseCase(AccountApi profileRepository, TeacherApi periodsRepository) {
        Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
        Intrinsics.checkNotNullParameter(periodsRepository, "periodsRepository");
        this.profileRepository = profileRepository;
        this.periodsRepository = periodsRepository;
    }

    @Override
    public Single<ProfileEntity> execute(Params parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        // The second flatMap waits for the first, so periods are loaded only after the menu step
        // has produced its profile.
        Single<ProfileEntity> single = this.profileRepository.getProfileEntity()
                .flatMap(profile -> fetchProfileAndPeriods(this, profile))
                .flatMap(profile -> savePeriods(this, profile));
        Intrinsics.checkNotNullExpressionValue(single, "profileRepository.getPro\u2026{ profile }\n            }");
        return single;
    }

    // Attaches the fetched extra menu to the profile; on failure the profile is passed on unchanged.
    public static final SingleSource<ProfileEntity> fetchProfileAndPeriods(ProfileLoadUseCase profileLoadUseCase, final ProfileEntity profile) {
        Intrinsics.checkNotNullParameter(profileLoadUseCase, "this$0");
        Intrinsics.checkNotNullParameter(profile, "profile");
        return profileLoadUseCase.profileRepository.getExtraMenuItems(profile.getId())
                .map(extraItemsMenu -> withFetchedPeriods(profile, extraItemsMenu))
                .onErrorReturn(th -> fallbackToProfile(profile, th));
    }

    public static final ProfileEntity withFetchedPeriods(ProfileEntity profileEntity, ExtraItemsMenu extraItemsMenu) {
        Intrinsics.checkNotNullParameter(profileEntity, "$profile");
        Intrinsics.checkNotNullParameter(extraItemsMenu, "it");
        // Returns a copy with only the extra menu replaced; the mask marks the null arguments
        // before it as defaults, which keep the profile's current values.
        return ProfileEntity.copy$default(profileEntity, null, null, null, null, null, null, null, null, null, null, null, extraItemsMenu, 2047, null);
    }

    public static final ProfileEntity fallbackToProfile(ProfileEntity profileEntity, Throwable th) {
        Intrinsics.checkNotNullParameter(profileEntity, "$profile");
        Intrinsics.checkNotNullParameter(th, "it");
        // The error is swallowed, so the caller gets the profile without the extra menu rather
        // than a failure.
        return profileEntity;
    }

    // Loads the periods and then emits the profile; on failure the profile is passed on unchanged.
    public static final SingleSource<ProfileEntity> savePeriods(ProfileLoadUseCase profileLoadUseCase, final ProfileEntity profile) {
        Intrinsics.checkNotNullParameter(profileLoadUseCase, "this$0");
        Intrinsics.checkNotNullParameter(profile, "profile");
        return profileLoadUseCase.periodsRepository.loadPeriods()
                .toSingleDefault(profile)
                .onErrorReturn(th -> fallbackToProfileOnSave(profile, th));
    }

    public static final ProfileEntity fallbackToProfileOnSave(ProfileEntity profileEntity, Throwable th) {
        Intrinsics.checkNotNullParameter(profileEntity, "$profile");
        Intrinsics.checkNotNullParameter(th, "it");
        return profileEntity;
    }

    public static final class Params {
    }
}
