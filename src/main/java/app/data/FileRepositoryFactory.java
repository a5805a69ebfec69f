/*
 * Dagger Factory that builds a FileRepository from three providers, fetching each dependency again
 * and creating a new repository on every get() call. The static helpers either wrap providers
 * (create) or construct directly from resolved values (newFileRepository).
 */
package app.data;

import app.api.UploadApi;
import app.download.DownloadManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import mapper.SummaryMapper;

public final class FileRepositoryFactory implements Factory<FileRepository> {
  public final Provider<DownloadManager> downloadManagerProvider;

  public final Provider<UploadApi> filesApiProvider;

  public final Provider<SummaryMapper> uploadFileResponseMapperProvider;

  public FileRepositoryFactory(Provider<DownloadManager> downloadManagerProvider,
      Provider<UploadApi> filesApiProvider,
      Provider<SummaryMapper> uploadFileResponseMapperProvider) {
    this.downloadManagerProvider = downloadManagerProvider;
    this.filesApiProvider = filesApiProvider;
    this.uploadFileResponseMapperProvider = uploadFileResponseMapperProvider;
  }

  public static FileRepositoryFactory create(
      Provider<DownloadManager> downloadManagerProvider,
      Provider<UploadApi> filesApiProvider,
      Provider<SummaryMapper> uploadFileResponseMapperProvider) {
    return new FileRepositoryFactory(downloadManagerProvider, filesApiProvider, uploadFileResponseMapperProvider);
  }

  public static FileRepository newFileRepository(DownloadManager downloadManager, UploadApi filesApi,
      SummaryMapper uploadFileResponseMapper) {
    return new FileRepository(downloadManager, filesApi, uploadFileResponseMapper);
  }

  @Override
  public FileRepository get() {
    // The providers are called in the constructor's parameter order: download manager, upload API,
    // then mapper.
    return newFileRepository(downloadManagerProvider.get(), filesApiProvider.get(), uploadFileResponseMapperProvider.get());
  }
}
