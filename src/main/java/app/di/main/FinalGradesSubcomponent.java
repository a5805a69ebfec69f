/*
 * Injector for FinalGradesFragment, with a nested Builder acting as the factory that creates it.
 */
package app.di.main;

import com.tornetra.client.feature.finalgrades.view.FinalGradesFragment;

import dagger.android.AndroidInjector;

public interface FinalGradesSubcomponent extends AndroidInjector<FinalGradesFragment> {

    public interface Builder extends AndroidInjector.Factory<FinalGradesFragment> {
    }
}
