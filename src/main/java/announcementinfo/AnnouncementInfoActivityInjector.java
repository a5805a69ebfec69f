/*
 * Static helpers that assign already-built dependencies straight into the fields of an
 * AnnouncementInfoActivity. Each method is a single field write with no checks, so a null argument
 * is stored as null and a second call replaces the earlier value.
 */
package announcementinfo;

import attachments.AttachmentsAdapter;
import clipboard.ClipboardDelegate;
import com.tornetra.client.feature.announcementInfo.presenter.AnnouncementInfoPresenter;
import com.tornetra.client.feature.announcementInfo.view.AnnouncementInfoActivity;
import javax.inject.Provider;
import com.github.terrakok.cicerone.Navigator;
import app.notice.SnackbarDelegate;

public final class AnnouncementInfoActivityInjector {
  public static void injectPresenter(AnnouncementInfoActivity instance,
      AnnouncementInfoPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Stores the Provider itself rather than an instance, so no presenter is created here; one is
   * only produced when something calls get() on it.
   */
  public static void injectPresenterProvider(AnnouncementInfoActivity instance,
      Provider<AnnouncementInfoPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectSnackbarDelegate(AnnouncementInfoActivity instance,
      SnackbarDelegate snackbarDelegate) {
    instance.snackbarDelegate = snackbarDelegate;
  }

  public static void injectClipboardDelegate(AnnouncementInfoActivity instance,
      ClipboardDelegate clipboardDelegate) {
    instance.clipboardDelegate = clipboardDelegate;
  }

  public static void injectFileAdapter(AnnouncementInfoActivity instance, AttachmentsAdapter fileAdapter) {
    instance.fileAdapter = fileAdapter;
  }

  public static void injectNavigator(AnnouncementInfoActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
