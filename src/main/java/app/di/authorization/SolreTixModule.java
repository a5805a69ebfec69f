/*
 * Builds the objects behind the authorization factories; the class has no fields, and each method
 * constructs a fresh instance from its argument. provideParserRegistry creates an ErrorHandler
 * from the parser and the string resolver, and registers an InvalidSessionException entry before
 * returning it. The other methods wrap FirebaseAnalytics in a FirebaseScreenTracker and the
 * activity in a MainNavigator. For the SnackbarDelegate, they pass the result of
 * HtmlExtKt.toWeakReference(activity).
 */
package app.di.authorization;

import app.analytics.AnalyticsTracker;
import app.analytics.FirebaseScreenTracker;
import app.error.ErrorHandler;
import app.error.ErrorParser;
import exceptions.InvalidSessionException;
import app.main.navigation.MainNavigator;
import com.github.terrakok.cicerone.Navigator;
import app.notice.SnackbarDelegate;
import app.remote.StringResolver;
import app.view.util.HtmlExtKt;
import com.tornetra.client.feature.solretix.view.SolreTixActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.Unit;

public final class SolreTixModule {

    public final ErrorHandler provideParserRegistry(ErrorParser codeParser,
                                       StringResolver repository) {
        final ErrorHandler errorHandler = new ErrorHandler(codeParser, repository);
        // Invalid session errors get a handler that does nothing
        errorHandler.registerHandler(
                InvalidSessionException.class, t -> Unit.INSTANCE
        );
        // Registration comes before the return, so every handler this method gives out already
        // holds the InvalidSessionException entry.
        return errorHandler;
    }


    public final AnalyticsTracker provideAnalyticsTracker(FirebaseAnalytics analytics) {
        return new FirebaseScreenTracker(analytics);
    }

    public final Navigator provideAuthorizationView(SolreTixActivity activity) {
        return new MainNavigator(activity, 0);
    }

    public final SnackbarDelegate provideNavigator(SolreTixActivity activity) {
        return new SnackbarDelegate(HtmlExtKt.toWeakReference(activity));
    }
}
