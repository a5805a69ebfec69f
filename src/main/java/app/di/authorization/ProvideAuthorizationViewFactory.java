/*
 * Provides a cicerone Navigator. get() fetches a SolreTixActivity from its provider and hands it,
 * with the stored SolreTixModule, to provideAuthorizationView. No result is cached, so each get()
 * yields a new navigator for whatever activity the provider returns at that moment.
 */
package app.di.authorization;

import com.github.terrakok.cicerone.Navigator;
import com.tornetra.client.feature.solretix.view.SolreTixActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideAuthorizationViewFactory implements Factory<Navigator> {
  public final SolreTixModule module;

  public final Provider<SolreTixActivity> activityProvider;

  public ProvideAuthorizationViewFactory(SolreTixModule module,
      Provider<SolreTixActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Navigator get() {
    return proxyProvideAuthorizationView(module, activityProvider.get());
  }

  public static ProvideAuthorizationViewFactory create(SolreTixModule module,
      Provider<SolreTixActivity> activityProvider) {
    return new ProvideAuthorizationViewFactory(module, activityProvider);
  }

  public static Navigator proxyProvideAuthorizationView(SolreTixModule instance,
      SolreTixActivity activity) {
    // Fails with NullPointerException if the module returns null instead of a navigator.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthorizationView(activity));
  }
}
