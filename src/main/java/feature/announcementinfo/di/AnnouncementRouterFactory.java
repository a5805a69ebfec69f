package feature.announcementinfo.di;

import com.tornetra.client.feature.announcementInfo.view.AnnouncementInfoActivity;

import navigation.Navigator;

/**
 * Factory supplying the navigator tied to the announcement activity.
 */
public final class AnnouncementRouterFactory implements fe.c_2<Navigator> {
  public final if_.a_2<AnnouncementInfoActivity> activityProvider;

  public AnnouncementRouterFactory(if_.a_2<AnnouncementInfoActivity> presenterProvider) {
    this.activityProvider = presenterProvider;
  }

  public static AnnouncementRouterFactory create(if_.a_2<AnnouncementInfoActivity> presenterProvider) {
    return new AnnouncementRouterFactory(presenterProvider);
  }

  /**
   * Each call builds a new anonymous navigator bound to the given activity.
   */
  public static Navigator provideRouter(AnnouncementInfoActivity annoucementActivity) {
    return fe.f_2.d(AnnouncementInfoModule.Companion.provideRouter(annoucementActivity));
  }

  @Override
  public Navigator get() {
    return provideRouter(this.activityProvider.get());
  }
}
