/*
 * Tells Moxy about the one presenter field of SendMessageActivity. getPresenterFields returns a
 * single PresenterFieldBinder, through which Moxy gets a presenter from the activity's
 * providePresenter method and then writes it into the activity's presenter field with bind.
 */
package com.tornetra.client.feature.sendmessage.view;

import com.tornetra.client.feature.sendmessage.presenter.SendMessagePresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Binds the single presenter field of SendMessageActivity; Moxy gets the presenter from the
 * activity's injected provider.
 */
public class SendMessageActivity$$PresentersBinder extends PresenterBinder<SendMessageActivity> {
    @Override
    public List<PresenterField<? super SendMessageActivity>> getPresenterFields() {
        List<PresenterField<? super SendMessageActivity>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterFieldBinder());
        return presenters;
    }

    public class PresenterFieldBinder extends PresenterField<SendMessageActivity> {
        public PresenterFieldBinder() {
            // The field is described by the tag presenter, no presenter id and the
            // SendMessagePresenter class. bind casts to that class, so the class given here and
            // the field's type must agree.
            super("presenter", null, SendMessagePresenter.class);
        }

        @Override
        public void bind(SendMessageActivity target, MvpPresenter presenter) {
            target.presenter = (SendMessagePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SendMessageActivity target) {
            return target.providePresenter();
        }
    }
}
