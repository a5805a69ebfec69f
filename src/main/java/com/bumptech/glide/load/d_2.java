/*
 * Asks a list of ImageHeaderParser instances, in list order, for an image's orientation or
 * ImageType, and returns the first answer that is not -1 or UNKNOWN. The loops c and g do the
 * asking through the callbacks f_2 and g_2. The methods a, b, d, e and f each build a callback for
 * one kind of source: a ParcelFileDescriptorRewinder, an InputStream or a ByteBuffer. Parsers
 * share one source, so each callback returns the source to its start after reading and the next
 * parser sees the same bytes.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class d_2 {

    /**
     * Reads an orientation from one parser; c stops at the first result other than -1.
     */
    public interface f_2 {
        int a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Reads an ImageType from one parser; g stops at the first result other than UNKNOWN.
     */
    public interface g_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Gets the orientation from a file descriptor. Each parser gets its own buffered stream over
     * the descriptor, opened only after a rewind.
     */
    public static int a(final List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool byteArrayPool) throws IOException {
        return c(list, new f_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream inputStream = null;
                int orientation;
                try {
                    // The rewind before reading puts the descriptor back at its start, so a parser
                    // never begins where the previous one stopped.
                    inputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    orientation = imageHeaderParser.getOrientation(inputStream, byteArrayPool);
                } catch (Throwable error) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    // Rewinds even when the parser fails, so the descriptor is back at its start
                    // for whatever reads it next, then rethrows the original error.
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw error;
                }
                // A failure to close is swallowed so it cannot replace an orientation that was
                // already read.
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
                parcelFileDescriptorRewinder.rewindAndGet();
                return orientation;
            }
        });
    }

    /**
     * A null stream yields -1 without asking any parser.
     */
    public static int b(final List<ImageHeaderParser> list, InputStream inputStream, final ArrayPool byteArrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // reset needs mark support, so a stream without it is wrapped in a buffered stream that
        // takes its buffers from byteArrayPool.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, byteArrayPool);
        }
        // Each parser reads from the marked start and resets afterwards.
        inputStream.mark(5242880);
        // The mark stays valid for 5242880 bytes (5 MiB), so each parser must finish within that
        // much of the stream for the reset after it to return to the start.
        final InputStream markedStream = inputStream;
        return c(list, new f_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(markedStream, byteArrayPool);
                } finally {
                    // Runs whether or not the parser succeeded, so the next parser in c starts
                    // from the marked position.
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * Returns the first orientation other than -1; an empty list, or every parser answering -1,
     * gives -1. Example: answers of -1 then 6 return 6 without asking a third parser.
     */
    public static int c(List<ImageHeaderParser> list, f_2 callback) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int orientation = callback.a(list.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Uses the same descriptor handling as a, including the rewinds on success and failure, but
     * asks each parser for getType.
     */
    public static ImageHeaderParser.ImageType d(final List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool byteArrayPool) throws IOException {
        return g(list, new g_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream inputStream = null;
                ImageHeaderParser.ImageType type;
                try {
                    inputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    type = imageHeaderParser.getType(inputStream);
                } catch (Throwable error) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw error;
                }
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
                parcelFileDescriptorRewinder.rewindAndGet();
                return type;
            }
        });
    }

    /**
     * A null stream yields UNKNOWN; otherwise the mark and reset work as in b.
     */
    public static ImageHeaderParser.ImageType e(final List<ImageHeaderParser> list, InputStream inputStream, final ArrayPool byteArrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, byteArrayPool);
        }
        // Each parser reads from the marked start and resets afterwards.
        inputStream.mark(5242880);
        final InputStream markedStream = inputStream;
        return g(list, new g_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(markedStream);
                } finally {
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * The same ByteBuffer object goes to every parser; a null buffer gives UNKNOWN with no parser
     * asked.
     */
    public static ImageHeaderParser.ImageType f(final List<ImageHeaderParser> list, final ByteBuffer byteBuffer) throws IOException {
        return byteBuffer == null ? ImageHeaderParser.ImageType.UNKNOWN : g(list, new g_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                return imageHeaderParser.getType(byteBuffer);
            }
        });
    }

    /**
     * Returns the first ImageType other than UNKNOWN, or UNKNOWN if the list is empty or no parser
     * recognises the data.
     */
    public static ImageHeaderParser.ImageType g(List<ImageHeaderParser> list, g_2 callback) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = callback.a(list.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

}
