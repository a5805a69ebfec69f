/*
 * Dagger factory whose get() takes the activity from its provider and returns a new
 * AttachmentsAdapter built by the module's provideInfoPresenter. Although the names say presenter,
 * the product is the attachments adapter.
 */
package feature.announcementinfo.di;

import com.tornetra.client.feature.announcementInfo.view.AnnouncementInfoActivity;

import attachments.AttachmentsAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnnouncementPresenterFactory implements Factory<AttachmentsAdapter> {
  public final Provider<AnnouncementInfoActivity> activityProvider;

  public AnnouncementPresenterFactory(Provider<AnnouncementInfoActivity> presenterProvider) {
    this.activityProvider = presenterProvider;
  }

  public static AnnouncementPresenterFactory create(Provider<AnnouncementInfoActivity> presenterProvider) {
    return new AnnouncementPresenterFactory(presenterProvider);
  }

  /**
   * Static entry point that needs no factory instance. The module always constructs the adapter,
   * so the not-null check only enforces Dagger's rule that provided values are non-null.
   */
  public static AttachmentsAdapter provideAnnouncementPresenter(AnnouncementInfoActivity annoucementActivity) {
    return Preconditions.checkNotNullFromProvides(AnnouncementInfoModule.Companion.provideInfoPresenter(annoucementActivity));
  }

  @Override
  public AttachmentsAdapter get() {
    return provideAnnouncementPresenter(this.activityProvider.get());
  }
}
