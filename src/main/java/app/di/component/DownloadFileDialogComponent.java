/*
 * Injects the file download dialog with an event logger, a presenter provider and a snackbar
 * delegate. create null-checks the dialog and returns a subcomponent that keeps no reference to
 * it. The link factory receives a provider that returns the dialog itself rather than a value, so
 * whatever it reads from the dialog is read when it calls get().
 */
package app.di.component;

import app.di.AppComponent;
import app.diarypage.di.DownloadFileSubcomponent;
import app.notice.SnackbarDelegate;
import app.view.util.HtmlExtKt;

import com.tornetra.client.feature.downloadFile.view.DownloadFileDialog;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import downloadfile.DownloadFilePresenterFactory;

import feature.downloadFile.di.DownloadFileModule;
import feature.downloadFile.di.DownloadLinkFactory;
import feature.downloadfile.DownloadFileDialogInjector;

/**
 * The injector of DownloadFileDialog wherever it is shown: the presenter provider (with the link
 * from the dialog's "BUNDLE_LINK" argument), the snackbar delegate and the analytics tracker.
 */
public final class DownloadFileDialogComponent implements DownloadFileSubcomponent.Builder {
    public final AppComponent appComponent;

    public DownloadFileDialogComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<DownloadFileDialog> create(DownloadFileDialog instance) {
        Preconditions.checkNotNull(instance);
        return new DownloadFileSubcomponentImpl();
    }

    public final class DownloadFileSubcomponentImpl implements DownloadFileSubcomponent {
        @Override
        public void inject(DownloadFileDialog instance) {
            AppComponent app = appComponent;
            // The app's shared analytics tracker is fetched once here and set directly.
            DownloadFileDialogInjector.injectEventLogger(instance, app.getAnalyticsTracker());
            // The lambda captures the dialog, so the presenter provider holds a reference to this
            // dialog for as long as the provider lives.
            DownloadFileDialogInjector.injectPresenterProvider(instance, DownloadFilePresenterFactory.create(
                    app::getFileApi,
                    DownloadLinkFactory.create(new DownloadFileModule(), () -> instance),
                    app::getAnalyticsTracker,
                    app::getSchedulerProvider,
                    app::getErrorHandler));
            // requireActivity throws if the dialog is not attached, so this call ties injection to
            // attachment.
            DownloadFileDialogInjector.injectRouter(instance, new SnackbarDelegate(HtmlExtKt.toWeakReference(instance.requireActivity())));
        }
    }
}
