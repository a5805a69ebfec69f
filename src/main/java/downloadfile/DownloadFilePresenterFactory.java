/*
 * Dagger factory that builds a DownloadFilePresenter. Each get() call pulls fresh values from the
 * five providers and constructs the presenter from the file API and file name. It then injects the
 * analytics tracker, scheduler provider and error handler into that instance.
 */
package downloadfile;

import com.tornetra.client.feature.downloadFile.presenter.DownloadFilePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.analytics.AnalyticsTracker;

import schedulers.SchedulerProvider;

import app.error.ErrorHandler;

import app.remote.FileApi;

import ui.injection.MembersInjectors;

public final class DownloadFilePresenterFactory implements Factory<DownloadFilePresenter> {
  public final Provider<FileApi> interactor;

  public final Provider<String> fileName;

  public final Provider<AnalyticsTracker> repository;

  public final Provider<SchedulerProvider> session;

  public final Provider<ErrorHandler> resources;

  public DownloadFilePresenterFactory(Provider<FileApi> interactor,
      Provider<String> fileName, Provider<AnalyticsTracker> repository,
      Provider<SchedulerProvider> session, Provider<ErrorHandler> resources) {
    this.interactor = interactor;
    this.fileName = fileName;
    this.repository = repository;
    this.session = session;
    this.resources = resources;
  }

  @Override
  public DownloadFilePresenter get() {
    // Construction must come first because member injection needs an existing instance; only the
    // file API and file name are constructor arguments.
    DownloadFilePresenter instance =
        newPresenter(interactor.get(), fileName.get());
    // Each dependency is fetched from its Provider at this point, so the provider's binding
    // decides whether instances are shared between presenters.
    MembersInjectors.injectAnalyticsTracker(instance, repository.get());
    MembersInjectors.injectSchedulerProvider(instance, session.get());
    MembersInjectors.injectErrorHandler(instance, resources.get());
    return instance;
  }

  public static DownloadFilePresenterFactory create(
      Provider<FileApi> interactor,
      Provider<String> fileName,
      Provider<AnalyticsTracker> repository,
      Provider<SchedulerProvider> session,
      Provider<ErrorHandler> resources) {
    return new DownloadFilePresenterFactory(interactor, fileName, repository, session, resources);
  }

  public static DownloadFilePresenter newPresenter(FileApi interactor, String fileName) {
    return new DownloadFilePresenter(interactor, fileName);
  }
}
