/*
 * Supplies the authorization screen's dependencies: a Firebase screen tracker, an activity
 * navigator, snackbar delegates that hold the activity weakly, and an HTTP error handler. The
 * factory classes in this package call these methods and reject any null result. The error handler
 * gets one extra registration, so that EmptyResultException is absorbed with no reaction.
 */
package app.authorization.di;

import com.tornetra.client.feature.authorization.view.AuthorizationActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.analytics.AnalyticsTracker;
import app.analytics.FirebaseScreenTracker;
import app.error.ErrorHandler;
import app.error.ErrorParser;
import com.github.terrakok.cicerone.Navigator;
import app.navigation2.ActivityNavigator;
import app.notice.SnackbarDelegate;
import app.remote.StringResolver;
import exceptions.EmptyResultException;
import app.view.util.HtmlExtKt;

public final class AuthorizationModule {

    public AnalyticsTracker provideAnalyticsTracker(FirebaseAnalytics analytics) {
        return new FirebaseScreenTracker(analytics);
    }

    public Navigator provideAuthRouter(AuthorizationActivity activity) {
        return new ActivityNavigator(activity, 0);
    }

    public SnackbarDelegate provideAuthPresenter(AuthorizationActivity activity) {
        // Holds the activity weakly so the delegate does not keep a destroyed activity alive.
        return new SnackbarDelegate(HtmlExtKt.toWeakReference(activity));
    }

    /**
     * Builds the same kind of delegate as provideAuthPresenter, and each call wraps the activity
     * in its own weak reference.
     */
    public SnackbarDelegate provideAuthStorage(AuthorizationActivity activity) {
        return new SnackbarDelegate(HtmlExtKt.toWeakReference(activity));
    }

    public ErrorHandler provideHttpErrorHandler(
            ErrorParser httpErrorCodeParser,
            StringResolver resourceRepository) {

        final ErrorHandler errorHandler = new ErrorHandler(httpErrorCodeParser, resourceRepository);
        // Maps EmptyResultException to the shared no-op handler below, so that exception type is
        // answered with nothing but Unit.
        errorHandler.registerHandler(EmptyResultException.class, IgnoreErrorHandler.INSTANCE);

        return errorHandler;
    }

    // Swallows the error without any reaction
    private static final class IgnoreErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {

        /**
         * One instance is enough because invoke keeps no state and ignores its argument.
         */
        static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

        private IgnoreErrorHandler() {
            // The Kotlin Lambda base takes the function's arity; 1 matches the single Throwable
            // parameter of invoke.
            super(1);
        }

        @Override
        public Unit invoke(Throwable e) {
            return Unit.INSTANCE;
        }
    }
}
