/*
 * Builds a body from 20,000 bytes with a callback that collects each reported share, writes it
 * into an okio Buffer, and compares the bytes and the reports.
 */
package app.network.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import okhttp3.MediaType;

import okio.Buffer;

import org.junit.Test;

/**
 * The upload body writes the file's bytes and reports the share written after each chunk.
 */
public class FileRequestBodyTest {
    @Test
    public void reportsProgressToOne() throws Exception {
        byte[] bytes = new byte[20_000];
        // Each byte is its index cut to a byte, so a reordered or skipped chunk shows in the
        // comparison.
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) i;
        List<Float> progress = new ArrayList<>();
        FileRequestBody body = new FileRequestBody(bytes, MediaType.parse("text/plain"), p -> {
            progress.add(p);
            return Unit.INSTANCE;
        });
        assertEquals(20_000, body.contentLength());
        assertEquals("text/plain", body.contentType().toString());

        Buffer sink = new Buffer();
        body.writeTo(sink);
        assertArrayEquals(bytes, sink.readByteArray());
        // Exactly three reports are expected for 20,000 bytes, each larger than the one before.
        assertEquals(3, progress.size());
        for (int i = 1; i < progress.size(); i++) assertTrue(progress.get(i) > progress.get(i - 1));
        // The tolerance is zero, so the last report must be exactly 1.0, the full length.
        assertEquals(1.0f, progress.get(progress.size() - 1), 0f);
    }
}
