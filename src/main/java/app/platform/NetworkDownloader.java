/*
 * Starts file downloads through the Android system DownloadManager and tells the caller when there
 * is no usable network. download queues the request first and only then checks connectivity
 * through isNetworkAvailable. When no network is found it throws UnknownHostException.
 */
package app.platform;

import android.app.DownloadManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;

import java.net.UnknownHostException;

public final class NetworkDownloader implements app.download.DownloadManager {

    public final DownloadManager downloadManager;
    public final ConnectivityManager connectivityManager;

    public NetworkDownloader(DownloadManager downloadManager, ConnectivityManager connectivityManager) {
        this.downloadManager = downloadManager;
        this.connectivityManager = connectivityManager;
    }

    @Override
    public void download(String link) throws UnknownHostException {
        Uri uri = Uri.parse(link);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // The system notification stays visible while the file downloads and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.addRequestHeader("User-Agent", "");
        // The request is queued before the connectivity check, so it stays in the system queue
        // even when the exception below is thrown.
        downloadManager.enqueue(request);

        if (!isNetworkAvailable()) {
            throw new UnknownHostException();
        }
    }

    public final boolean isNetworkAvailable() {
        // From API 23 the active network's capabilities are checked, and it counts only if it runs
        // over Wi-Fi, cellular or Ethernet. A missing network or a missing capabilities object
        // gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = connectivityManager.getActiveNetwork();
            if (network == null) {
                return false;
            }
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
            if (networkCapabilities == null) {
                return false;
            } else
                return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
        } else {
            // Older releases use the NetworkInfo connected flag instead, and a null info means
            // there is no active network.
            NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }
    }
}
