/*
 * Injector for MessagesFragment, with a nested Builder acting as the factory that creates it.
 */
package app.di.main;

import com.tornetra.client.feature.messages.view.MessagesFragment;

import dagger.android.AndroidInjector;

public interface MessagesSubcomponent extends AndroidInjector<MessagesFragment> {

    public interface Builder extends AndroidInjector.Factory<MessagesFragment> {
    }
}
