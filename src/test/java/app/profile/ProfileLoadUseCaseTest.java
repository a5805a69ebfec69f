/*
 * Checks that loading a profile still yields it when the extra menu or the periods fail to load.
 * useCase builds fakes: the account API always returns PROFILE and answers the menu request only
 * for id 1001. The teacher API returns the given periods Completable.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.diary.entity.ExtraItemsMenu;
import app.diary.entity.ExtraSectionItemEntity;
import app.diary.entity.ProfileEntity;
import app.remote.AccountApi;
import app.remote.TeacherApi;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.IOException;
import java.util.Collections;

import org.junit.Test;

import testutil.Fakes;

public class ProfileLoadUseCaseTest {

    /**
     * The profile id 1001 is the one the menu fake expects.
     */
    private static final ProfileEntity PROFILE = new ProfileEntity("1001", "Петрова Анна Сергеевна", "Петрова", "Анна",
            "Сергеевна", null, "female", 38, null, null, "school1", null);

    @Test
    public void menuOrPeriodsFailureKeepsProfile() {
        ProfileEntity noMenu = useCase(Single.error(new IOException("menu")), Completable.complete())
                .execute(new ProfileLoadUseCase.Params()).blockingGet();
        // Equal to PROFILE, with a null menu: the menu error was dropped and the profile kept.
        assertEquals(PROFILE, noMenu);
        assertNull(noMenu.getExtraItemsMenu());

        ExtraItemsMenu menu = new ExtraItemsMenu(Collections.singletonList(
                new ExtraSectionItemEntity("library", "http://127.0.0.1:8080/pages/library", "Library", "library")));
        // The menu loads but the periods fail, and the profile still comes back with its name and
        // the menu.
        ProfileEntity noPeriods = useCase(Single.just(menu), Completable.error(new IOException("periods")))
                .execute(new ProfileLoadUseCase.Params()).blockingGet();
        assertEquals("Петрова Анна Сергеевна", noPeriods.getFullName());
        assertEquals(menu, noPeriods.getExtraItemsMenu());
    }

    private static ProfileLoadUseCase useCase(Single<ExtraItemsMenu> menu, Completable periods) {
        AccountApi accounts = Fakes.of(AccountApi.class, null,
                "getProfileEntity", a -> Single.just(PROFILE),
                "getExtraMenuItems", a -> "1001".equals(a[0]) ? menu : Single.error(new AssertionError(a[0])));
        TeacherApi teacher = Fakes.of(TeacherApi.class, null, "loadPeriods", a -> periods);
        return new ProfileLoadUseCase(accounts, teacher);
    }
}
