/*
 * Wires SchoolsActivity from AppComponent plus a SchoolsModule owned by each injector. inject
 * first builds an analytics provider and a memoizing presenter provider, then uses them. The
 * analytics go to the base activity, and the same presenterProvider is injected directly and also
 * passed to the module to build the list adapter. Because of this shared provider, both receivers
 * get one presenter.
 */
package app.di.component;

import app.analytics.AnalyticsTracker;
import app.di.AppComponent;
import app.diary.mapper.AttachmentViewMapper;
import app.schools2.SchoolsPresenterFactory;
import app.schools3.SchoolsActivityInjector;

import auth.UpdatePersistAuthUseCase;

import com.tornetra.client.feature.schools.presenter.SchoolsPresenter;
import com.tornetra.client.feature.schools.view.SchoolsActivity;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import feature.schools.di.ActivityHelperFactory;
import feature.schools.di.AnalyticsTrackerFactory;
import feature.schools.di.SchoolsActivityFactory;
import feature.schools.di.SchoolsModule;

import javax.inject.Provider;

import schools.DoSearchSchoolsUseCase;

/**
 * The injector of SchoolsActivity. The presenter is scoped to the activity: the school list adapter
 * (its DomainSaver) and Moxy get the same presenter.
 */
public final class SchoolsActivityComponent implements AndroidInjector.Factory<SchoolsActivity> {
    public final AppComponent appComponent;

    public SchoolsActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<SchoolsActivity> create(SchoolsActivity instance) {
        Preconditions.checkNotNull(instance);
        // Only a null check; the module is created with the new injector, not with the activity.
        return new SchoolsActivitySubcomponentImpl();
    }

    public final class SchoolsActivitySubcomponentImpl implements AndroidInjector<SchoolsActivity> {
        /**
         * Created together with the injector and reused by every inject call on it.
         */
        public final SchoolsModule schoolsModule = new SchoolsModule();

        @Override
        public void inject(SchoolsActivity instance) {
            AppComponent component = appComponent;
            SchoolsModule module = schoolsModule;
            // Used twice: its get feeds the base activity at once, and the presenter factory calls
            // it again when the presenter is built.
            Provider<AnalyticsTracker> analyticsProvider = AnalyticsTrackerFactory.create(module, component::getFirebaseAnalytics);
            // DoubleCheck makes the first get build the presenter and every later get return that
            // same presenter. The wrapper is made inside inject, so this sharing holds only within
            // one inject call. The two use-case lambdas create a new use case on each get.
            Provider<SchoolsPresenter> presenterProvider = DoubleCheck.provider(
                    SchoolsPresenterFactory.create(component::getRouter,
                            () -> new DoSearchSchoolsUseCase(component.getSchoolApi()),
                            () -> new UpdatePersistAuthUseCase(component.getAuthApi()), AttachmentViewMapper::new,
                            analyticsProvider, component::getSchedulerProvider, component::getErrorHandler));
            component.injectBaseActivity(instance, analyticsProvider.get());
            // The router built from the module goes in through injectTracker. The scheduler
            // provider, fetched once, goes in later through injectNavigator.
            SchoolsActivityInjector.injectTracker(instance, SchoolsActivityFactory.provideActivityRouter(module, instance));
            SchoolsActivityInjector.injectPresenterProvider(instance, presenterProvider);
            SchoolsActivityInjector.injectNavigator(instance, component.getSchedulerProvider());
            // The fully qualified name keeps the module's SchoolsPresenterFactory apart from the
            // imported app.schools2 one.
            SchoolsActivityInjector.injectPreferences(instance,
                    feature.schools.di.SchoolsPresenterFactory.providePresenter(module, presenterProvider));
            SchoolsActivityInjector.injectErrorHandler(instance, ActivityHelperFactory.provideActivityHelper(module, instance));
        }
    }
}
