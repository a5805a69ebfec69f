/*
 * Navigator that maps only AuthorizationScreen to an activity launch and returns null for every
 * other screen and for every fragment request.
 */
package navigation;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tornetra.client.feature.authorization.view.AuthorizationActivity;

import com.github.terrakok.cicerone.Screen;

import app.navigation.screens.AuthorizationScreen;
import app.navigation.screens.BaseNavigator;

import kotlin.jvm.internal.Intrinsics;

public final class AuthorizationRouter extends BaseNavigator {
  public AuthorizationRouter(FragmentActivity activity, int containerId) {
    super(activity, containerId);
    Intrinsics.checkNotNullParameter(activity, "activity");

  }

  @Override
  public Intent createIntent(Screen screen) {
    Intrinsics.checkNotNullParameter(screen, "screen");
    if(screen instanceof AuthorizationScreen) {
      Intent baseIntent = new Intent(getActivity(), AuthorizationActivity.class);
      // CLEAR_TASK together with NEW_TASK clears the activities of the existing task and starts
      // AuthorizationActivity as the root of a new one, so Back cannot return to earlier screens.
      baseIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
      return baseIntent;
    }
    return null;
  }

  @Override
  public Fragment createFragment(Screen screen) {
    Intrinsics.checkNotNullParameter(screen, "screen");

    return null;
  }
}
