/*
 * Gives DiaryPagePresenter a new DiaryPageViewState, which keeps view commands and replays them to
 * attached views.
 */
package com.tornetra.client.feature.diaryPage.presenter;

import app.diary.page.DiaryPageViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class DiaryPagePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DiaryPageViewState();
    }
}
