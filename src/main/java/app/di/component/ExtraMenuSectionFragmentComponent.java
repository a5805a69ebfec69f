/*
 * Injects the extra menu section fragment with only the base fragment fields: the app's analytics
 * tracker as event logger and a new CompositeDisposable. create checks the fragment for null and
 * returns a subcomponent that keeps no reference to it.
 */
package app.di.component;

import app.di.AppComponent;
import app.di.main.ContentSubcomponent;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import extramenu.ExtraMenuSectionFragment;

import io.reactivex.disposables.CompositeDisposable;

import ui.injection.BaseFragmentInjector;

/**
 * The injector of ExtraMenuSectionFragment (a school's extra section): only the BaseFragment fields.
 */
public final class ExtraMenuSectionFragmentComponent implements ContentSubcomponent.Builder {
    public final AppComponent appComponent;

    public ExtraMenuSectionFragmentComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<ExtraMenuSectionFragment> create(ExtraMenuSectionFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ContentSubcomponentImpl();
    }

    public final class ContentSubcomponentImpl implements ContentSubcomponent {
        @Override
        public void inject(ExtraMenuSectionFragment instance) {
            // Nothing here calls requireActivity or requireContext, so these two calls read
            // nothing from the fragment beyond passing it to the base injector.
            BaseFragmentInjector.injectEventLogger(instance, appComponent.getAnalyticsTracker());
            BaseFragmentInjector.injectDisposables(instance, new CompositeDisposable());
        }
    }
}
