/*
 * Injector for UpdatesFragment, with a nested Builder acting as the factory that creates it.
 */
package app.di.main;

import com.tornetra.client.feature.updates.view.UpdatesFragment;

import dagger.android.AndroidInjector;

public interface UpdatesSubcomponent extends AndroidInjector<UpdatesFragment> {

    public interface Builder extends AndroidInjector.Factory<UpdatesFragment> {
    }
}
