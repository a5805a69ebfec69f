/*
 * Injector for ExtraMenuSectionFragment, with a nested Builder acting as the factory that creates
 * it.
 */
package app.di.main;

import dagger.android.AndroidInjector;

import extramenu.ExtraMenuSectionFragment;

public interface ContentSubcomponent extends AndroidInjector<ExtraMenuSectionFragment> {

    public interface Builder extends AndroidInjector.Factory<ExtraMenuSectionFragment> {
    }
}
