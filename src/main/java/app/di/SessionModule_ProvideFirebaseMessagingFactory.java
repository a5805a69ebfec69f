/*
 * Supplies the FirebaseMessaging binding; because the module method may first start the default
 * Firebase app, the first get can do more work than later ones.
 */
package app.di;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_ProvideFirebaseMessagingFactory implements Factory<FirebaseMessaging> {
    public final SessionModule module;
    public final Provider<Context> contextProvider;

    public SessionModule_ProvideFirebaseMessagingFactory(SessionModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public FirebaseMessaging get() {
        // Resolving the Context here is what lets the module read the Firebase options from
        // resources when no app is running yet.
        return provideFirebaseMessaging(this.module, this.contextProvider.get());
    }

    public static SessionModule_ProvideFirebaseMessagingFactory create(SessionModule module, Provider<Context> contextProvider) {
        return new SessionModule_ProvideFirebaseMessagingFactory(module, contextProvider);
    }

    public static FirebaseMessaging provideFirebaseMessaging(SessionModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideFirebaseMessaging(context));
    }
}
