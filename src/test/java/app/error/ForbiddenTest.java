package app.error;

import static org.junit.Assert.assertFalse;

import android.content.Intent;

import app.data.LogoutRepositoryImpl;
import app.diary.entity.AuthEntity;
import app.resources.ViewIds;
import app.session.LogoutImpl;

import auth.storage.AuthStorage;

import com.tornetra.client.feature.authorization.view.AuthorizationActivity;
import com.tornetra.client.feature.main.view.MainActivity;
import com.tornetra.client.feature.splash.view.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.Launch;
import testutil.SchoolServerRule;
import testutil.Sessions;

/**
 * A 403 from the server on any call ends the session: here the final grades load of the main screen
 * with a revoked token. The screen restarts the app, and the launch finds no session and opens the
 * sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ForbiddenTest {
    @Rule
    public final SchoolServerRule server = new SchoolServerRule();

    /**
     * Skips intents started for other screens until one targets the given activity.
     */
    private static Intent next(Class<?> activity) {
        while (true) {
            Intent intent = Launch.nextStarted();
            if (intent.getComponent().getClassName().equals(activity.getName())) return intent;
        }
    }

    @Test
    public void any403EndsSession() {
        Sessions.store(server.server(), "school1", "petrov", "student1");
        Launch.splash(null);
        Launch.pressDialogOk();
        MainActivity main = (MainActivity) Launch.followNext();
        // This is the storage the running app reads its session from, reached through the
        // presenter's logout chain. Replacing its token here makes the next call answer 403.
        AuthStorage session = ((LogoutImpl) ((LogoutRepositoryImpl) main.getPresenter().logoutUseCase.logoutRepository)
                .dataCleaner).sessionStorage;
        session.setAuthEntity(new AuthEntity("revoked", "student1"));

        // Opening final grades triggers the request that is refused.
        main.findViewById(ViewIds.layoutFinalGrades).performClick();

        // The restart goes through the splash screen first, and only then to sign-in.
        Launch.start(next(SplashActivity.class));
        Launch.pressDialogOk();
        Launch.start(next(AuthorizationActivity.class));
        // The stored session is removed, not just the screen changed.
        assertFalse(session.hasAuthEntity());
    }
}
