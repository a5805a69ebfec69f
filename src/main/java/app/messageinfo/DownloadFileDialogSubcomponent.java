/*
 * Declares the Dagger Android injector for DownloadFileDialog, with a nested Builder factory that
 * creates it.
 */
package app.messageinfo;

import com.tornetra.client.feature.downloadFile.view.DownloadFileDialog;

import dagger.android.AndroidInjector;

public interface DownloadFileDialogSubcomponent extends AndroidInjector<DownloadFileDialog> {

    interface Builder extends AndroidInjector.Factory<DownloadFileDialog> { }
}
