package app.data;

import app.api.UploadApi;
import app.diary.entity.UploadFileResponseEntity;
import app.download.DownloadManager;
import app.network.model.FileRequestBody;
import app.network.model.UploadFileResponse;
import app.remote.FileApi;

import ge.b_2;
import ge.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import mapper.SummaryMapper;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import sf.a_2;

import java.io.IOException;
import java.io.InputStream;
import java.net.UnknownHostException;

/**
 * Bridges the download manager and the upload endpoint to the FileApi interface, mapping upload
 * responses to entities.
 */
public final class FileRepository implements FileApi {
   public final DownloadManager downloadManager;
   public final UploadApi filesApi;
   public final SummaryMapper uploadFileResponseMapper;

   public FileRepository(DownloadManager downloadManager, UploadApi filesApi, SummaryMapper uploadFileResponseMapper) {
      Intrinsics.e(downloadManager, "downloadManager");
      Intrinsics.e(filesApi, "filesApi");
      Intrinsics.e(uploadFileResponseMapper, "uploadFileResponseMapper");
      this.downloadManager = downloadManager;
      this.filesApi = filesApi;
      this.uploadFileResponseMapper = uploadFileResponseMapper;
   }

   public static final void downloadFileAction$lambda0(FileRepository this$0, String $link) throws UnknownHostException {
      Intrinsics.e(this$0, "this$0");
      Intrinsics.e($link, "$link");
      this$0.downloadManager.download($link);
   }

   @Override
   public b_2 download(String link) {
      Intrinsics.e(link, "link");
      // Wrapped in a completable so the download runs only on subscription, and an exception
      // thrown by the download manager reaches the subscriber as an error.
      b_2 completable = b_2.k(() -> downloadFileAction$lambda0(this, link));
      Intrinsics.d(completable, "fromAction { downloadManager.download(link) }");
      return completable;
   }

   @Override
   public t_2<UploadFileResponseEntity> uploadFile(String link, InputStream inputStream, String extension, String fileName, Function1<? super Float, Unit> onProgressCallback) throws IOException {
      Intrinsics.e(link, "link");
      Intrinsics.e(inputStream, "inputStream");
      Intrinsics.e(extension, "extension");
      Intrinsics.e(fileName, "fileName");
      Intrinsics.e(onProgressCallback, "onProgressCallback");
      // The extension string is handed straight to MediaType parsing, so it must already be a
      // media type string, not a bare file extension.
      FileRequestBody requestBody = new FileRequestBody(a_2.c(inputStream), MediaType.d(extension), onProgressCallback);
      Headers.Builder headersBuilder = new Headers.Builder();
      // The closing quote is not appended; the filename value ends without a trailing quote
      // character, and a quote inside fileName is not escaped.
      headersBuilder.e("Content-Disposition", Intrinsics.k("form-data; name=\"userfile\"; filename=\"", fileName));
      MultipartBody.Part part = MultipartBody.Part.create(headersBuilder.build(), requestBody);
      // The builder type is set before adding the part; the body is only built once all parts are
      // added.
      MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.f).addPart(part);
      UploadApi api = this.filesApi;
      MultipartBody body = builder.build();
      Intrinsics.d(body, "body.build()");
      t_2 upload = api.uploadFile(link, body);
      SummaryMapper mapper = this.uploadFileResponseMapper;
      // Maps each response through the summary mapper; upload errors pass through unmapped.
      t_2 result = upload.q((me.f_2<UploadFileResponse, UploadFileResponseEntity>) response -> mapper.toSummary(response));
      Intrinsics.d(result, "filesApi.uploadFile(link…ponseMapper::mapToEntity)");
      return result;
   }
}
