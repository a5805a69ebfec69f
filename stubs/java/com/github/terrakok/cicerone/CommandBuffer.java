// Stand-in for the navigation library com.github.terrakok:cicerone, which is not served here.
// Written from the app's callers (app/navigation/screens/*, the presenters, BaseActivity), not from
// the library's source; only what the app calls, and what that needs, is here.
package com.github.terrakok.cicerone;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * The router's {@link NavigatorHolder}: hands command batches to the attached navigator, or keeps
 * them until a navigator is attached. Batches are applied on the main thread; one sent from
 * another thread is posted there.
 */
final class CommandBuffer implements NavigatorHolder {
    private final Queue<Command[]> pending = new ArrayDeque<>();
    private Navigator navigator;
    private Handler mainHandler;

    @Override
    public void setNavigator(Navigator navigator) {
        onMainThread(() -> {
            this.navigator = navigator;
            while (this.navigator != null && !pending.isEmpty()) {
                this.navigator.applyCommands(pending.poll());
            }
        });
    }

    @Override
    public void removeNavigator() {
        onMainThread(() -> this.navigator = null);
    }

    void executeCommands(Command[] commands) {
        onMainThread(() -> {
            if (navigator != null) {
                navigator.applyCommands(commands);
            } else {
                pending.add(commands);
            }
        });
    }

    private void onMainThread(Runnable action) {
        Looper main = Looper.getMainLooper();
        if (main == null || main == Looper.myLooper()) {
            action.run();
            return;
        }
        synchronized (this) {
            if (mainHandler == null) {
                mainHandler = new Handler(main);
            }
        }
        mainHandler.post(action);
    }
}
