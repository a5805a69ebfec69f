/*
 * Supplies Moxy with the view state for the splash presenter; each getViewState call builds a new
 * SplashViewState rather than reusing one.
 */
package com.tornetra.client.feature.splash.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.ui.splash.SplashViewState;

public class SplashPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        MvpViewState viewState = new SplashViewState();
        return viewState;
    }
}
