/*
 * Dagger factory that supplies the SnackbarDelegate. Each get() takes the activity from its
 * provider and has the module wrap it with HtmlExtKt.toWeakReference before building a new
 * delegate.
 */
package feature.announcementinfo.di;

import app.notice.SnackbarDelegate;

import com.tornetra.client.feature.announcementInfo.view.AnnouncementInfoActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TooltipDelegateFactory implements Factory<SnackbarDelegate> {
  public final Provider<AnnouncementInfoActivity> activityProvider;

  public TooltipDelegateFactory(Provider<AnnouncementInfoActivity> presenterProvider) {
    this.activityProvider = presenterProvider;
  }

  public static TooltipDelegateFactory create(Provider<AnnouncementInfoActivity> presenterProvider) {
    return new TooltipDelegateFactory(presenterProvider);
  }

  /**
   * Static entry point that needs no factory instance. The not-null check enforces Dagger's rule
   * that provided values are non-null.
   */
  public static SnackbarDelegate provideTooltipDelegate(AnnouncementInfoActivity annoucementActivity) {
    return Preconditions.checkNotNullFromProvides(AnnouncementInfoModule.Companion.provideTooltipDelegate(annoucementActivity));
  }

  @Override
  public SnackbarDelegate get() {
    return provideTooltipDelegate(this.activityProvider.get());
  }
}
