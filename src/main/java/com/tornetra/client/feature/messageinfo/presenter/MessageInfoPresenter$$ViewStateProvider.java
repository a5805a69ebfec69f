/*
 * Returns a fresh MessageInfoViewState on every call, which Moxy uses as the view-state object for
 * MessageInfoPresenter.
 */
package com.tornetra.client.feature.messageinfo.presenter;

import messageinfoview.MessageInfoViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class MessageInfoPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MessageInfoViewState();
    }
}
