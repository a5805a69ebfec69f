// Stand-in for the navigation library com.github.terrakok:cicerone, which is not served here.
// Written from the app's callers (app/navigation/screens/*, the presenters, BaseActivity), not from
// the library's source; only what the app calls, and what that needs, is here.
package com.github.terrakok.cicerone;

import java.util.HashMap;
import java.util.Map;

/**
 * High-level navigation calls for presenters. Each call becomes one batch of commands that goes
 * to the navigator currently attached to {@link #getNavigatorHolder()}, or waits there until one
 * is attached. Subclass it (the app's EmptyRoute does) or use it as it is.
 */
public class Router {
    private final CommandBuffer commandBuffer = new CommandBuffer();
    private final Map<String, ResultListener> resultListeners = new HashMap<>();

    public Router() {
    }

    /** The holder an activity attaches its navigator to (setNavigator on resume, removeNavigator on pause). */
    public NavigatorHolder getNavigatorHolder() {
        return commandBuffer;
    }

    /** Opens {@code screen} on top of the current one. */
    public void navigateTo(Screen screen) {
        executeCommands(new Forward(screen));
    }

    /** Closes every stacked screen and puts {@code screen} in place of the root. */
    public void newRootScreen(Screen screen) {
        executeCommands(new BackTo(null), new Replace(screen));
    }

    /** Puts {@code screen} in place of the current one. */
    public void replaceScreen(Screen screen) {
        executeCommands(new Replace(screen));
    }

    /** Returns to {@code screen} if it is in the stack, else to the root; null means the root. */
    public void backTo(Screen screen) {
        executeCommands(new BackTo(screen));
    }

    /** Closes every stacked screen and then the root (the activity itself). */
    public void finishChain() {
        executeCommands(new BackTo(null), new Back());
    }

    /** Closes the current screen. */
    public void exit() {
        executeCommands(new Back());
    }

    /**
     * Registers {@code listener} for the next result sent under {@code key}, replacing any listener
     * already registered under it. The listener is called once, then forgotten.
     */
    public ResultListenerHandler setResultListener(final String key, final ResultListener listener) {
        if (key == null || listener == null) {
            throw new NullPointerException("key and listener must not be null");
        }
        synchronized (resultListeners) {
            resultListeners.put(key, listener);
        }
        return () -> {
            synchronized (resultListeners) {
                if (resultListeners.get(key) == listener) {
                    resultListeners.remove(key);
                }
            }
        };
    }

    /**
     * Hands {@code data} to the listener registered under {@code key}, if any, and unregisters it.
     * Without a listener the result is dropped.
     */
    public void sendResult(String key, Object data) {
        ResultListener listener;
        synchronized (resultListeners) {
            listener = resultListeners.remove(key);
        }
        if (listener != null) {
            listener.onResult(data);
        }
    }

    /** Sends one batch of commands to the navigator holder. */
    protected void executeCommands(Command... commands) {
        commandBuffer.executeCommands(commands);
    }
}
