/*
 * Supplies Moxy with a new ScheduleViewState for SchedulePresenter, through which the presenter's
 * getViewState() commands reach the ScheduleView.
 */
package com.tornetra.client.feature.schedule.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.view.schedule.ScheduleViewState;

public class SchedulePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ScheduleViewState();
    }
}
