package app.di.marks;

import com.tornetra.client.feature.melleNex.view.MelleNexFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a MelleNexFragment. Its Builder is the AndroidInjector.Factory that creates this
 * injector.
 */
public interface MelleNexSubcomponent extends AndroidInjector<MelleNexFragment> {

    interface Builder extends AndroidInjector.Factory<MelleNexFragment> {
    }
}
