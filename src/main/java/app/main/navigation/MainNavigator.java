/*
 * Turns Cicerone screens into Android intents for the base navigator. A MainScreen opens
 * MainActivity in a fresh task, and any other screen gets a null intent.
 */
package app.main.navigation;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.github.terrakok.cicerone.Screen;
import app.navigation.screens.BaseNavigator;
import app.navigation.screens.MainScreen;

import com.tornetra.client.feature.main.view.MainActivity;

public final class MainNavigator extends BaseNavigator {
    public MainNavigator(FragmentActivity activity, int screenContainerId) {
        super(activity, screenContainerId);
    }

    @Override
    public Intent createIntent(Screen screen) {
        Intent intent = null;
        if (screen instanceof MainScreen) {
            intent = new Intent(getActivity(), MainActivity.class);
            int flag1 = Intent.FLAG_ACTIVITY_NEW_TASK;
            int flag2 = Intent.FLAG_ACTIVITY_CLEAR_TASK;
            // NEW_TASK combined with CLEAR_TASK finishes every activity in the current task before
            // MainActivity starts, so Back cannot return to the screens left behind.
            intent.addFlags(flag1 | flag2);
        }
        return intent;
    }

    // This navigator only opens activities, never fragments.
    @Override
    public Fragment createFragment(Screen screen) {
        return null;
    }
}
