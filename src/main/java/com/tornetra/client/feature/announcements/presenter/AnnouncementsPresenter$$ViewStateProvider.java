/*
 * Gives Moxy the view state for AnnouncementsPresenter: each call returns a new
 * AnnouncementsViewState, which records view commands and replays them to attached views.
 */
package com.tornetra.client.feature.announcements.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import announcements.state.AnnouncementsViewState;

public class AnnouncementsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AnnouncementsViewState();
    }
}
