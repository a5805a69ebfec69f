/*
 * Dagger factory for EntryMapper: every get() or create() call returns a new mapper, and
 * getInstance() hands out the single factory created when Holder is first loaded.
 */
package mapper;

import dagger.internal.Factory;

public final class EntryMapperProvider implements Factory<EntryMapper> {
  public static EntryMapperProvider getInstance() {
    return Holder.getInstance();
  }

  @Override
  public EntryMapper get() {
    return create();
  }

  public static EntryMapper create() {
    return new EntryMapper();
  }

  public static final class Holder {
    public static final EntryMapperProvider instance = new EntryMapperProvider();

    public static EntryMapperProvider getInstance() {
      return instance;
    }
  }
}
