/*
 * Supplies ContactMapper instances through Dagger's Factory interface, creating a new mapper on
 * every get call.
 */
package mapper;

import dagger.internal.Factory;

public final class ContactMapperFactory implements Factory<ContactMapper> {
  @Override
  public ContactMapper get() {
    return newInstance();
  }

  public static ContactMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContactMapper newInstance() {
    return new ContactMapper();
  }

  /**
   * Holds the one shared factory that create returns; it is built when this holder class is first
   * loaded.
   */
  public static final class InstanceHolder {
    public static final ContactMapperFactory INSTANCE = new ContactMapperFactory();
  }
}
