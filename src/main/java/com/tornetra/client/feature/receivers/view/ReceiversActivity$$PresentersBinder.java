/*
 * Tells Moxy how to fill in the presenter of ReceiversActivity. It returns one field binding that
 * asks the activity's providePresenter for a ReceiversPresenter and then stores that presenter in
 * the activity's public presenter field.
 */
package com.tornetra.client.feature.receivers.view;

import com.tornetra.client.feature.receivers.presenter.ReceiversPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ReceiversActivity$$PresentersBinder extends PresenterBinder<ReceiversActivity> {

    public class PresenterFieldBinding extends PresenterField<ReceiversActivity> {
        public PresenterFieldBinding() {
            super("presenter", null, ReceiversPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(ReceiversActivity receiversActivity) {
            return receiversActivity.providePresenter();
        }

        @Override
        public void bind(ReceiversActivity receiversActivity, MvpPresenter mvpPresenter) {
            // The cast matches the ReceiversPresenter class given to the constructor above, so the
            // activity's typed field can hold whatever instance Moxy returns.
            receiversActivity.presenter = (ReceiversPresenter) mvpPresenter;
        }
    }

    @Override
    public List<PresenterField<? super ReceiversActivity>> getPresenterFields() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterFieldBinding());
        return arrayList;
    }
}
