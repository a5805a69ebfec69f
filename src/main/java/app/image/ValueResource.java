/*
 * Wraps one already built object as a Glide resource, rejecting null at construction, reporting
 * its runtime class and a fixed size of 1, and freeing nothing on recycle.
 */
package app.image;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

public class ValueResource<T> implements Resource<T> {
  public final T value;

  public ValueResource(final T value) {
    this.value = Preconditions.checkNotNull(value);
  }

  @Override
  public final int getSize() {
    return 1;
  }

  @Override
  public Class<T> getResourceClass() {
    return (Class<T>) this.value.getClass();
  }

  @Override
  public final T get() {
    return this.value;
  }

  @Override
  public void recycle() {}
}
