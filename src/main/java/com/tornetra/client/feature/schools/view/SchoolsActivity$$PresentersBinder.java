/*
 * Tells Moxy how to create and attach the activity's single presenter. getPresenterFields returns
 * one field entry, which asks the activity for a presenter through providePresenter and then
 * stores the result in the activity's presenter field.
 */
package com.tornetra.client.feature.schools.view;

import com.tornetra.client.feature.schools.presenter.SchoolsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SchoolsActivity$$PresentersBinder extends PresenterBinder<SchoolsActivity> {
	public class SchoolsPresenterField extends PresenterField<SchoolsActivity> {
		public SchoolsPresenterField() {
			super("presenter", null, SchoolsPresenter.class);
		}

		@Override
		public MvpPresenter<?> providePresenter(SchoolsActivity schoolsActivity) {
			return schoolsActivity.providePresenter();
		}

		@Override
		public void bind(SchoolsActivity schoolsActivity, MvpPresenter presenter) {
			// The cast holds because providePresenter on the activity returns a SchoolsPresenter.
			schoolsActivity.presenter = (SchoolsPresenter) presenter;
		}
	}

	@Override
	public List<PresenterField<? super SchoolsActivity>> getPresenterFields() {
		ArrayList arrayList = new ArrayList(1);
		arrayList.add(new SchoolsPresenterField());
		return arrayList;
	}
}
