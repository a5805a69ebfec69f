/*
 * Lets Moxy obtain a view state for MessagesPresenter, which is marked @InjectViewState; each
 * getViewState call returns a new MessagesViewState.
 */
package com.tornetra.client.feature.messages.presenter;

import messages.MessagesViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class MessagesPresenter$$ViewStateProvider extends ViewStateProvider {

    public MessagesPresenter$$ViewStateProvider() {
        super();
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MessagesViewState();
    }
}
