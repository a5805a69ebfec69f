/*
 * Tells Moxy how to fill DiaryFragment's one presenter field: it returns a single binding, which
 * gets the presenter from the fragment's own factory method and then stores it into the fragment's
 * public field.
 */
package com.tornetra.client.feature.diary.view;

import com.tornetra.client.feature.diary.presenter.DiaryPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class DiaryFragment$$PresentersBinder extends PresenterBinder<DiaryFragment> {
    @Override
    public List<PresenterField<? super DiaryFragment>> getPresenterFields() {
        // Sized for the one field this fragment injects.
        List<PresenterField<? super DiaryFragment>> result = new ArrayList<>(1);

        {
            PresenterFieldBinding presenterBinder = new PresenterFieldBinding();
            result.add(presenterBinder);
        }

        return result;
    }

    public class PresenterFieldBinding extends PresenterField<DiaryFragment> {
        public PresenterFieldBinding() {
            // Uses "presenter" as the tag and DiaryPresenter as the class the presenter must have.
            super("presenter", null, DiaryPresenter.class);
        }

        @Override
        public void bind(DiaryFragment target, MvpPresenter presenter) {
            // The cast holds because the presenter comes from providePresenter below, which
            // returns a DiaryPresenter.
            target.presenter = (DiaryPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DiaryFragment target) {
            // Delegates to the fragment's @ProvidePresenter method, so the presenter comes from
            // the injected Provider.
            return target.providePresenter();
        }
    }
}
