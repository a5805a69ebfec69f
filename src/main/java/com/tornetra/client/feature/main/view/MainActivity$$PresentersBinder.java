/*
 * Tells Moxy how to fill MainActivity's presenter field. getPresenterFields returns one
 * PresenterFieldBinder; its providePresenter gets a new presenter from the activity, and its bind
 * casts that presenter and stores it.
 */
package com.tornetra.client.feature.main.view;

import com.tornetra.client.feature.main.presenter.MainPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Binds the single presenter field of MainActivity. Moxy creates the presenter through
 * createPresenter and assigns it to the public presenter field.
 */
public class MainActivity$$PresentersBinder extends PresenterBinder<MainActivity> {

    public class PresenterFieldBinder extends PresenterField<MainActivity> {
        public PresenterFieldBinder() {
            // The name and class passed here must match MainActivity.presenter, or the binding
            // describes a field that does not exist.
            super("presenter", null, MainPresenter.class);
        }

        @Override
        public void bind(MainActivity target, MvpPresenter presenter) {
            target.presenter = (MainPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MainActivity target) {
            // Creation goes through the activity's @ProvidePresenter method, so the presenter
            // comes from the injected provider.
            return target.createPresenter();
        }
    }

    public MainActivity$$PresentersBinder() {
        super();
    }

    @Override
    public List<PresenterField<? super MainActivity>> getPresenterFields() {
        // The capacity of one matches the single annotated field.
        List<PresenterField<? super MainActivity>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterFieldBinder());
        return presenters;
    }
}
