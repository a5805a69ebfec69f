package app.download;

import java.net.UnknownHostException;

/**
 * Hands a file's link to the system downloads (app/platform/NetworkDownloader).
 */
public interface DownloadManager {

    /**
     * Throws UnknownHostException when there is no network.
     */
    void download(String link) throws UnknownHostException;
}
