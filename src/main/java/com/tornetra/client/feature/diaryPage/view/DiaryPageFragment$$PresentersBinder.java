package com.tornetra.client.feature.diaryPage.view;

import com.tornetra.client.feature.diaryPage.presenter.DiaryPagePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Moxy reads this list to fill the single presenter field of DiaryPageFragment.
 */
public class DiaryPageFragment$$PresentersBinder extends moxy.PresenterBinder<DiaryPageFragment> {
  @Override
  public List<moxy.presenter.PresenterField<? super DiaryPageFragment>> getPresenterFields() {
    // Capacity 1: the fragment has a single presenter field.
    List<moxy.presenter.PresenterField<? super DiaryPageFragment>> presenters = new ArrayList<moxy.presenter.PresenterField<? super DiaryPageFragment>>(1);
    presenters.add(new PresenterBinding());
    return presenters;
  }

  /**
   * Ties the field name, the presenter class and the creation path together.
   */
  public class PresenterBinding extends moxy.presenter.PresenterField<DiaryPageFragment> {
    public PresenterBinding() {
      // The field name and the presenter class must match DiaryPageFragment.presenter.
      super("presenter", null, DiaryPagePresenter.class);
    }

    @Override
    public void bind(DiaryPageFragment target, moxy.MvpPresenter presenter) {
      // The cast holds because providePresenter only returns a DiaryPagePresenter.
      target.presenter = (DiaryPagePresenter) presenter;
    }

    @Override
    public moxy.MvpPresenter<?> providePresenter(DiaryPageFragment delegated) {
      // Creation goes through the fragment's providePresenter, so the new presenter gets its
      // week from the arguments.
      return delegated.providePresenter();
    }
  }
}
