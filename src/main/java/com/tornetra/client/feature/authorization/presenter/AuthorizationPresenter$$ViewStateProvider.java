/*
 * Gives Moxy the view-state object that AuthorizationPresenter uses to keep and replay view
 * commands.
 */
package com.tornetra.client.feature.authorization.presenter;

import app.authorization.AuthorizationViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AuthorizationPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A new AuthorizationViewState is created on every call.
        return new AuthorizationViewState();
    }
}
