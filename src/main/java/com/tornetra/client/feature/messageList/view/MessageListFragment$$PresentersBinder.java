/*
 * Tells Moxy that MessageListFragment has one presenter field, named "presenter", of type
 * MessageListPresenter with a null tag. Moxy gets the instance through the fragment's
 * providePresenter() and hands it to bind(), which stores it in the fragment's field.
 */
package com.tornetra.client.feature.messageList.view;

import com.tornetra.client.feature.messageList.presenter.MessageListPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class MessageListFragment$$PresentersBinder extends PresenterBinder<MessageListFragment> {
    @Override
    public List<PresenterField<? super MessageListFragment>> getPresenterFields() {
        List arrayList = new ArrayList(1);
        arrayList.add(new PresenterFieldImpl());
        return arrayList;
    }

    public class PresenterFieldImpl extends PresenterField<MessageListFragment> {
        public PresenterFieldImpl() {
            super("presenter", null, MessageListPresenter.class);
        }

        @Override
        public void bind(MessageListFragment messageListFragment, MvpPresenter mvpPresenter) {
            // The cast holds because this field declares MessageListPresenter.class as its
            // presenter type.
            messageListFragment.presenter = (MessageListPresenter) mvpPresenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MessageListFragment messageListFragment) {
            return messageListFragment.providePresenter();
        }
    }
}
