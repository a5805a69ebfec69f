/*
 * Gives Moxy the SolreTix presenter's view state by creating a new SolreTixViewState on every
 * call.
 */
package com.tornetra.client.feature.solretix.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import solretix.state.SolreTixViewState;

public class SolreTixPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new SolreTixViewState();
  }
}
