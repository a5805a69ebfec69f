package feature.announcementinfo.di;

import app.notice.SnackbarDelegate;

import com.tornetra.client.feature.announcementInfo.view.AnnouncementInfoActivity;

/**
 * Factory supplying the snackbar delegate for the announcement activity.
 */
public final class TooltipDelegateFactory implements fe.c_2<SnackbarDelegate> {
  public final if_.a_2<AnnouncementInfoActivity> activityProvider;

  public TooltipDelegateFactory(if_.a_2<AnnouncementInfoActivity> presenterProvider) {
    this.activityProvider = presenterProvider;
  }

  public static TooltipDelegateFactory create(if_.a_2<AnnouncementInfoActivity> presenterProvider) {
    return new TooltipDelegateFactory(presenterProvider);
  }

  /**
   * Each call creates a new delegate holding only a weak reference to the activity.
   */
  public static SnackbarDelegate provideTooltipDelegate(AnnouncementInfoActivity annoucementActivity) {
    return fe.f_2.d(AnnouncementInfoModule.Companion.provideTooltipDelegate(annoucementActivity));
  }

  @Override
  public SnackbarDelegate get() {
    return provideTooltipDelegate(this.activityProvider.get());
  }
}
