package push;

import io.reactivex.Completable;

/**
 * Sends the device's push token to the school server (app/platform/FcmTokenSource).
 */
public interface PushTokenManager {

    /**
     * Fetches the current token and sends it as active.
     */
    Completable sendPushToken();

    /**
     * Fetches the current token and sends it as inactive.
     */
    Completable deactivatePushToken();

    /**
     * Sends the given token as active.
     */
    Completable activate(String token);
}
