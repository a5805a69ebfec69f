/*
 * Turns navigation screens into intents for the authorization, main, message detail and
 * announcement detail activities. Where the target needs them, it copies the screen's ids into
 * intent extras. Each returned intent starts its activity in a new task and clears the existing
 * one, and no fragments are produced here.
 */
package app.navigation;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tornetra.client.feature.announcementInfo.view.AnnouncementInfoActivity;
import com.tornetra.client.feature.authorization.view.AuthorizationActivity;
import com.tornetra.client.feature.main.view.MainActivity;
import com.tornetra.client.feature.messageinfo.view.MessageInfoActivity;

import com.github.terrakok.cicerone.Screen;
import app.navigation.screens.AnnouncementInfoScreen;
import app.navigation.screens.AuthorizationScreen;
import app.navigation.screens.BaseNavigator;
import app.navigation.screens.MainScreen;
import app.navigation.screens.MessageInfoScreen;
import app.navigation.screens.NoArgScreenT;

public final class ScreenNavigator extends BaseNavigator {

    public ScreenNavigator(FragmentActivity activity, int container) {
        super(activity, container);
    }

    @Override
    public Intent createIntent(Screen screen) {
        // Stays null for a screen type that nothing below matches, and in that case createIntent
        // returns null.
        Intent intent = null;
        if (screen instanceof AuthorizationScreen) {
            intent = new Intent(getActivity(), AuthorizationActivity.class);
        } else if (screen instanceof MainScreen) {
            intent = new Intent(getActivity(), MainActivity.class);
        } else if (screen instanceof MessageInfoScreen) {
            intent = new Intent(getActivity(), MessageInfoActivity.class);
            final MessageInfoScreen messageScreen = (MessageInfoScreen) screen;
            intent.putExtra("BUNDLE_MESSAGE_ID", messageScreen.getMessageId());
            intent.putExtra("BUNDLE_MESSAGE_FOLDER_TYPE", messageScreen.getMessageFolderType());
        } else if (screen instanceof AnnouncementInfoScreen) {
            intent = new Intent(getActivity(), AnnouncementInfoActivity.class);
            final AnnouncementInfoScreen messageScreen = (AnnouncementInfoScreen) screen;
            intent.putExtra("BUNDLE_ANNOUNCEMENT_ID", messageScreen.getAnnouncementId());
        }
        // This check runs after the chain rather than inside it, so a NoArgScreenT opens
        // MainActivity with FLAG_TO_UPDATES even if an earlier branch already built another
        // intent.
        if (screen instanceof NoArgScreenT) {
            intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("FLAG_TO_UPDATES", true);
        }

        // FLAG_ACTIVITY_NEW_TASK together with FLAG_ACTIVITY_CLEAR_TASK finishes the activities in
        // the target's task before starting it, so the back stack holds only the new screen.
        return intent == null ? null : intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Override
    public Fragment createFragment(Screen screen) {
        return null;
    }
}
