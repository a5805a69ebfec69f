/*
 * A Glide transformation that changes nothing, shared as one instance for every resource type.
 */
package app.image;

import com.bumptech.glide.load.engine.Resource;

import android.content.Context;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;

public final class IdentityTransformation<T> implements Transformation<T> {
  public static final Transformation<?> IDENTITY = new IdentityTransformation<>();

  // Hands the resource back untouched.
  @Override
  public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
    return resource;
  }

  /**
   * Adds no bytes, so applying this transformation leaves the cache key as it would be without it.
   */
  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {}

  public static <T> IdentityTransformation<T> getInstance() {
    return (IdentityTransformation<T>) IDENTITY;
  }
}
