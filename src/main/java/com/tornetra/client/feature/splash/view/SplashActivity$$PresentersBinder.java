/*
 * Tells Moxy how to fill SplashActivity's presenter field. getPresenterFields returns one binding.
 * Its providePresenter asks the activity's createPresenter for an instance, and its bind casts
 * that instance to SplashPresenter and stores it in the public presenter field. The name
 * "presenter" given to the binding matches that field.
 */
package com.tornetra.client.feature.splash.view;

import com.tornetra.client.feature.splash.presenter.SplashPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SplashActivity$$PresentersBinder extends PresenterBinder<SplashActivity> {

    public class PresenterFieldBinding extends PresenterField<SplashActivity> {
        public PresenterFieldBinding() {
            super("presenter", null, SplashPresenter.class);
        }

        @Override
        public void bind(SplashActivity target, MvpPresenter presenter) {
            target.presenter = (SplashPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SplashActivity target) {
            return target.createPresenter();
        }
    }

    @Override
    public List<PresenterField<? super SplashActivity>> getPresenterFields() {
        List<PresenterField<? super SplashActivity>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterFieldBinding());
        return presenters;
    }
}
