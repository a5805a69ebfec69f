/*
 * Injector for ScheduleFragment, with a nested Builder acting as the factory that creates it.
 */
package app.di.main;

import com.tornetra.client.feature.schedule.view.ScheduleFragment;

import dagger.android.AndroidInjector;

public interface ScheduleSubcomponent extends AndroidInjector<ScheduleFragment> {

    public interface Builder extends AndroidInjector.Factory<ScheduleFragment> {
    }
}
