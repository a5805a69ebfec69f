package com.tornetra.client.feature.downloadFile.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import feature.downloadfile.DownloadFileViewState;

/**
 * Supplies a new DownloadFileViewState, which the presenter uses as its getViewState().
 */
public class DownloadFilePresenter$$ViewStateProvider extends ViewStateProvider {
    /**
     * Returns a new instance on every call, so no queued view commands carry over from another
     * presenter.
     */
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DownloadFileViewState();
    }
}
