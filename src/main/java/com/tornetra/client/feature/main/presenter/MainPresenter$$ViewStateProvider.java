/*
 * Gives Moxy the main presenter's view state by creating a fresh MainViewState on every call.
 */
package com.tornetra.client.feature.main.presenter;

import extramenu.MainViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class MainPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new MainViewState();
  }
}
