/*
 * Tells Moxy how to create and inject the presenter of MelleNexFragment: getPresenterFields
 * returns one PresenterBinding, whose providePresenter defers to the fragment's own
 * providePresenter method and whose bind writes the result into the fragment's presenter field.
 */
package com.tornetra.client.feature.melleNex.view;

import com.tornetra.client.feature.melleNex.presenter.MelleNexPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Moxy reads this list to fill the single presenter field of MelleNexFragment.
 */
public class MelleNexFragment$$PresentersBinder extends moxy.PresenterBinder<MelleNexFragment> {
  @Override
  public List<moxy.presenter.PresenterField<? super MelleNexFragment>> getPresenterFields() {
    List<moxy.presenter.PresenterField<? super MelleNexFragment>> presenters = new ArrayList<moxy.presenter.PresenterField<? super MelleNexFragment>>(1);
    presenters.add(new PresenterBinding());
    return presenters;
  }

  public class PresenterBinding extends moxy.presenter.PresenterField<MelleNexFragment> {
    public PresenterBinding() {
      // The field name and the presenter class must match MelleNexFragment.presenter.
      super("presenter", null, MelleNexPresenter.class);
    }

    @Override
    public void bind(MelleNexFragment target, moxy.MvpPresenter presenter) {
      target.presenter = (MelleNexPresenter) presenter;
    }

    @Override
    public moxy.MvpPresenter<?> providePresenter(MelleNexFragment delegated) {
      // Going through the fragment lets its Provider and bundle argument decide the presenter and
      // its period.
      return delegated.providePresenter();
    }
  }
}
