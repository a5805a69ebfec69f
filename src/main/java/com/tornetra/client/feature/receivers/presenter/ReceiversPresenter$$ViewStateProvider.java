/*
 * Gives Moxy a new ReceiversViewState for ReceiversPresenter, which holds the commands the
 * presenter sends to its views.
 */
package com.tornetra.client.feature.receivers.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.receivers.ReceiversViewState;

public class ReceiversPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ReceiversViewState();
    }
}
