/*
 * dagger.android contract whose Builder creates the injector that fills DownloadFileDialog's
 * dependencies.
 */
package feature.announcementinfo.di;

import com.tornetra.client.feature.downloadFile.view.DownloadFileDialog;

import dagger.android.AndroidInjector;

public interface DownloadFileDialogInjector extends AndroidInjector<DownloadFileDialog> {

  public interface Builder extends AndroidInjector.Factory<DownloadFileDialog> {
  }
}
