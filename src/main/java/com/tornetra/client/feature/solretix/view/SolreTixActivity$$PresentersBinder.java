/*
 * Tells Moxy how to create and inject the activity's single presenter field. It returns a list
 * holding one field binder, which builds the presenter through the activity's providePresenter and
 * writes it into the public presenter field.
 */
package com.tornetra.client.feature.solretix.view;

import com.tornetra.client.feature.solretix.presenter.SolreTixPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SolreTixActivity$$PresentersBinder extends PresenterBinder<SolreTixActivity> {
  @Override
  public List<PresenterField<? super SolreTixActivity>> getPresenterFields() {
    List<PresenterField<? super SolreTixActivity>> result = new ArrayList<PresenterField<? super SolreTixActivity>>(1);
    result.add(new PresenterFieldBinder());
    return result;
  }

  public class PresenterFieldBinder extends PresenterField<SolreTixActivity> {
    public PresenterFieldBinder() {
      super("presenter", null, SolreTixPresenter.class);
    }

    @Override
    public void bind(SolreTixActivity target,
        MvpPresenter presenter) {
      // The cast relies on providePresenter returning a SolreTixPresenter. Binding fills the field
      // that getPresenterInstance later reads.
      target.presenter = (SolreTixPresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(SolreTixActivity target) {
      return target.providePresenter();
    }
  }
}
