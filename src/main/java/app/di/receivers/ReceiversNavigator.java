/*
 * Maps navigation screens to intents for leaving ReceiversActivity. A message or announcement
 * screen opens its detail activity with the item's id in the extras. The updates screen restarts
 * MainActivity in a fresh task, flagged to show updates. Any other screen yields a null intent,
 * and no screen yields a fragment.
 */
package app.di.receivers;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.navigation.screens.AnnouncementInfoScreen;
import app.navigation.screens.BaseNavigator;
import app.navigation.screens.MessageInfoScreen;
import app.navigation.screens.UpdatesScreen;

import com.tornetra.client.feature.announcementInfo.view.AnnouncementInfoActivity;
import com.tornetra.client.feature.main.view.MainActivity;
import com.tornetra.client.feature.messageinfo.view.MessageInfoActivity;
import com.tornetra.client.feature.receivers.view.ReceiversActivity;

import kotlin.jvm.internal.Intrinsics;

import com.github.terrakok.cicerone.Screen;

public final class ReceiversNavigator extends BaseNavigator {

    public final ReceiversActivity activity;

    public ReceiversNavigator(ReceiversActivity activity) {
        // Passes 0 in the place where ActivityNavigator passes a container id.
        super(activity, 0);

        this.activity = activity;
    }

    @Override
    public Intent createIntent(Screen screen) {
        Intent intent;
        Intrinsics.checkNotNullParameter(screen, "screen");
        if (screen instanceof MessageInfoScreen) {
            intent = new Intent(activity, MessageInfoActivity.class);
            MessageInfoScreen messageScreen = (MessageInfoScreen) screen;
            // These key strings are the contract with the detail activity, so change them on both
            // sides together. Both the message id and its folder type are sent.
            intent.putExtra("BUNDLE_MESSAGE_ID", messageScreen.getMessageId());
            intent.putExtra("BUNDLE_MESSAGE_FOLDER_TYPE", messageScreen.getMessageFolderType());
        } else if (screen instanceof AnnouncementInfoScreen) {
            intent = new Intent(activity, AnnouncementInfoActivity.class);
            intent.putExtra("BUNDLE_ANNOUNCEMENT_ID", ((AnnouncementInfoScreen) screen).getAnnouncementId());
        } else if (screen instanceof UpdatesScreen) {
            intent = new Intent(activity, MainActivity.class);
            // A boolean extra set to true so MainActivity can tell it was opened to show updates.
            intent.putExtra("FLAG_TO_UPDATES", true);
            // NEW_TASK together with CLEAR_TASK clears the current task, including this activity,
            // so MainActivity becomes the root of a new task and Back does not return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            // Every other Screen type falls through to a null intent.
            intent = null;
        }
        return intent;
    }

    @Override
    public Fragment createFragment(Screen screen) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        // Always null, whatever the screen, so this navigator never supplies a fragment.
        return null;
    }
}
