/*
 * Dagger factory that supplies the announcement id String. get() takes the activity from its
 * provider and reads the id through the module's getAnnouncementId.
 */
package feature.announcementinfo.di;

import com.tornetra.client.feature.announcementInfo.view.AnnouncementInfoActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnnouncementIdFactory implements Factory<String> {
  public final Provider<AnnouncementInfoActivity> activityProvider;

  public AnnouncementIdFactory(Provider<AnnouncementInfoActivity> presenterProvider) {
    this.activityProvider = presenterProvider;
  }

  public static AnnouncementIdFactory create(Provider<AnnouncementInfoActivity> presenterProvider) {
    return new AnnouncementIdFactory(presenterProvider);
  }

  /**
   * If the activity's intent has no BUNDLE_ANNOUNCEMENT_ID extra, the module throws
   * IllegalArgumentException before the not-null check is reached, so injecting the id fails.
   */
  public static String provideAnnouncementId(AnnouncementInfoActivity annoucementActivity) {
    return Preconditions.checkNotNullFromProvides(AnnouncementInfoModule.Companion.getAnnouncementId(annoucementActivity));
  }

  @Override
  public String get() {
    return provideAnnouncementId(this.activityProvider.get());
  }
}
