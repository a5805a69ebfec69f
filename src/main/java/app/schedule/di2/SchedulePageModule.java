/*
 * Provider-style module that builds a new AppointmentAdapter bound to the given
 * SchedulePageFragment on every call.
 */
package app.schedule.di2;

import app.appointment.AppointmentAdapter;

import com.tornetra.client.feature.schedulePage.view.SchedulePageFragment;

public final class SchedulePageModule {

    public AppointmentAdapter providePresenter(SchedulePageFragment fragment) {
        return new AppointmentAdapter(fragment);
    }

}
