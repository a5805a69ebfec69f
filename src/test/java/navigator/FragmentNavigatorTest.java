/*
 * Checks that FragmentNavigator starts an activity for each screen backed by one. A Replace to the
 * authorization screen and a Forward to a message screen are applied in one batch, each starts its
 * own activity, and the message id travels as an intent extra.
 */
package navigator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.navigation.screens.AuthorizationScreen;
import app.navigation.screens.MessageInfoScreen;

import com.github.terrakok.cicerone.Command;
import com.github.terrakok.cicerone.Forward;
import com.github.terrakok.cicerone.Replace;
import com.tornetra.client.feature.authorization.view.AuthorizationActivity;
import com.tornetra.client.feature.messageinfo.view.MessageInfoActivity;

import messages.MessageFolderType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.tornetra.pridnestrovie.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FragmentNavigatorTest {

    @Test
    public void activityScreensStartTheirIntent() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A plain FragmentActivity hosts the navigator, with the app's main fragment container id.
        FragmentNavigator navigator = new FragmentNavigator(activity, R.id.mainFragmentsContainer);

        // Both commands go in one array and are applied in order, so the Replace intent is started
        // first.
        navigator.applyCommands(new Command[]{
                new Replace(AuthorizationScreen.INSTANCE),
                new Forward(new MessageInfoScreen("42", MessageFolderType.INCOME))});

        // Most recent first.
        Intent message = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageInfoActivity.class.getName(), message.getComponent().getClassName());
        // The screen's message id "42" arrives under BUNDLE_MESSAGE_ID.
        assertEquals("42", message.getStringExtra("BUNDLE_MESSAGE_ID"));
        Intent signIn = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthorizationActivity.class.getName(), signIn.getComponent().getClassName());
    }
}
