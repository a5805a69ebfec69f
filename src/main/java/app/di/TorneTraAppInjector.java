package app.di;

import com.tornetra.client.app.TorneTraApp;

import dagger.android.AndroidInjector;

/**
 * Injects an TorneTraApp through dagger.android; the Builder is the factory that creates the injector
 * for a given TorneTraApp instance.
 */
public interface TorneTraAppInjector extends AndroidInjector<TorneTraApp> {

    abstract class Builder implements AndroidInjector.Factory<TorneTraApp> {
    }
}
