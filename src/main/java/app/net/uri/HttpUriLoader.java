package app.net.uri;

import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A simple model loader for loading data for {@link Uri}s with the http or https scheme.
 *
 * @param <Data> The type of data that will be loaded for the {@link Uri} (typically {@link
 *               InputStream}).
 */
public class HttpUriLoader<Data> implements ModelLoader<Uri, Data> {
  /**
   * Lowercase only. A Uri whose scheme is written "HTTP" is not handled by this loader.
   */
  public static final Set<String> SCHEMES =
      Collections.unmodifiableSet(
          new HashSet<>(Arrays.asList("http", "https")));
  public final ModelLoader<GlideUrl, Data> urlLoader;

  public HttpUriLoader(ModelLoader<GlideUrl, Data> urlLoader) {
    this.urlLoader = urlLoader;
  }

  @Override
  public LoadData<Data> buildLoadData(
        Uri model, int width, int height, Options options) {
    // The Uri is passed on only as its string form. The cache key and the fetching are decided
    // entirely by urlLoader, and width, height and options are forwarded unchanged.
    GlideUrl newModel = new GlideUrl(model.toString());
    return urlLoader.buildLoadData(newModel, width, height, options);
  }

  @Override
  public boolean handles(Uri uri) {
    return SCHEMES.contains(uri.getScheme());
  }

  /**
   * A Factory for loading {@link InputStream}s from {@link Uri}s.
   */
  public static class HttpUriStreamFactory implements ModelLoaderFactory<Uri, InputStream> {
    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multifactory) {
        // Requires a GlideUrl-to-InputStream loader to be registered, because this one only
        // forwards to it.
        return new HttpUriLoader<>(multifactory.build(GlideUrl.class, InputStream.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
