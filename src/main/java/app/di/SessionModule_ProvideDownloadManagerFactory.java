/*
 * Supplies the DownloadManager binding by looking up the service through the module with a Context
 * resolved on each get.
 */
package app.di;

import android.app.DownloadManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_ProvideDownloadManagerFactory implements Factory<DownloadManager> {
    public final SessionModule module;
    public final Provider<Context> contextProvider;

    public SessionModule_ProvideDownloadManagerFactory(SessionModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public DownloadManager get() {
        // The Context comes from its provider at call time; when the module finds no download
        // service it throws before anything is returned.
        return provideDownloadManager(this.module, this.contextProvider.get());
    }

    public static SessionModule_ProvideDownloadManagerFactory create(SessionModule module, Provider<Context> contextProvider) {
        return new SessionModule_ProvideDownloadManagerFactory(module, contextProvider);
    }

    public static DownloadManager provideDownloadManager(SessionModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideDownloadManager(context));
    }
}
