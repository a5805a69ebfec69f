/*
 * download only completes or fails. uploadFile reads from an InputStream, may throw IOException
 * before returning its Single, and takes a Kotlin callback that receives Float values.
 */
package app.remote;

import app.diary.entity.UploadFileResponseEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.IOException;
import java.io.InputStream;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public interface FileApi {
  Completable download(String link);

  Single<UploadFileResponseEntity> uploadFile(String path, InputStream inputStream,
      String contentType, String fileName, Function1<? super Float, Unit> callback) throws IOException;
}
