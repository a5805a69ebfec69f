/*
 * Connects AnnouncementInfoActivity to its Moxy presenter. Moxy reads the single field description
 * from getPresenterFields. It asks the activity for an instance through providePresenter, then
 * stores that instance with bind into the activity's presenter field. Until bind has run, the
 * activity's getPresenter throws.
 */
package com.tornetra.client.feature.announcementInfo.view;

import com.tornetra.client.feature.announcementInfo.presenter.AnnouncementInfoPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class AnnouncementInfoActivity$$PresentersBinder extends PresenterBinder<AnnouncementInfoActivity> {
    @Override
    public List<PresenterField<? super AnnouncementInfoActivity>> getPresenterFields() {
        // Capacity 1 matches the one presenter field that this activity declares.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterFieldBinding());
        return arrayList;
    }

    public class PresenterFieldBinding extends PresenterField<AnnouncementInfoActivity> {
        public PresenterFieldBinding() {
            super("presenter", null, AnnouncementInfoPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(AnnouncementInfoActivity announcementInfoActivity) {
            return announcementInfoActivity.providePresenter();
        }

        @Override
        public void bind(AnnouncementInfoActivity announcementInfoActivity, MvpPresenter mvpPresenter) {
            // The cast holds because the field was declared above with
            // AnnouncementInfoPresenter.class as its type.
            announcementInfoActivity.presenter = (AnnouncementInfoPresenter) mvpPresenter;
        }
    }
}
