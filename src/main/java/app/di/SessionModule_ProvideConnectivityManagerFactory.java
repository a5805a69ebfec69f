/*
 * Supplies the ConnectivityManager binding: get resolves a Context, and the static
 * provideConnectivityManager asks the module to look up the system service with it.
 */
package app.di;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
    public final SessionModule module;
    public final Provider<Context> contextProvider;

    public SessionModule_ProvideConnectivityManagerFactory(SessionModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ConnectivityManager get() {
        return provideConnectivityManager(this.module, this.contextProvider.get());
    }

    public static SessionModule_ProvideConnectivityManagerFactory create(SessionModule module, Provider<Context> contextProvider) {
        return new SessionModule_ProvideConnectivityManagerFactory(module, contextProvider);
    }

    public static ConnectivityManager provideConnectivityManager(SessionModule instance, Context context) {
        // Two checks stand in line: the module throws when the service is missing, and
        // checkNotNullFromProvides rejects a null return, so a null manager never reaches the
        // caller.
        return Preconditions.checkNotNullFromProvides(instance.provideConnectivityManager(context));
    }
}
