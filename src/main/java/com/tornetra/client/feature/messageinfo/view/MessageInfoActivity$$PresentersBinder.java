/*
 * Tells Moxy how to fill MessageInfoActivity's presenter field. It supplies one field binder:
 * providePresenter asks the activity to build the presenter through createPresenter, and bind
 * writes the presenter Moxy hands back into the activity's public presenter field.
 */
package com.tornetra.client.feature.messageinfo.view;

import com.tornetra.client.feature.messageinfo.presenter.MessageInfoPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class MessageInfoActivity$$PresentersBinder extends PresenterBinder<MessageInfoActivity> {

    public class PresenterFieldBinder extends PresenterField<MessageInfoActivity> {
        public PresenterFieldBinder() {
            // Passes the field tag "presenter", a null presenter id and the presenter class.
            super("presenter", null, MessageInfoPresenter.class);
        }

        @Override
        public void bind(MessageInfoActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter only ever returns a MessageInfoPresenter.
            target.presenter = (MessageInfoPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MessageInfoActivity target) {
            return target.createPresenter();
        }
    }

    public MessageInfoActivity$$PresentersBinder() {
        super();
    }

    @Override
    public List<PresenterField<? super MessageInfoActivity>> getPresenterFields() {
        List<PresenterField<? super MessageInfoActivity>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterFieldBinder());
        return presenters;
    }
}
