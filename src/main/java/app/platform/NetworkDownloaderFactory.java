/*
 * Dagger factory that builds NetworkDownloader from providers of the system DownloadManager and
 * ConnectivityManager.
 */
package app.platform;

import android.app.DownloadManager;
import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Фабрика генерации {@link NetworkDownloader}. */
public final class NetworkDownloaderFactory implements Factory<NetworkDownloader> {

    private final Provider<DownloadManager> downloadManagerProvider;
    private final Provider<ConnectivityManager> connectivityManagerProvider;

    public NetworkDownloaderFactory(Provider<DownloadManager> downloadManagerProvider, Provider<ConnectivityManager> connectivityManagerProvider) {
        this.downloadManagerProvider = downloadManagerProvider;
        this.connectivityManagerProvider = connectivityManagerProvider;
    }

    @Override
    public NetworkDownloader get() {
        // Every call resolves both providers and constructs a new downloader, and no instance is
        // cached here.
        return newInstance(downloadManagerProvider.get(), connectivityManagerProvider.get());
    }

    /**
     * Only stores the providers, which are not read until get() is called.
     */
    public static NetworkDownloaderFactory create(Provider<DownloadManager> downloadManagerProvider, Provider<ConnectivityManager> connectivityManagerProvider) {
        return new NetworkDownloaderFactory(downloadManagerProvider, connectivityManagerProvider);
    }

    /**
     * Builds the downloader directly from instances the caller already holds, skipping the
     * providers.
     */
    public static NetworkDownloader newInstance(DownloadManager downloadManager, ConnectivityManager connectivityManager) {
        return new NetworkDownloader(downloadManager, connectivityManager);
    }
}
