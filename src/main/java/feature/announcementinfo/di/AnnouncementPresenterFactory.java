package feature.announcementinfo.di;

import com.tornetra.client.feature.announcementInfo.view.AnnouncementInfoActivity;

import attachments.AttachmentsAdapter;

/**
 * Factory supplying an attachments adapter built for the announcement activity; the names mention
 * a presenter but the product is the adapter.
 */
public final class AnnouncementPresenterFactory implements fe.c_2<AttachmentsAdapter> {
  public final if_.a_2<AnnouncementInfoActivity> activityProvider;

  public AnnouncementPresenterFactory(if_.a_2<AnnouncementInfoActivity> presenterProvider) {
    this.activityProvider = presenterProvider;
  }

  public static AnnouncementPresenterFactory create(if_.a_2<AnnouncementInfoActivity> presenterProvider) {
    return new AnnouncementPresenterFactory(presenterProvider);
  }

  /**
   * Creates a new adapter on each call; no instance is cached here.
   */
  public static AttachmentsAdapter provideAnnouncementPresenter(AnnouncementInfoActivity annoucementActivity) {
    return fe.f_2.d(AnnouncementInfoModule.Companion.provideInfoPresenter(annoucementActivity));
  }

  @Override
  public AttachmentsAdapter get() {
    return provideAnnouncementPresenter(this.activityProvider.get());
  }
}
