/*
 * Injector for DiaryFragment, with a nested Builder acting as the factory that creates it.
 */
package app.di.main;

import com.tornetra.client.feature.diary.view.DiaryFragment;

import dagger.android.AndroidInjector;

public interface DiarySubcomponent extends AndroidInjector<DiaryFragment> {

    public interface Builder extends AndroidInjector.Factory<DiaryFragment> {
    }
}
