/*
 * Supplies Moxy's view state for SendMessagePresenter; each getViewState call returns a new
 * MessagesViewState.
 */
package com.tornetra.client.feature.sendmessage.presenter;

import app.messages.view.MessagesViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SendMessagePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MessagesViewState();
    }
}
