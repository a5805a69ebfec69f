/*
 * Dagger factory that supplies the screen's Navigator. Each get() takes the activity from its
 * provider and builds a new BaseNavigator through the module, which maps screens to intents for
 * that activity.
 */
package feature.announcementinfo.di;

import com.tornetra.client.feature.announcementInfo.view.AnnouncementInfoActivity;

import com.github.terrakok.cicerone.Navigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnnouncementRouterFactory implements Factory<Navigator> {
  public final Provider<AnnouncementInfoActivity> activityProvider;

  public AnnouncementRouterFactory(Provider<AnnouncementInfoActivity> presenterProvider) {
    this.activityProvider = presenterProvider;
  }

  public static AnnouncementRouterFactory create(Provider<AnnouncementInfoActivity> presenterProvider) {
    return new AnnouncementRouterFactory(presenterProvider);
  }

  /**
   * Builds a fresh navigator bound to the given activity on every call. Nothing is cached, so each
   * navigator belongs to the activity instance it was built from.
   */
  public static Navigator provideRouter(AnnouncementInfoActivity annoucementActivity) {
    return Preconditions.checkNotNullFromProvides(AnnouncementInfoModule.Companion.provideRouter(annoucementActivity));
  }

  @Override
  public Navigator get() {
    return provideRouter(this.activityProvider.get());
  }
}
