/*
 * Supplies Moxy with a new SchedulePageViewState for SchedulePagePresenter, which holds the
 * commands the presenter sends.
 */
package com.tornetra.client.feature.schedulePage.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.schedule.SchedulePageViewState;

public class SchedulePagePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SchedulePageViewState();
    }
}
