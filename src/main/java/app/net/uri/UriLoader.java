package app.net.uri;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import app.signature.ObjectKey;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A wrapper for a {@link DataFetcher} based {@link ModelLoader} that converts Uris using a
 * {@link ContentResolver}.
 *
 * @param <Data> The type of data that will be obtained for Uris (typically either
 *               {@link InputStream} or
 *               {@link ParcelFileDescriptor}).
 */
public class UriLoader<Data> implements ModelLoader<Uri, Data> {
    /**
     * Only these three schemes are accepted, and the match is exact. A scheme in another case is
     * rejected, and so is a Uri with no scheme, because getScheme() returns null and the set holds
     * no null.
     */
    public static final Set<String> SCHEMES = Collections.unmodifiableSet(new HashSet<>(
            Arrays.asList(ContentResolver.SCHEME_FILE, ContentResolver.SCHEME_ANDROID_RESOURCE,
                    ContentResolver.SCHEME_CONTENT)));
    public final UriDataFetcherFactory<Data> factory;

    public UriLoader(UriDataFetcherFactory<Data> factory) {
        this.factory = factory;
    }

    @Override
    public LoadData<Data> buildLoadData(Uri model, int width, int height, Options options) {
        // The cache key is the Uri alone. Width, height and options are ignored, so one Uri gets
        // the same key at every requested size.
        return new LoadData<>(new ObjectKey(model), factory.buildFetcher(model));
    }

    @Override
    public boolean handles(Uri model) {
        // A relative Uri has a null scheme, which is never in SCHEMES, so this returns false for
        // it instead of throwing.
        return SCHEMES.contains(model.getScheme());
    }

    /**
     * A Factory for loading {@link InputStream}s from {@link android.net.Uri}s.
     */
    public static class UriStreamFactory implements ModelLoaderFactory<Uri, InputStream>,
            UriDataFetcherFactory<InputStream> {
        public final ContentResolver resolver;

        public UriStreamFactory(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public DataFetcher<InputStream> buildFetcher(Uri model) {
            // Each call creates a new fetcher for this Uri. The factory keeps no state besides the
            // resolver.
            return new StreamLocalUriFetcher(resolver, model);
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // multiFactory is not consulted, because fetchers come straight from the resolver.
            // Every loader built here shares this factory instance.
            return new UriLoader<>(this);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    /**
     * A factory for loading {@link android.os.ParcelFileDescriptor}s from {@link android.net.Uri}s.
     */
    public static class UriParcelFileDescriptorFactory implements ModelLoaderFactory<Uri, ParcelFileDescriptor>,
            UriDataFetcherFactory<ParcelFileDescriptor> {
        public final ContentResolver resolver;

        public UriParcelFileDescriptorFactory(ContentResolver resolver) {
            this.resolver = resolver;
        }


        @Override
        public DataFetcher<ParcelFileDescriptor> buildFetcher(Uri model) {
            return new FileDescriptorLocalUriFetcher(resolver, model);
        }

        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader<>(this);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    /**
     * A factory for loading {@link android.content.res.AssetFileDescriptor}s from
     * {@link android.net.Uri}s.
     */
    public static final class UriAssetFileDescriptorFactory
            implements ModelLoaderFactory<Uri, AssetFileDescriptor>, UriDataFetcherFactory<AssetFileDescriptor> {
        public final ContentResolver resolver;

        public UriAssetFileDescriptorFactory(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public DataFetcher<AssetFileDescriptor> buildFetcher(Uri model) {
            return new AssetFileDescriptorLocalUriFetcher(resolver, model);
        }

        @Override
        public ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader<>(this);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    /**
     * An interface for creating a {@link DataFetcher} for a given Android Uri.
     *
     * @param <Data> The type of data returned by the fetcher.
     */
    public interface UriDataFetcherFactory<Data> {
        /**
         * Called once per buildLoadData, with the same Uri that is used for the cache key.
         */
        DataFetcher<Data> buildFetcher(Uri uri);
    }
}
