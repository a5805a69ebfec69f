/*
 * Supplies the FirebaseAnalytics binding: each get resolves a Context, and the module returns the
 * analytics instance for it.
 */
package app.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
    public final SessionModule module;
    public final Provider<Context> contextProvider;

    public SessionModule_ProvideFirebaseAnalyticsFactory(SessionModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public FirebaseAnalytics get() {
        return provideFirebaseAnalytics(this.module, this.contextProvider.get());
    }

    public static SessionModule_ProvideFirebaseAnalyticsFactory create(SessionModule module, Provider<Context> contextProvider) {
        return new SessionModule_ProvideFirebaseAnalyticsFactory(module, contextProvider);
    }

    public static FirebaseAnalytics provideFirebaseAnalytics(SessionModule instance, Context context) {
        // The module's Kotlin check already rejects a null instance, and checkNotNullFromProvides
        // checks again for the binding as a whole.
        return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalytics(context));
    }
}
