/*
 * Wraps one object as a Glide Key, using its toString for the disk cache digest and its equals and
 * hashCode for key equality.
 */
package app.signature;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

public final class ObjectKey implements Key {
  public final Object object;

  public ObjectKey(Object o) {
    // Preconditions.checkNotNull throws on null, so object is never null and the later calls need
    // no null check.
    this.object = Preconditions.checkNotNull(o);
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(object.toString().getBytes(CHARSET));
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{object=" + object + "}";
  }
}
