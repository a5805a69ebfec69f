// Stand-in for the navigation library com.github.terrakok:cicerone (its androidx part), which is
// not served here. Written from the app's callers (app/navigation/screens/BaseNavigator and the
// screens), not from the library's source; only what the app calls, and what that needs, is here.
package com.github.terrakok.cicerone.androidx;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.github.terrakok.cicerone.Back;
import com.github.terrakok.cicerone.BackTo;
import com.github.terrakok.cicerone.Command;
import com.github.terrakok.cicerone.Forward;
import com.github.terrakok.cicerone.Navigator;
import com.github.terrakok.cicerone.Replace;
import com.github.terrakok.cicerone.Screen;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies commands to a {@link FragmentActivity}: activity screens are started with their intent,
 * fragment screens replace the fragment in the container {@code containerId} and are recorded on
 * the fragment back stack under their screen key. {@link #getLocalStackCopy()} mirrors that back
 * stack (one key per entry, oldest first); it is rebuilt from the fragment manager at the start of
 * every batch, and subclasses that commit their own transactions keep it in step.
 */
public class AppNavigator implements Navigator {
    private final FragmentActivity activity;
    private final int containerId;
    private final FragmentManager fragmentManager;
    private final List<String> localStackCopy = new ArrayList<>();

    public AppNavigator(FragmentActivity activity, int containerId) {
        this(activity, containerId, activity.getSupportFragmentManager());
    }

    public AppNavigator(FragmentActivity activity, int containerId, FragmentManager fragmentManager) {
        if (activity == null || fragmentManager == null) {
            throw new NullPointerException("activity and fragmentManager must not be null");
        }
        this.activity = activity;
        this.containerId = containerId;
        this.fragmentManager = fragmentManager;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public int getContainerId() {
        return containerId;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    /** The navigator's own (mutable) record of the fragment back stack keys, oldest first. */
    public List<String> getLocalStackCopy() {
        return localStackCopy;
    }

    @Override
    public void applyCommands(Command[] commands) {
        fragmentManager.executePendingTransactions();
        copyStackToLocal();
        for (Command command : commands) {
            applyCommand(command);
        }
    }

    private void copyStackToLocal() {
        localStackCopy.clear();
        int count = fragmentManager.getBackStackEntryCount();
        for (int i = 0; i < count; i++) {
            localStackCopy.add(fragmentManager.getBackStackEntryAt(i).getName());
        }
    }

    public void applyCommand(Command command) {
        if (command instanceof Forward) {
            forward((Forward) command);
        } else if (command instanceof Replace) {
            replace((Replace) command);
        } else if (command instanceof BackTo) {
            backTo((BackTo) command);
        } else if (command instanceof Back) {
            back();
        } else {
            throw new IllegalArgumentException("Unknown command: " + command);
        }
    }

    /** Starts an activity screen, or adds a fragment screen on top of the back stack. */
    public void forward(Forward command) {
        Screen screen = command.getScreen();
        if (screen instanceof ActivityScreen) {
            startActivityScreen((ActivityScreen) screen);
        } else if (screen instanceof FragmentScreen) {
            commitFragmentScreen((FragmentScreen) screen, true);
        } else {
            throw unsupported(screen);
        }
    }

    /**
     * Puts a screen in place of the current one: an activity screen starts its activity and
     * finishes this one; a fragment screen takes the top back stack entry's place (or the
     * container's content, with no back stack entry, when the stack is empty).
     */
    public void replace(Replace command) {
        Screen screen = command.getScreen();
        if (screen instanceof ActivityScreen) {
            if (startActivityScreen((ActivityScreen) screen)) {
                activity.finish();
            }
        } else if (screen instanceof FragmentScreen) {
            if (!localStackCopy.isEmpty()) {
                fragmentManager.popBackStack();
                localStackCopy.remove(localStackCopy.size() - 1);
                commitFragmentScreen((FragmentScreen) screen, true);
            } else {
                commitFragmentScreen((FragmentScreen) screen, false);
            }
        } else {
            throw unsupported(screen);
        }
    }

    /** Pops the top fragment, or leaves the activity when no fragment is stacked. */
    public void back() {
        if (!localStackCopy.isEmpty()) {
            fragmentManager.popBackStack();
            localStackCopy.remove(localStackCopy.size() - 1);
        } else {
            activityBack();
        }
    }

    /**
     * Pops fragments down to the entry of the command's screen; a null screen, or one not in the
     * stack, pops every entry.
     */
    public void backTo(BackTo command) {
        Screen screen = command.getScreen();
        if (screen == null) {
            backToRoot();
            return;
        }
        int index = localStackCopy.lastIndexOf(screen.getScreenKey());
        if (index < 0) {
            backToRoot();
            return;
        }
        if (index == localStackCopy.size() - 1) {
            return;
        }
        while (localStackCopy.size() > index + 1) {
            localStackCopy.remove(localStackCopy.size() - 1);
        }
        // Pops every entry above the topmost one recorded under this key.
        fragmentManager.popBackStack(screen.getScreenKey(), 0);
    }

    private void backToRoot() {
        if (!localStackCopy.isEmpty() || fragmentManager.getBackStackEntryCount() > 0) {
            // A null name with the inclusive flag pops the whole back stack.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        localStackCopy.clear();
    }

    /** Starts the screen's activity; returns false when no installed activity handles its intent. */
    private boolean startActivityScreen(ActivityScreen screen) {
        Intent intent = screen.createIntent(activity);
        if (intent == null) {
            throw new IllegalStateException("Screen " + screen.getScreenKey() + " created no intent");
        }
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
            return true;
        }
        unexistingActivity(screen, intent);
        return false;
    }

    private void commitFragmentScreen(FragmentScreen screen, boolean addToBackStack) {
        Fragment next = screen.createFragment(fragmentManager.getFragmentFactory());
        if (next == null) {
            throw new IllegalStateException("Screen " + screen.getScreenKey() + " created no fragment");
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setReorderingAllowed(true);
        setupFragmentTransaction(screen, transaction, fragmentManager.findFragmentById(containerId), next);
        transaction.replace(containerId, next, screen.getScreenKey());
        if (addToBackStack) {
            transaction.addToBackStack(screen.getScreenKey());
            localStackCopy.add(screen.getScreenKey());
        }
        transaction.commit();
    }

    private static IllegalArgumentException unsupported(Screen screen) {
        return new IllegalArgumentException("Not an activity or fragment screen: " + screen);
    }

    /** Called when leaving the root: finishes the activity. */
    protected void activityBack() {
        activity.finish();
    }

    /** Hook to set animations or shared elements on a fragment transaction before it is committed. */
    protected void setupFragmentTransaction(FragmentScreen screen, FragmentTransaction fragmentTransaction,
            Fragment currentFragment, Fragment nextFragment) {
    }

    /** Called instead of starting an activity screen whose intent no installed activity handles. */
    protected void unexistingActivity(ActivityScreen screen, Intent activityIntent) {
    }
}
