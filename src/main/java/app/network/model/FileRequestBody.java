package app.network.model;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

/**
 * Request body of an upload: the file's bytes, written in chunks, reporting after each chunk the
 * share written so far (0..1) to the callback, on the thread that writes the request.
 */
public final class FileRequestBody extends RequestBody {
    /**
     * 8 KiB per write, with one progress call per chunk. For example, 20000 bytes give three
     * calls: about 0.41, 0.82 and 1.0.
     */
    public static final int CHUNK_SIZE = 8192;

    public final byte[] bytes;
    public final MediaType contentType;
    public final Function1<? super Float, Unit> onProgress;

    public FileRequestBody(byte[] bytes, MediaType contentType, Function1<? super Float, Unit> onProgress) {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        Intrinsics.checkNotNullParameter(onProgress, "onProgress");
        this.bytes = bytes;
        this.contentType = contentType;
        this.onProgress = onProgress;
    }

    @Override
    public MediaType contentType() {
        return this.contentType;
    }

    @Override
    public long contentLength() {
        // The exact length is known up front, so the body is sent with a Content-Length and not
        // chunked.
        return this.bytes.length;
    }

    /**
     * An empty file reports 1 at once.
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        int total = this.bytes.length;
        if (total == 0) {
            this.onProgress.invoke(1.0f);
            return;
        }
        int written = 0;
        while (written < total) {
            int count = Math.min(CHUNK_SIZE, total - written);
            sink.write(this.bytes, written, count);
            written += count;
            // Cast to float before dividing, since integer division would report 0 until the last
            // chunk. The last call is always exactly 1.
            this.onProgress.invoke((float) written / total);
        }
    }
}
