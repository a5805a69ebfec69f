/*
 * Dagger Android injector for the download file dialog, with a factory interface that Dagger
 * implements.
 */
package app.diarypage.di;

import com.tornetra.client.feature.downloadFile.view.DownloadFileDialog;

import dagger.android.AndroidInjector;

public interface DownloadFileSubcomponent extends AndroidInjector<DownloadFileDialog> {
    interface Builder extends AndroidInjector.Factory<DownloadFileDialog> { }
}
