package com.tornetra.client.feature.announcementInfo.presenter;

import announcementinfo.AnnouncementInfoViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies Moxy with the view state that records and replays commands for the announcement
 * screen.
 */
public class AnnouncementInfoPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each call builds a new view state, so presenters never share a command history.
        return new AnnouncementInfoViewState();
    }
}
