/*
 * Injector for MarksFragment, with a nested Builder acting as the factory that creates it.
 */
package app.di.main;

import com.tornetra.client.feature.marks.view.MarksFragment;

import dagger.android.AndroidInjector;

public interface MarksSubcomponent extends AndroidInjector<MarksFragment> {

    public interface Builder extends AndroidInjector.Factory<MarksFragment> {
    }
}
