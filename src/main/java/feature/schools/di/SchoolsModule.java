/*
 * Builds the schools screen's collaborators: a list adapter backed by the presenter, a Firebase
 * screen tracker, an AuthorizationRouter navigator and a SnackbarDelegate. Each method creates a
 * new object per call.
 */
package feature.schools.di;

import com.tornetra.client.feature.schools.presenter.SchoolsPresenter;
import com.tornetra.client.feature.schools.view.SchoolsActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.AnalyticsTracker;
import app.analytics.FirebaseScreenTracker;
import app.notice.SnackbarDelegate;
import app.school.list.DomainSaver;
import app.school.list.SchoolListAdapter;
import app.view.util.HtmlExtKt;
import com.github.terrakok.cicerone.Navigator;
import javax.inject.Provider;
import navigation.AuthorizationRouter;

public final class SchoolsModule {

    public SchoolListAdapter providePresenter(
            Provider<SchoolsPresenter> presenter) {
        // The presenter is resolved from the provider only when the adapter is built and is used
        // as the adapter's DomainSaver. This assignment compiles only because SchoolsPresenter is
        // a DomainSaver.
        DomainSaver saver = presenter.get();
        return new SchoolListAdapter(saver);
    }

    public AnalyticsTracker provideAnalyticsTracker(
            FirebaseAnalytics analytics) {
        return new FirebaseScreenTracker(analytics);
    }

    public Navigator provideActivityRouter(
            SchoolsActivity activity) {
        return new AuthorizationRouter(activity, 0);
    }

    public SnackbarDelegate provideActivityHelper(
            SchoolsActivity activity) {
        // The activity goes through HtmlExtKt.toWeakReference before the delegate receives it,
        // rather than being passed directly.
        return new SnackbarDelegate(HtmlExtKt.toWeakReference(activity));
    }
}
