/*
 * Tells Moxy how to fill MarksFragment's presenter field: one binding, keyed by the field name
 * "presenter" with a null tag, gets the instance from the fragment's providePresenter and writes
 * it into the public field after a cast.
 */
package com.tornetra.client.feature.marks.view;

import com.tornetra.client.feature.marks.presenter.MarksPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class MarksFragment$$PresentersBinder extends PresenterBinder<MarksFragment>
{
	public class PresenterFieldBinding extends PresenterField<MarksFragment>
	{
		public PresenterFieldBinding()
		{
			super("presenter", null, MarksPresenter.class);
		}

		@Override
		public void bind(MarksFragment target, MvpPresenter presenter)
		{
			target.presenter = (MarksPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(MarksFragment target)
		{
			return target.providePresenter();
		}
	}

	@Override
	public List<PresenterField<? super MarksFragment>> getPresenterFields()
	{
		// One entry, for the single presenter field that this binder fills.
		List<PresenterField<? super MarksFragment>> presenters = new ArrayList<>(1);
		presenters.add(new PresenterFieldBinding());
		return presenters;
	}
}
