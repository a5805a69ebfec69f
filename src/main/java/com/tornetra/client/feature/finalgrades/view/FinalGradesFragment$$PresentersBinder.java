/*
 * Generated Moxy binding that declares a single presenter field on FinalGradesFragment. Moxy gets
 * the presenter from the fragment's providePresenter method, which draws on the injected provider,
 * and then writes it into the fragment's public presenter field. The list it returns holds exactly
 * one PresenterField.
 */
package com.tornetra.client.feature.finalgrades.view;

import com.tornetra.client.feature.finalgrades.presenter.FinalGradesPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class FinalGradesFragment$$PresentersBinder extends PresenterBinder<FinalGradesFragment> {

    @Override
    public List<PresenterField<? super FinalGradesFragment>> getPresenterFields() {
        // Sized for the one @InjectPresenter field.
        List<PresenterField<? super FinalGradesFragment>> presenters = new ArrayList<>(1);
                presenters.add(new PresenterFieldBinding());
        return presenters;
    }

    public class PresenterFieldBinding extends PresenterField<FinalGradesFragment> {
        public PresenterFieldBinding() {
            super(
                "presenter",
                null,
                FinalGradesPresenter.class
            );
        }

        @Override
        public void bind(FinalGradesFragment target, MvpPresenter presenter) {
            // Moxy calls this with the instance it created or kept, so the cast relies on the
            // class given in the constructor.
            target.presenter = (FinalGradesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FinalGradesFragment target) {
            // Delegates creation to the fragment's @ProvidePresenter method.
            return target.providePresenter();
        }
    }

}
