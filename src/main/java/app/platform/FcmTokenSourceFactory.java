/*
 * Dagger factory that builds FcmTokenSource, holding one provider for each constructor argument in
 * the fields below.
 */
package app.platform;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.api.MobileApi;

import auth.storage.AuthStorage;

/** Фабрика генерации {@link FcmTokenSource}. */
public final class FcmTokenSourceFactory implements Factory<FcmTokenSource> {

    private final Provider<FirebaseMessaging> messagingProvider;
    private final Provider<MobileApi> apiProvider;
    private final Provider<AuthStorage> sessionProvider;
    private final Provider<Context> contextProvider;

    public FcmTokenSourceFactory(Provider<FirebaseMessaging> messagingProvider, Provider<MobileApi> apiProvider, Provider<AuthStorage> sessionProvider, Provider<Context> contextProvider) {
        this.messagingProvider = messagingProvider;
        this.apiProvider = apiProvider;
        this.sessionProvider = sessionProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public FcmTokenSource get() {
        // Each call pulls a value from every provider and builds a new FcmTokenSource, and this
        // factory caches nothing.
        return newInstance(messagingProvider.get(), apiProvider.get(), sessionProvider.get(), contextProvider.get());
    }

    /**
     * Only stores the providers, and none of them is resolved until get() is called.
     */
    public static FcmTokenSourceFactory create(Provider<FirebaseMessaging> messagingProvider, Provider<MobileApi> apiProvider, Provider<AuthStorage> sessionProvider, Provider<Context> contextProvider) {
        return new FcmTokenSourceFactory(messagingProvider, apiProvider, sessionProvider, contextProvider);
    }

    /**
     * Builds the source straight from instances the caller already holds, without going through
     * the providers.
     */
    public static FcmTokenSource newInstance(FirebaseMessaging messaging, MobileApi api, AuthStorage session, Context context) {
        return new FcmTokenSource(messaging, api, session, context);
    }
}
