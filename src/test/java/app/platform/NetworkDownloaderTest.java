/*
 * Checks the downloader with no network. The download manager still gets a request, and the call
 * then fails with UnknownHostException. The request carries exactly one User-Agent header, set to
 * an empty string. Robolectric's connectivity shadow turns off the default network and clears the
 * active network info.
 */
package app.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Pair;

import java.net.UnknownHostException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class NetworkDownloaderTest {
    @Test
    public void noNetworkFailsWithUnknownHostAndSendsAnEmptyUserAgent() {
        Context app = RuntimeEnvironment.getApplication();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setDefaultNetworkActive(false);
        // Both are set so that neither way of checking connectivity finds a network.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        try {
            new NetworkDownloader(downloads, connectivity).download("http://127.0.0.1:8080/files/f1");
            // Reached only if download returns normally.
            fail("no UnknownHostException");
        } catch (UnknownHostException expected) {
        }

        ShadowDownloadManager shadow = shadowOf(downloads);
        // The request is enqueued once, even though the download then fails.
        assertEquals(1, shadow.getRequestCount());
        DownloadManager.Request found = null;
        // The request id is not known, so ids 0 to 99 are tried until getRequest returns a
        // request.
        for (long id = 0; id < 100 && found == null; id++) found = shadow.getRequest(id);
        ShadowDownloadManager.ShadowRequest request = shadowOf(found);
        assertEquals("http://127.0.0.1:8080/files/f1", request.getUri().toString());
        List<Pair<String, String>> headers = request.getRequestHeaders();
        // Exactly one header is sent, and its value is empty.
        assertEquals(1, headers.size());
        assertEquals("User-Agent", headers.get(0).first);
        assertEquals("", headers.get(0).second);
    }
}
