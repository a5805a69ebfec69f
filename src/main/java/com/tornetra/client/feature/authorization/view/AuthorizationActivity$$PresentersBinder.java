/*
 * Tells Moxy how to create and store the single presenter of AuthorizationActivity. Creation goes
 * through the activity's providePresenter, and the presenter Moxy keeps is written back into the
 * activity's presenter field, so the name and class given to the field must match that field.
 */
package com.tornetra.client.feature.authorization.view;

import com.tornetra.client.feature.authorization.presenter.AuthorizationPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class AuthorizationActivity$$PresentersBinder extends PresenterBinder<AuthorizationActivity> {
	public class AuthorizationPresenterField extends PresenterField<AuthorizationActivity> {
		public AuthorizationPresenterField() {
			super("presenter", null, AuthorizationPresenter.class);
		}

		@Override
		public MvpPresenter<?> providePresenter(AuthorizationActivity authorizationActivity) {
			return authorizationActivity.providePresenter();
		}

		@Override
		public void bind(AuthorizationActivity authorizationActivity, MvpPresenter presenter) {
			authorizationActivity.presenter = (AuthorizationPresenter) presenter;
		}
	}

	@Override
	public List<PresenterField<? super AuthorizationActivity>> getPresenterFields() {
		// Holds one entry, matching the activity's single @InjectPresenter field.
		ArrayList arrayList = new ArrayList(1);
		arrayList.add(new AuthorizationPresenterField());
		return arrayList;
	}
}
