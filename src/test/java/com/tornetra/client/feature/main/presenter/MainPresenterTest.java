/*
 * Unit tests of MainPresenter built through MainPresenterFixture: choosing the same section twice,
 * and an unread-count sync that fails. Robolectric supplies the Application whose
 * SharedPreferences the fixture uses, and @Config gives it the plain Application class.
 */
package com.tornetra.client.feature.main.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.diary.entity.NotificationType;
import app.navigation.screens.GradesScreen;
import app.ui.sections.BadgeSection;

import com.github.terrakok.cicerone.Forward;

import io.reactivex.Completable;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainPresenterTest {

    @Test
    public void sameSectionTwiceNavigatesOnce() {
        MainPresenterFixture f = new MainPresenterFixture(Completable.complete());
        f.presenter.attachView(f.view);

        f.presenter.selectItem(BadgeSection.GradesSection.INSTANCE);
        f.presenter.selectItem(BadgeSection.GradesSection.INSTANCE);

        // The second choice of the already shown section adds no router command but still closes
        // the drawer, giving 1 command, 2 closeDrawer calls and 1 updateSelection call.
        assertEquals(1, f.commands.size());
        assertEquals(GradesScreen.instance, ((Forward) f.commands.get(0)).getScreen());
        assertEquals(2, f.calls("closeDrawer").size());
        assertEquals(1, f.calls("updateSelection").size());
        // (old, new): nothing was selected before.
        assertEquals(Arrays.asList(null, BadgeSection.GradesSection.INSTANCE), f.calls("updateSelection").get(0).args);
    }

    @Test
    public void countErrorIgnored() {
        MainPresenterFixture f = new MainPresenterFixture(Completable.error(new IOException("offline")));
        // The count is stored before attach, so it should still reach the view when the sync
        // fails.
        f.notifications.setNotificationCount(NotificationType.ANNOUNCEMENT, 2);

        f.presenter.attachView(f.view);

        // A failed sync must produce neither an error screen nor a message.
        assertTrue(f.calls("handleError").isEmpty());
        assertTrue(f.calls("showMessage").isEmpty());
        // The list of calls is the failure message; anyMatch allows the count to be shown with
        // other values as well.
        assertTrue(f.calls("showNotificationCount").toString(),
                f.calls("showNotificationCount").stream().anyMatch(c -> c.args.equals(Arrays.asList(NotificationType.ANNOUNCEMENT, 2))));
        assertEquals(Arrays.asList("Петрова Анна Сергеевна"), f.calls("showUserName").get(0).args);
    }
}
