/*
 * Builds objects that live longer than any one screen: two preference stores, a reactive wrapper
 * over preferences, the stored session, Firebase analytics and messaging, and the download and
 * connectivity system services. Each method null-checks the Context or SharedPreferences it is
 * handed and returns a new or looked-up object. The class has no fields, so whether an instance is
 * shared is decided by the bindings that call it, not here. The app preferences and the stored
 * session use the two separate files named by the constants, so keys in one never clash with keys
 * in the other.
 */
package app.di;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import app.session.GsonHolder;

import auth.storage.AuthStorage;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.jvm.internal.Intrinsics;

import ru.tornetra.pridnestrovie.R;

/**
 * Builds the session and preference objects and the platform services the app-wide classes take.
 */
public final class SessionModule {

    /**
     * The stored session (AuthStorage) has its own file: logout clears the app preferences wholesale but keeps the
     * stored school and login.
     */
    public static final String AUTH_PREFERENCES = "auth_storage";

    /**
     * File name for the app preferences opened by provideSharedPreferences; it has to differ from
     * AUTH_PREFERENCES, or both stores would share one file.
     */
    public static final String APP_PREFERENCES = "app_preferences";

    /**
     * The app preferences (PreferencesStore: notification counts).
     */
    public final SharedPreferences provideSharedPreferences(Context context) {
        // Kotlin's checkNotNullParameter fails at once on a null context, before any file is
        // opened.
        Intrinsics.checkNotNullParameter(context, "context");
        // MODE_PRIVATE limits the file to this app; the platform returns the same
        // SharedPreferences object for the same name within a process, so repeated calls do not
        // open a second copy.
        SharedPreferences preferences = context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(preferences, "context.getSharedPreferen…ES, Context.MODE_PRIVATE)");
        return preferences;
    }

    public final RxSharedPreferences provideRxSharedPreferences(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        // The wrapper exposes each key of the given preferences as an observable value that emits
        // again when that key changes.
        RxSharedPreferences rxSharedPreferences = RxSharedPreferences.create(sharedPreferences);
        Intrinsics.checkNotNullExpressionValue(rxSharedPreferences, "RxSharedPreferences.create(sharedPreferences)");
        return rxSharedPreferences;
    }

    /**
     * Hold one instance app-wide: each of its properties caches the value it last read or wrote.
     */
    public final AuthStorage provideAuthStorage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Each call builds a new AuthStorage over the same auth_storage file; since every instance
        // caches what it last read or wrote, two instances could disagree, which is why a single
        // app-wide instance is required.
        SharedPreferences preferences = context.getSharedPreferences(AUTH_PREFERENCES, Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(preferences, "context.getSharedPreferen…ES, Context.MODE_PRIVATE)");
        // The Gson comes from GsonHolder.INSTANCE, not from an injected parameter, so it is
        // independent of the Gson binding.
        return new AuthStorage(preferences, GsonHolder.INSTANCE.getGson());
    }

    public final FirebaseAnalytics provideFirebaseAnalytics(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // getInstance returns the process-wide analytics object, so repeated calls yield the same
        // instance.
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(analytics, "FirebaseAnalytics.getInstance(context)");
        return analytics;
    }

    /**
     * The default FirebaseApp is started here, when nothing has started it yet, from the options in the app's
     * resources (res/values/settings.xml).
     */
    public final FirebaseMessaging provideFirebaseMessaging(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The default app may be initialized only once per process, so initialization is skipped
        // whenever getApps already lists an app, for example one started elsewhere before this
        // method runs.
        if (FirebaseApp.getApps(context).isEmpty()) {
            // Only these three options are set on the builder.
            FirebaseOptions options = new FirebaseOptions.Builder()
                    .setApplicationId(context.getString(R.string.firebase_app_id))
                    .setGcmSenderId(context.getString(R.string.firebase_sender_id))
                    .setProjectId(context.getString(R.string.firebase_project_id))
                    .build();
            FirebaseApp.initializeApp(context, options);
        }
        // FirebaseMessaging.getInstance works on the default app, which is why the initialization
        // above has to come first.
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        Intrinsics.checkNotNullExpressionValue(messaging, "FirebaseMessaging.getInstance()");
        return messaging;
    }

    public final DownloadManager provideDownloadManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // getSystemService returns null when the service is not available; the branch below turns
        // that into a NullPointerException instead of returning null.
        Object service = context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (service != null) {
            return (DownloadManager) service;
        }
        throw new NullPointerException("null cannot be cast to non-null type android.app.DownloadManager");
    }

    public final ConnectivityManager provideConnectivityManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Same pattern as provideDownloadManager: a missing connectivity service ends in a
        // NullPointerException rather than a null return.
        Object service = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (service != null) {
            return (ConnectivityManager) service;
        }
        throw new NullPointerException("null cannot be cast to non-null type android.net.ConnectivityManager");
    }
}
