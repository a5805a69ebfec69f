/*
 * Dagger Factory that produces a VendorInterceptor from an AuthStorage provider, through create,
 * get and newInstance.
 */
package app.api;

import auth.storage.AuthStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VendorInterceptorFactory implements Factory<VendorInterceptor> {

    public final Provider<AuthStorage> userSessionProvider;

    public VendorInterceptorFactory(Provider<AuthStorage> userSessionProvider) {
        this.userSessionProvider = userSessionProvider;
    }

    public static VendorInterceptorFactory create(Provider<AuthStorage> userSessionProvider) {
        return new VendorInterceptorFactory(userSessionProvider);
    }

    @Override
    public VendorInterceptor get() {
        return newInstance(userSessionProvider.get());
    }

    public static VendorInterceptor newInstance(AuthStorage userSession) {
        return new VendorInterceptor(userSession);
    }
}
