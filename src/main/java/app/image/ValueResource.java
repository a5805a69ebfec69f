package app.image;

import a2.Resource;

import u2.j_2;

public class ValueResource<T> implements Resource<T> {
  public final T value;

  public ValueResource(final T value) {
    // The value is passed through the helper first and then kept for the life of this resource.
    this.value = j_2.d(value);
  }

  @Override
  public final int c() {
    // Reports a fixed size of 1 no matter what the value is.
    return 1;
  }

  @Override
  public Class<T> d() {
    // Returns the runtime class of the held value, so a subclass instance reports the subclass,
    // not T's bound.
    return (Class<T>) this.value.getClass();
  }

  @Override
  public final T get() {
    return this.value;
  }

  @Override
  public void a() {}
}
