/*
 * Gives Moxy a new MarksViewState for MarksPresenter; the presenter sends its MarksView commands
 * through that state.
 */
package com.tornetra.client.feature.marks.presenter;

import app.marks.MarksViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class MarksPresenter$$ViewStateProvider extends ViewStateProvider
{
	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		return new MarksViewState();
	}
}
