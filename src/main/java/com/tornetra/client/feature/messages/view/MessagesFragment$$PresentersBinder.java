/*
 * Tells Moxy how to fill MessagesFragment's presenter field. getPresenterFields returns one
 * PresenterFieldBinding: its providePresenter asks the fragment for a new MessagesPresenter, and
 * its bind casts the stored presenter back and writes it into the fragment's public field.
 */
package com.tornetra.client.feature.messages.view;

import com.tornetra.client.feature.messages.presenter.MessagesPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class MessagesFragment$$PresentersBinder extends PresenterBinder<MessagesFragment> {
    @Override
    public List<PresenterField<? super MessagesFragment>> getPresenterFields() {
        List<PresenterField<? super MessagesFragment>> presenters = new ArrayList<>(1);

        presenters.add(new PresenterFieldBinding());

        return presenters;
    }

    public class PresenterFieldBinding extends PresenterField<MessagesFragment> {
        public PresenterFieldBinding() {
            super("presenter", null, MessagesPresenter.class);
        }

        @Override // moxy.presenter.PresenterField
        public void bind(MessagesFragment target, MvpPresenter presenter) {
            target.presenter = (MessagesPresenter) presenter;
        }

        @Override // moxy.presenter.PresenterField
        public MvpPresenter<?> providePresenter(MessagesFragment delegated) {
            // Goes through the fragment's injected Provider, so providerPresenter must be set
            // before Moxy asks for a presenter.
            return delegated.providePresenter();
        }
    }
}
