package com.tornetra.client.feature.schedulePage.view;

import com.tornetra.client.feature.schedulePage.presenter.SchedulePagePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Moxy reads this list to fill the single presenter field of SchedulePageFragment.
 */
public class SchedulePageFragment$$PresentersBinder extends moxy.PresenterBinder<SchedulePageFragment> {
  @Override
  public List<moxy.presenter.PresenterField<? super SchedulePageFragment>> getPresenterFields() {
    // Capacity 1 because the fragment has exactly one @InjectPresenter field.
    List<moxy.presenter.PresenterField<? super SchedulePageFragment>> presenters = new ArrayList<moxy.presenter.PresenterField<? super SchedulePageFragment>>(1);
    presenters.add(new PresenterBinding());
    return presenters;
  }

  public class PresenterBinding extends moxy.presenter.PresenterField<SchedulePageFragment> {
    public PresenterBinding() {
      // The field name and the presenter class must match SchedulePageFragment.presenter.
      super("presenter", null, SchedulePagePresenter.class);
    }

    @Override
    public void bind(SchedulePageFragment target, moxy.MvpPresenter presenter) {
      // The cast holds because this field was declared with SchedulePagePresenter.class above.
      target.presenter = (SchedulePagePresenter) presenter;
    }

    @Override
    public moxy.MvpPresenter<?> providePresenter(SchedulePageFragment delegated) {
      // Creation goes through the fragment's providePresenter, so the new presenter gets its
      // week from the arguments.
      return delegated.providePresenter();
    }
  }
}
