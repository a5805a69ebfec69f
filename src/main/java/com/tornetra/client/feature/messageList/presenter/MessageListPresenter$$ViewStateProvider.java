/*
 * Gives Moxy a new MessageListViewState, which holds and replays view commands for
 * MessageListPresenter.
 */
package com.tornetra.client.feature.messageList.presenter;

import feature.messageList.view.MessageListViewState;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class MessageListPresenter$$ViewStateProvider extends moxy.ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new MessageListViewState();
  }
}
