/*
 * Turns errors from network calls into user-facing outcomes on a weakly held ErrorRestartView. The
 * constructor fills a class-to-handler map. handle first tells the view an error occurred and
 * unwraps composite errors recursively. It then runs the first handler whose class matches, or
 * records the error to Crashlytics and shows a generic message. HTTP errors branch on status code:
 * 403 restarts the app, 500 shows one of two fixed messages, and other codes show the server's
 * parsed error text. attachView must be called before any of this reaches a screen; with no view,
 * or after it is collected, the handlers run but display nothing.
 */
package app.error;

import kotlin.text.StringsKt;

import okhttp3.ResponseBody;

import java.net.SocketException;

import app.navigation.screens.EmptyRoute;

import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import kotlin.Unit;

import retrofit2.Response;
import retrofit2.HttpException;

import kotlin.io.CloseableKt;

import io.reactivex.exceptions.CompositeException;

import app.remote.LogoutApi;
import app.remote.StringResolver;

import app.notice.NoticeType;

import app.mvp.views.ErrorRestartView;

import ru.tornetra.pridnestrovie.R;

import schedulers.SchedulerProvider;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorHandler {
    /**
     * These three fields are filled by ErrorHandlerInjector after the constructor has run, so they
     * are still null inside the constructor.
     */
    public LogoutApi config;
    public EmptyRoute api;
    public SchedulerProvider storage;
    public WeakReference<ErrorRestartView> viewRef;
    /**
     * Insertion-ordered so findHandler checks classes in registration order; registering a class
     * again replaces its handler but keeps its first position.
     */
    public final Map<Class<? extends Throwable>, Function1<Throwable, Unit>> handlersByType = new LinkedHashMap();
    public final ErrorParser parser;
    public final StringResolver resources;

    static {
        new Companion(null);
    }

    public ErrorHandler(ErrorParser codeParser, StringResolver resourceRepository) {
        Intrinsics.checkNotNullParameter(codeParser, "codeParser");
        Intrinsics.checkNotNullParameter(resourceRepository, "resourceRepository");
        this.parser = codeParser;
        this.resources = resourceRepository;
        // networkErrorHandler and timeoutErrorHandler are field initializers, which Java runs
        // before this constructor body, so they are already set when registered below;
        // httpErrorHandler is assigned here first for the same reason.
        httpErrorHandler = new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The cast holds only because this handler is registered for HttpException alone.
                HttpException throwable = (HttpException) it;
                switch (throwable.code()) {
                    // 403 asks the view to restart the app and shows no message.
                    case 403:
                        WeakReference<ErrorRestartView> view = ErrorHandler.this.getView();
                        if (view != null) {
                            ErrorRestartView errorRestartView = view.get();
                            if (errorRestartView != null) {
                                errorRestartView.restartApp();
                            }
                        }
                        break;
                    case 500:
                        Response response = throwable.response();
                        boolean errorVendor = false;
                        if (response != null) {
                            ResponseBody body = response.errorBody();
                            if (body != null) {
                                // Reads the whole error body as text to look for the
                                // case-sensitive word vendor. For example, a body containing
                                // vendor gives the school error message, while a body without it
                                // gives the service-not-available message.
                                String v = kotlin.io.TextStreamsKt.readText(body.charStream());
                                if (v != null && StringsKt.contains(v, "vendor", false)) {
                                    errorVendor = true;
                                }
                            }
                        }
                        if (errorVendor == true) {
                            WeakReference<ErrorRestartView> view2 = ErrorHandler.this.getView();
                            if (view2 != null) {
                                ErrorRestartView errorRestartView2 = view2.get();
                                if (errorRestartView2 != null) {
                                    errorRestartView2.showMessage(NoticeType.ERROR, ErrorHandler.this.resources.getString(R.string.error_school));
                                }
                            }
                        } else {
                            WeakReference<ErrorRestartView> view3 = ErrorHandler.this.getView();
                            if (view3 != null) {
                                ErrorRestartView errorRestartView3 = view3.get();
                                if (errorRestartView3 != null) {
                                    errorRestartView3.showMessage(NoticeType.ERROR, ErrorHandler.this.resources.getString(R.string.error_service_not_available));
                                }
                            }
                        }
                        break;
                    default:
                        // unit works as a flag: it stays null unless the parsed message was shown,
                        // which sends the code on to the generic unknown-error message; if the
                        // view is gone, both branches do nothing.
                        Unit unit = null;
                        String created = ErrorHandler.this.parseErrorMessage(throwable);
                        if (created != null) {
                            WeakReference<ErrorRestartView> view4 = ErrorHandler.this.getView();
                            if (view4 != null) {
                                ErrorRestartView errorRestartView4 = view4.get();
                                if (errorRestartView4 != null) {
                                    errorRestartView4.showMessage(NoticeType.ERROR, created);
                                    unit = Unit.INSTANCE;
                                }
                            }
                        }
                        if (unit == null) {
                            WeakReference<ErrorRestartView> view5 = ErrorHandler.this.getView();
                            if (view5 != null) {
                                ErrorRestartView errorRestartView5 = view5.get();
                                if (errorRestartView5 != null) {
                                    errorRestartView5.showMessage(NoticeType.ERROR, ErrorHandler.this.resources.getString(R.string.error_unknown));
                                }
                            }
                        }
                }
                return Unit.INSTANCE;
            }
        };
        // Order matters for findHandler: SSLHandshakeException is registered before its superclass
        // SSLException, and ConnectException before SocketException, though each pair maps to the
        // same handler here. The second ConnectException line only rewrites the same entry.
        registerHandler(HttpException.class, this.httpErrorHandler);
        registerHandler(ConnectException.class, this.networkErrorHandler);
        registerHandler(SocketTimeoutException.class, this.timeoutErrorHandler);
        registerHandler(UnknownHostException.class, this.networkErrorHandler);
        registerHandler(ConnectException.class, this.networkErrorHandler);
        registerHandler(SocketException.class, this.networkErrorHandler);
        registerHandler(SSLHandshakeException.class, this.networkErrorHandler);
        registerHandler(SSLException.class, this.networkErrorHandler);
    }

    /**
     * Adds or replaces the handler for one class. A superclass registered later never takes over
     * from an earlier-registered subclass, but a superclass registered first will catch its
     * subclasses.
     */
    public final void registerHandler(Class<? extends Throwable> clazz, Function1<? super Throwable, Unit> handleAction) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(handleAction, "handleAction");
        this.handlersByType.put(clazz, (Function1<Throwable, Unit>) handleAction);
    }

    public final void attachView(ErrorRestartView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Only a weak reference is kept, so the handler does not hold the screen alive; calling
        // again replaces the previous view.
        this.viewRef = new WeakReference<>(view);
    }

    /**
     * Linear scan over the registered classes using isInstance, so subclasses match too. For
     * example, a java.net.NoRouteToHostException has no entry of its own but matches
     * SocketException and gets the network handler. Returns null when nothing matches.
     */
    public final Function1<Throwable, Unit> findHandler(Throwable throwable) {
        Object result;
        Iterable keys = this.handlersByType.keySet();
        Iterator iterator = keys.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                result = null;
                break;
            }
            Object element = iterator.next();
            Class type = (Class) element;
            if (type.isInstance(throwable)) {
                result = element;
                break;
            }
        }
        Class type2 = (Class) result;
        if (type2 != null) {
            return this.handlersByType.get(type2);
        }
        return null;
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final WeakReference<ErrorRestartView> getView() {
        return this.viewRef;
    }

    /**
     * Null is allowed: the view still gets handleError and nothing else happens.
     */
    public final void handle(Throwable throwable) {
        WeakReference<ErrorRestartView> weakReference = this.viewRef;
        if (weakReference != null) {
            ErrorRestartView errorRestartView = weakReference.get();
            if (errorRestartView != null) {
                // handleError runs before any message. Because of the recursion below, a
                // CompositeException of two errors triggers it three times: once for the wrapper
                // and once per inner error.
                errorRestartView.handleError();
            }
        }
        // Each inner error goes through the full handle path, so one composite can show several
        // messages.
        if (throwable instanceof CompositeException) {
            Iterable iterable = ((CompositeException) throwable).getExceptions();
            Intrinsics.checkNotNullExpressionValue(iterable, "throwable.exceptions");
            for (Object element : iterable) {
                Throwable it = (Throwable) element;
                handle(it);
            }
            return;
        }
        if (throwable != null) {
            Function1<Throwable, Unit> handler = findHandler(throwable);
            if (handler != null) {
                handler.invoke(throwable);
                return;
            }
            // Unmatched errors are reported to Crashlytics before the generic message, so only
            // types without a registered handler are recorded.
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(throwable);
            WeakReference<ErrorRestartView> view = getView();
            if (view != null) {
                ErrorRestartView errorRestartView2 = view.get();
                if (errorRestartView2 != null) {
                    errorRestartView2.showMessage(NoticeType.ERROR, this.resources.getString(R.string.error_unknown));
                }
            }
        }
    }

    /**
     * Returns null when there is no response, no error body, or the parser finds no message. The
     * body is closed on both the normal and the exception path, and any throwable from the parser
     * is rethrown after closing.
     */
    public final String parseErrorMessage(HttpException httpError) {
        Response response = httpError.response();
        if (response != null) {
            ResponseBody it = response.errorBody();
            if (it != null) {
                ResponseBody body = it;
                String parseError;
                try {
                    parseError = this.parser.parseError(body);
                } catch (Throwable th) {
                    CloseableKt.closeFinally(body, th);
                    throw th;
                }
                CloseableKt.closeFinally(body, null);
                return parseError;
            }
            return null;
        }
        return null;
    }

    /**
     * Shared by every connection-level exception class in the map; shows the no-internet message.
     */
    public final Function1<Throwable, Unit> networkErrorHandler = new Function1<Throwable, Unit>() {
        @Override
        public Unit invoke(Throwable it) {
            Intrinsics.checkNotNullParameter(it, "it");
            WeakReference<ErrorRestartView> view = ErrorHandler.this.getView();
            if (view != null) {
                ErrorRestartView errorRestartView = view.get();
                if (errorRestartView != null) {
                    errorRestartView.showMessage(NoticeType.ERROR, ErrorHandler.this.resources.getString(R.string.error_no_internet));
                }
            }
            return Unit.INSTANCE;
        }
    };
    public final Function1<Throwable, Unit> timeoutErrorHandler = new Function1<Throwable, Unit>() {
        @Override
        public Unit invoke(Throwable it) {
            Intrinsics.checkNotNullParameter(it, "it");
            WeakReference<ErrorRestartView> view = ErrorHandler.this.getView();
            if (view != null) {
                ErrorRestartView errorRestartView = view.get();
                if (errorRestartView != null) {
                    errorRestartView.showMessage(NoticeType.ERROR, ErrorHandler.this.resources.getString(R.string.error_unable_load_data));
                }
            }
            return Unit.INSTANCE;
        }
    };
    public final Function1<Throwable, Unit> httpErrorHandler;
}
