/*
 * Reads the download link from a DownloadFileDialog's argument Bundle under the key "BUNDLE_LINK".
 * It throws IllegalArgumentException when the Bundle is missing or has no such entry.
 */
package feature.downloadFile.di;

import android.os.Bundle;

import com.tornetra.client.feature.downloadFile.view.DownloadFileDialog;

public final class DownloadFileModule {

    public String readLink(DownloadFileDialog fragment) {
        String link = null;
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            link = arguments.getString("BUNDLE_LINK");
        }
        if (link == null) {
            throw new IllegalArgumentException("no link provided");
        }
        return link;
    }
}
