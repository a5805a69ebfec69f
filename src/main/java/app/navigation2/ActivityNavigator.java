/*
 * Turns start-up screens into activity intents. The main screen launches MainActivity as the root
 * of a fresh task, while the schools and SolreTix screens open their activities on top of the
 * current one. Other screens give a null intent, and createFragment returns null for all screens,
 * so only these three screens produce anything here.
 */
package app.navigation2;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.navigation.screens.BaseNavigator;
import app.navigation.screens.SolreTixScreen;
import app.navigation.screens.MainScreen;
import app.navigation.screens.SchoolsScreen;

import com.tornetra.client.feature.solretix.view.SolreTixActivity;
import com.tornetra.client.feature.main.view.MainActivity;
import com.tornetra.client.feature.schools.view.SchoolsActivity;

import kotlin.jvm.internal.Intrinsics;

import com.github.terrakok.cicerone.Screen;

public final class ActivityNavigator extends BaseNavigator {

    public ActivityNavigator(FragmentActivity activity, int containerId) {
        super(activity, containerId);
        // The null check runs after super has already received the activity.
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public Intent createIntent(Screen screen) {
        Intent intent;
        Intrinsics.checkNotNullParameter(screen, "screen");
        if (screen instanceof MainScreen) {
            intent = new Intent(getActivity(), MainActivity.class);
            // Clears the current task so that Back from MainActivity does not lead to earlier
            // screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else if (screen instanceof SchoolsScreen) {
            intent = new Intent(getActivity(), SchoolsActivity.class);
        } else if (screen instanceof SolreTixScreen) {
            intent = new Intent(getActivity(), SolreTixActivity.class);
        } else {
            intent = null;
        }
        return intent;
    }

    @Override
    public Fragment createFragment(Screen screen) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        return null;
    }
}
