/*
 * Injects AboutAppDialog: create null-checks the dialog and returns a fresh inner injector, whose
 * inject sets the dialog's event logger from the app component's analytics tracker.
 */
package app.di.component;

import app.di.AppComponent;
import app.di.main.MainFragmentSubcomponent;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import ui.about.AboutAppDialog;
import ui.about.AboutAppDialogInjector;

/**
 * The injector of AboutAppDialog: its analytics tracker.
 */
public final class AboutAppDialogComponent implements MainFragmentSubcomponent.Builder {
    public final AppComponent appComponent;

    public AboutAppDialogComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<AboutAppDialog> create(AboutAppDialog instance) {
        // The dialog is only checked for null, not stored; inject receives it again as its
        // argument.
        Preconditions.checkNotNull(instance);
        return new MainFragmentSubcomponentImpl();
    }

    public final class MainFragmentSubcomponentImpl implements MainFragmentSubcomponent {
        @Override
        public void inject(AboutAppDialog instance) {
            // The tracker is read from appComponent at inject time, so the dialog gets whatever
            // tracker the app component holds at that moment.
            AboutAppDialogInjector.injectEventLogger(instance, appComponent.getAnalyticsTracker());
        }
    }
}
