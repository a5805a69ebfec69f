/*
 * Checks that readLink throws IllegalArgumentException for a DownloadFileDialog created without
 * arguments, so no link is set.
 */
package feature.downloadFile.di;

import com.tornetra.client.feature.downloadFile.view.DownloadFileDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadFileModuleTest {
    @Test(expected = IllegalArgumentException.class)
    public void noLinkArgumentFails() {
        new DownloadFileModule().readLink(new DownloadFileDialog());
    }
}
