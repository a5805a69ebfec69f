/*
 * Moxy asks this provider for SchoolsPresenter's view state, which carries the presenter's
 * commands to SchoolsView.
 */
package com.tornetra.client.feature.schools.presenter;

import app.schools3.SchoolsViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Returns a new SchoolsViewState on each call.
 */
public class SchoolsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SchoolsViewState();
    }
}
