/*
 * Lets Moxy attach a SchedulePresenter to ScheduleFragment. getPresenterFields returns one field
 * descriptor: its providePresenter asks the fragment's @ProvidePresenter method for an instance,
 * and its bind writes the presenter that Moxy hands back into the fragment's public presenter
 * field.
 */
package com.tornetra.client.feature.schedule.view;

import com.tornetra.client.feature.schedule.presenter.SchedulePresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ScheduleFragment$$PresentersBinder extends PresenterBinder<ScheduleFragment> {

    public class SchedulePresenterField extends PresenterField<ScheduleFragment> {
        public SchedulePresenterField() {
            super("presenter", null, SchedulePresenter.class);
        }

        @Override
        public void bind(ScheduleFragment scheduleFragment, MvpPresenter mvpPresenter) {
            // The cast holds because the field is declared with SchedulePresenter.class.
            scheduleFragment.presenter = (SchedulePresenter) mvpPresenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ScheduleFragment scheduleFragment) {
            return scheduleFragment.providePresenter();
        }
    }

    @Override
    public List<PresenterField<? super ScheduleFragment>> getPresenterFields() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new SchedulePresenterField());
        return arrayList;
    }
}
