/*
 * Supplies Moxy with a new FinalGradesViewState each time it asks for the view state of the final
 * grades presenter.
 */
package com.tornetra.client.feature.finalgrades.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import finalgrades.FinalGradesViewState;

public class FinalGradesPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new FinalGradesViewState();
	}
}
