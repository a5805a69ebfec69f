/*
 * Static helpers that each write one collaborator straight into a field of a DownloadFileDialog
 * and do nothing else. Calling a helper again overwrites the earlier value.
 */
package feature.downloadfile;

import com.tornetra.client.feature.downloadFile.presenter.DownloadFilePresenter;
import com.tornetra.client.feature.downloadFile.view.DownloadFileDialog;

import app.analytics.AnalyticsTracker;
import app.notice.SnackbarDelegate;
import javax.inject.Provider;

public final class DownloadFileDialogInjector {
    public static void injectEventLogger(DownloadFileDialog downloadFileDialog, AnalyticsTracker analyticsTracker) {
        downloadFileDialog.eventLogger = analyticsTracker;
    }

    public static void injectPresenter(DownloadFileDialog downloadFileDialog, DownloadFilePresenter downloadFilePresenter) {
        downloadFileDialog.presenter = downloadFilePresenter;
    }

    /**
     * This sets a separate field from injectPresenter, so setting one leaves the other unchanged.
     */
    public static void injectPresenterProvider(DownloadFileDialog downloadFileDialog, Provider<DownloadFilePresenter> presenterProvider) {
        downloadFileDialog.presenterProvider = presenterProvider;
    }

    /**
     * This writes the snackbarDelegate field.
     */
    public static void injectRouter(DownloadFileDialog downloadFileDialog, SnackbarDelegate snackbarDelegate) {
        downloadFileDialog.snackbarDelegate = snackbarDelegate;
    }
}
