package com.tornetra.client.feature.diary.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.diary.DiaryViewState;

/**
 * Supplies a new DiaryViewState, which the presenter uses as its getViewState().
 */
public class DiaryPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A new instance each call; no command history is carried over.
        return new DiaryViewState();
    }
}
