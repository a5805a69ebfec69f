/*
 * Routes each Forward or Replace command either to an activity launch or to a fragment transaction
 * in the container. resolveIntent picks the route: a non-null intent goes to startTarget,
 * otherwise a FragmentScreen gets its fragment from createFragment. Fragment transitions replace
 * the container content, let subclasses adjust the transaction in setupFragmentTransaction, and
 * keep getLocalStackCopy in step with the fragment back stack by screen key. Screens yielding
 * neither an intent nor a fragment are ignored.
 */
package app.navigation.screens;

import android.content.ComponentName;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.github.terrakok.cicerone.Forward;
import com.github.terrakok.cicerone.Replace;
import com.github.terrakok.cicerone.Screen;

import com.github.terrakok.cicerone.androidx.ActivityScreen;
import com.github.terrakok.cicerone.androidx.AppNavigator;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import kotlin.collections.CollectionsKt;

public abstract class BaseNavigator extends AppNavigator {
    public BaseNavigator(FragmentActivity activity, int containerId) {
        super(activity, containerId);
    }

    @Override
    public void forward(Forward command) {
        Intent intent = resolveIntent(command.getScreen());
        Screen addedScreen = command.getScreen();

        if (intent != null) {
            startTarget(addedScreen);
        } else {
            // A screen with no intent that is not a FragmentScreen falls through, and nothing
            // happens.
            if (addedScreen instanceof FragmentScreen) {
                Fragment targetFragment = createFragment(addedScreen);
                // A null fragment cancels the command before either stack changes.
                if (targetFragment == null) return;
                FragmentScreen fragmentScreen = (FragmentScreen) addedScreen;

                FragmentTransaction transaction = getFragmentManager().beginTransaction();

                // Read before replace, so setupFragmentTransaction receives the fragment that is
                // about to leave.
                Fragment currentFragment = getFragmentManager().findFragmentById(getContainerId());
                setupFragmentTransaction(fragmentScreen, transaction, currentFragment, targetFragment);

                transaction
                        .replace(getContainerId(), targetFragment)
                        .addToBackStack(fragmentScreen.getScreenKey())
                        .commit();
                // Added after commit under the same key given to addToBackStack, so the local copy
                // gains one entry per forward, mirroring the fragment back stack.
                getLocalStackCopy().add(fragmentScreen.getScreenKey());
            }
        }
    }

    @Override
    public void replace(Replace command) {
        Intent intent = resolveIntent(command.getScreen());
        Screen addedScreen = command.getScreen();

        if (intent != null) {
            startTarget(addedScreen);
        } else {
            if (addedScreen instanceof FragmentScreen) {
                Fragment targetFragment = createFragment(addedScreen);
                if (targetFragment == null) return;
                // For local stack [A, B], replacing with C pops B, removes its key, then pushes C,
                // leaving [A, C].
                if (getLocalStackCopy().size() > 0) {
                    // drop the current top entry before putting the new screen in its place
                    getFragmentManager().popBackStackImmediate();
                    CollectionsKt.removeLast(getLocalStackCopy());

                    FragmentTransaction transaction = getFragmentManager().beginTransaction();

                    // Looked up after the immediate pop, so this is the fragment under the removed
                    // top, A's in the example above.
                    Fragment currentFragment = getFragmentManager().findFragmentById(getContainerId());
                    setupFragmentTransaction(
                            ((FragmentScreen) command.getScreen()),
                            transaction,
                            currentFragment,
                            targetFragment
                    );

                    transaction
                            .replace(getContainerId(), targetFragment)
                            .addToBackStack(command.getScreen().getScreenKey())
                            .commit();
                    getLocalStackCopy().add(command.getScreen().getScreenKey());
                } else {
                    // Empty local stack: the container content is swapped with no back-stack
                    // entry, and the local stack stays empty.
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();

                    Fragment currentFragment = getFragmentManager().findFragmentById(getContainerId());
                    setupFragmentTransaction(
                            ((FragmentScreen) command.getScreen()),
                            transaction,
                            currentFragment,
                            targetFragment
                    );

                    transaction
                            .replace(getContainerId(), targetFragment)
                            .commit();
                }
            }
        }
    }

    /**
     * Starts the intent when an activity resolves it; otherwise an ActivityScreen with an intent
     * goes to AppNavigator's unexistingActivity hook, and any other screen is dropped silently.
     */
    public final void startTarget(Screen addedScreen) {
        Intent targetIntent = resolveIntent(addedScreen);

        ComponentName activityInfo = targetIntent == null ? null : targetIntent.resolveActivity(getActivity().getPackageManager());

        if (activityInfo != null) {
            getActivity().startActivity(targetIntent, null);
        } else if (addedScreen instanceof ActivityScreen && targetIntent != null) {
            // no activity can handle the intent
            unexistingActivity((ActivityScreen) addedScreen, targetIntent);
        }
    }

    public abstract Fragment createFragment(Screen addedScreen);

    /**
     * Subclass hook tried before the screen's own intent; null defers to the screen.
     */
    public abstract Intent createIntent(Screen addedScreen);

    // navigator's own intent first, then the one the activity screen builds itself
    public final Intent resolveIntent(Screen addedScreen) {
        // startTarget resolves through this method, so an intent found only through the
        // screen itself is started as well.
        Intent intent = createIntent(addedScreen);

        // Fragment screens get no fallback, so a null here sends them down the fragment path in
        // forward and replace.
        if (intent == null && addedScreen instanceof ActivityScreen) {
            intent = ((ActivityScreen) addedScreen).createIntent(getActivity());
        }

        return intent;
    }
}
