/*
 * Declares one presenter field for UpdatesFragment, named "presenter". The framework gets the
 * instance from PresenterFieldBinding.providePresenter, which defers to the fragment's own
 * providePresenter. It then hands that instance back through bind, which stores it in the
 * fragment's field.
 */
package com.tornetra.client.feature.updates.view;

import com.tornetra.client.feature.updates.presenter.UpdatesPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class UpdatesFragment$$PresentersBinder extends PresenterBinder<UpdatesFragment> {

    @Override
    public List<PresenterField<? super UpdatesFragment>> getPresenterFields() {
        List<PresenterField<? super UpdatesFragment>> prosenterFields = new ArrayList<>(1);

        prosenterFields.add(new PresenterFieldBinding());
        return prosenterFields;
    }


    public class PresenterFieldBinding extends PresenterField<UpdatesFragment> {
        public PresenterFieldBinding() {
            super("presenter", null, UpdatesPresenter.class);
        }

        @Override
        public void bind(UpdatesFragment target, MvpPresenter presenter) {
            // The cast assumes the instance came from UpdatesFragment.providePresenter; any other
            // presenter type fails here with a ClassCastException.
            target.presenter = (UpdatesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(UpdatesFragment target) {
            return target.providePresenter();
        }
    }

}
