/*
 * Dagger factory that wraps a Context provider and builds a new ResourceStringProvider from the
 * context it yields on each get. newInstance builds one directly from a context already at hand.
 */
package app.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceStringProviderFactory implements Factory<ResourceStringProvider> {

    public final Provider<Context> contextProvider;

    public ResourceStringProviderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ResourceStringProviderFactory create(Provider<Context> contextProvider) {
        return new ResourceStringProviderFactory(contextProvider);
    }

    public static ResourceStringProvider newInstance(Context context) {
        return new ResourceStringProvider(context);
    }

    @Override
    public ResourceStringProvider get() {
        return newInstance(this.contextProvider.get());
    }
}
