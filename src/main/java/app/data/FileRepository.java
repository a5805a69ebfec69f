/*
 * Connects file transfers to the download manager and the upload API behind the FileApi interface.
 * A download is wrapped in a deferred Completable that calls DownloadManager on subscription. An
 * upload reads the whole input into memory and wraps it in a single multipart form part that
 * reports progress. It then sends the form through UploadApi and maps the response to an entity
 * with SummaryMapper.
 */
package app.data;

import app.api.UploadApi;
import app.diary.entity.UploadFileResponseEntity;
import app.download.DownloadManager;
import app.network.model.FileRequestBody;
import app.network.model.UploadFileResponse;
import app.remote.FileApi;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import mapper.SummaryMapper;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import kotlin.io.ByteStreamsKt;

import java.io.IOException;
import java.io.InputStream;
import java.net.UnknownHostException;
import io.reactivex.functions.Function;

public final class FileRepository implements FileApi {
   public final DownloadManager downloadManager;
   public final UploadApi filesApi;
   public final SummaryMapper uploadFileResponseMapper;

   public FileRepository(DownloadManager downloadManager, UploadApi filesApi, SummaryMapper uploadFileResponseMapper) {
      Intrinsics.checkNotNullParameter(downloadManager, "downloadManager");
      Intrinsics.checkNotNullParameter(filesApi, "filesApi");
      Intrinsics.checkNotNullParameter(uploadFileResponseMapper, "uploadFileResponseMapper");
      this.downloadManager = downloadManager;
      this.filesApi = filesApi;
      this.uploadFileResponseMapper = uploadFileResponseMapper;
   }

   public static final void downloadFileAction$lambda0(FileRepository this$0, String $link) throws UnknownHostException {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter($link, "$link");
      this$0.downloadManager.download($link);
   }

   @Override
   public Completable download(String link) {
      Intrinsics.checkNotNullParameter(link, "link");
      // fromAction defers the download until subscription and turns a thrown exception, such as
      // UnknownHostException, into an onError signal; each subscription downloads again.
      Completable completable = Completable.fromAction(() -> downloadFileAction$lambda0(this, link));
      Intrinsics.checkNotNullExpressionValue(completable, "fromAction { downloadManager.download(link) }");
      return completable;
   }

   @Override
   public Single<UploadFileResponseEntity> uploadFile(String link, InputStream inputStream, String extension, String fileName, Function1<? super Float, Unit> onProgressCallback) throws IOException {
      Intrinsics.checkNotNullParameter(link, "link");
      Intrinsics.checkNotNullParameter(inputStream, "inputStream");
      Intrinsics.checkNotNullParameter(extension, "extension");
      Intrinsics.checkNotNullParameter(fileName, "fileName");
      Intrinsics.checkNotNullParameter(onProgressCallback, "onProgressCallback");
      // The stream is read to its end here, at call time and before any subscription, so a read
      // failure is thrown directly as IOException and the whole file sits in memory. This method
      // does not close the stream. extension is handed to MediaType.parse as the content type of
      // the body.
      FileRequestBody requestBody = new FileRequestBody(ByteStreamsKt.readBytes(inputStream), MediaType.parse(extension), onProgressCallback);
      Headers.Builder headersBuilder = new Headers.Builder();
      // The file name goes between quotes; a quote inside fileName is not escaped.
      headersBuilder.addUnsafeNonAscii("Content-Disposition", Intrinsics.stringPlus("form-data; name=\"userfile\"; filename=\"", fileName) + "\"");
      // addUnsafeNonAscii lets a non-ASCII fileName pass into the header without being rejected;
      // the part carries only that header, so the form field name userfile comes from it.
      MultipartBody.Part part = MultipartBody.Part.create(headersBuilder.build(), requestBody);
      MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM).addPart(part);
      UploadApi api = this.filesApi;
      MultipartBody body = builder.build();
      Intrinsics.checkNotNullExpressionValue(body, "body.build()");
      // The request runs only when the returned Single is subscribed, and the mapper converts the
      // response on success.
      Single upload = api.uploadFile(link, body);
      SummaryMapper mapper = this.uploadFileResponseMapper;
      Single result = upload.map((Function<UploadFileResponse, UploadFileResponseEntity>) response -> mapper.toSummary(response));
      Intrinsics.checkNotNullExpressionValue(result, "filesApi.uploadFile(link…ponseMapper::mapToEntity)");
      return result;
   }
}
