/*
 * Tells the Moxy runtime how to create and store the fragment's presenter. It has one field
 * descriptor: the descriptor asks the fragment's own provider method for the instance, then writes
 * the result into the fragment's presenter field.
 */
package com.tornetra.client.feature.announcements.view;

import com.tornetra.client.feature.announcements.presenter.AnnouncementsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class AnnouncementsFragment$$PresentersBinder extends PresenterBinder<AnnouncementsFragment> {

    public class AnnouncementsPresenterField extends PresenterField<AnnouncementsFragment> {
        public AnnouncementsPresenterField() {
            // Registers the descriptor under the tag "presenter" for the AnnouncementsPresenter
            // class, so the runtime knows which type this field holds.
            super("presenter", null, AnnouncementsPresenter.class);
        }

        @Override
        public void bind(AnnouncementsFragment announcementsFragment, MvpPresenter mvpPresenter) {
            // The cast relies on the runtime passing back the instance that providePresenter
            // created for this same field.
            announcementsFragment.presenter = (AnnouncementsPresenter) mvpPresenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AnnouncementsFragment announcementsFragment) {
            // Creation is left to the fragment's @ProvidePresenter method, so the injected
            // provider decides the instance.
            return announcementsFragment.providePresenter();
        }
    }

    @Override
    public List<PresenterField<? super AnnouncementsFragment>> getPresenterFields() {
        // Capacity 1 matches the single presenter field.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new AnnouncementsPresenterField());
        return arrayList;
    }
}
