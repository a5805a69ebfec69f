/*
 * Base for activity screens; the key is the runtime subclass's simple name, e.g. MainScreen.
 */
package app.navigation.screens;

import com.github.terrakok.cicerone.androidx.ActivityScreen;

public abstract class BaseNamedScreen implements ActivityScreen {
    public BaseNamedScreen() {
    }

    @Override
    public String getScreenKey() {
        String s = getClass().getSimpleName();
        return s;
    }
}
