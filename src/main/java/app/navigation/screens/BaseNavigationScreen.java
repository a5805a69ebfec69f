/*
 * Base for fragment screens; the key is the subclass's simple name, which BaseNavigator uses as
 * the back-stack name.
 */
package app.navigation.screens;

import com.github.terrakok.cicerone.androidx.FragmentScreen;

public abstract class BaseNavigationScreen implements FragmentScreen {
    public BaseNavigationScreen() {
    }

    @Override
    public String getScreenKey() {
        String s = getClass().getSimpleName();
        return s;
    }
}
