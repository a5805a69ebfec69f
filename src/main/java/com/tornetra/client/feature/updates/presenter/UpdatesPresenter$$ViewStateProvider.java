/*
 * Supplies Moxy with the view state for the updates presenter; each getViewState call builds a new
 * UpdatesViewState.
 */
package com.tornetra.client.feature.updates.presenter;

import updates.viewstate.UpdatesViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class UpdatesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        MvpViewState viewState = new UpdatesViewState();
        return viewState;
    }
}
