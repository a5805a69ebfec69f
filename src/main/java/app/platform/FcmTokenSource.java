/*
 * Sends this device's Firebase Cloud Messaging token to the backend for a signed-in session. Each
 * public method checks the stored session first and returns an UnauthorizedException error when
 * there is none. With a session, sendPushToken and deactivatePushToken fetch the current token
 * through fetchToken with the flag true or false, and activate sends a token it is given with
 * true. The package name, read once in the constructor, goes with every call.
 */
package app.platform;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.Completable;
import io.reactivex.Single;

import app.api.MobileApi;

import auth.storage.AuthStorage;

import exceptions.UnauthorizedException;

import push.PushTokenManager;

public final class FcmTokenSource implements PushTokenManager {

    public final FirebaseMessaging messaging;
    public final MobileApi api;
    public final AuthStorage session;
    public final Context context;
    public final String applicationId;

    public FcmTokenSource(FirebaseMessaging firebaseInstance,
                          MobileApi api,
                          AuthStorage session,
                          Context context) {
        messaging = firebaseInstance;
        this.api = api;
        this.session = session;
        this.context = context;
        applicationId = context.getPackageName();
    }

    @Override
    public Completable deactivatePushToken() {
        // The check runs when the method is called, not when the returned Completable is
        // subscribed.
        if (session.hasAuthEntity()) {
            return fetchToken(false);
        } else {
            return Completable.error(new UnauthorizedException(null, 1, null));
        }
    }

    @Override
    public Completable activate(String token) {
        if (session.hasAuthEntity()) {
            return api.setPushTokenNew(token, applicationId, true);
        } else {
            return Completable.error(new UnauthorizedException(null, 1, null));
        }
    }

    @Override
    public Completable sendPushToken() {
        if (session.hasAuthEntity()) {
            return fetchToken(true);
        } else {
            return Completable.error(new UnauthorizedException(null, 1, null));
        }
    }

    /**
     * The result completes even if fetching or uploading the token fails, because onErrorComplete
     * swallows the error.
     */
    public final Completable fetchToken(boolean refresh) {
        // Without Google Play Services no token can be obtained, so nothing is sent and the
        // Completable finishes at once.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            return Single.<String>create(emitter -> messaging.getToken()
                    .addOnCompleteListener(it -> {
                        try {
                            // getResult throws when the task failed, and the catch routes that
                            // into the Single's error path.
                            emitter.onSuccess(it.getResult());
                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    }))
                    .flatMapCompletable(it -> api.setPushTokenNew(it, applicationId, refresh))
                    .onErrorComplete();
        } else {
            return Completable.complete();
        }
    }
}
