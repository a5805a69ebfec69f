/*
 * Dagger Android injector for SchedulePageFragment, with Builder as the factory that creates it.
 */
package schedule.di;

import com.tornetra.client.feature.schedulePage.view.SchedulePageFragment;

import dagger.android.AndroidInjector;

public interface SchedulePageSubcomponent extends AndroidInjector<SchedulePageFragment> {

    interface Builder extends AndroidInjector.Factory<SchedulePageFragment> {

    }

}
