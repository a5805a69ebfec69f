/*
 * Injector for AboutAppDialog, with a nested Builder acting as the factory that creates it.
 */
package app.di.main;

import ui.about.AboutAppDialog;

import dagger.android.AndroidInjector;

public interface MainFragmentSubcomponent extends AndroidInjector<AboutAppDialog> {

    public interface Builder extends AndroidInjector.Factory<AboutAppDialog> {
    }
}
