package com.tornetra.client.feature.melleNex.presenter;

import app.melleNex.MelleNexViewState;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

/**
 * Moxy replays queued commands to re-attached views through MelleNexViewState.
 */
public class MelleNexPresenter$$ViewStateProvider extends moxy.ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new MelleNexViewState();
  }
}
