/*
 * Supplies a SnackbarDelegate by passing the SolreTixActivity from its provider, together with the
 * held SolreTixModule, to the module's provideNavigator. Every get() asks the provider again and
 * builds a new delegate. create() wraps construction, and the static proxy calls the module with
 * an activity the caller already has.
 */
package app.di.authorization;

import app.notice.SnackbarDelegate;
import com.tornetra.client.feature.solretix.view.SolreTixActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideNavigatorFactory implements Factory<SnackbarDelegate> {
  public final SolreTixModule module;

  public final Provider<SolreTixActivity> activityProvider;

  public ProvideNavigatorFactory(SolreTixModule module,
      Provider<SolreTixActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SnackbarDelegate get() {
    return proxyProvideNavigator(module, activityProvider.get());
  }

  public static ProvideNavigatorFactory create(SolreTixModule module,
      Provider<SolreTixActivity> activityProvider) {
    return new ProvideNavigatorFactory(module, activityProvider);
  }

  public static SnackbarDelegate proxyProvideNavigator(SolreTixModule instance,
      SolreTixActivity activity) {
    // A null delegate from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigator(activity));
  }
}
