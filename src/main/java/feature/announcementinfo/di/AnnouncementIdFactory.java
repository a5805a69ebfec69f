package feature.announcementinfo.di;

import com.tornetra.client.feature.announcementInfo.view.AnnouncementInfoActivity;

/**
 * Factory that supplies the announcement id taken from the activity's intent.
 */
public final class AnnouncementIdFactory implements fe.c_2<String> {
  public final if_.a_2<AnnouncementInfoActivity> activityProvider;

  public AnnouncementIdFactory(if_.a_2<AnnouncementInfoActivity> presenterProvider) {
    this.activityProvider = presenterProvider;
  }

  public static AnnouncementIdFactory create(if_.a_2<AnnouncementInfoActivity> presenterProvider) {
    return new AnnouncementIdFactory(presenterProvider);
  }

  /**
   * Throws IllegalArgumentException when the intent carries no announcement id.
   */
  public static String provideAnnouncementId(AnnouncementInfoActivity annoucementActivity) {
    return fe.f_2.d(AnnouncementInfoModule.Companion.getAnnouncementId(annoucementActivity));
  }

  @Override
  public String get() {
    return provideAnnouncementId(this.activityProvider.get());
  }
}
