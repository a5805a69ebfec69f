/*
 * Supplies SubjectMapper through Dagger's Factory interface, creating a new mapper on every get
 * call.
 */
package mapper;

import dagger.internal.Factory;

public final class SubjectMapperFactory implements Factory<SubjectMapper> {
  @Override
  public SubjectMapper get() {
    return newInstance();
  }

  public static SubjectMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubjectMapper newInstance() {
    return new SubjectMapper();
  }

  /**
   * Holds the one shared factory that create returns.
   */
  public static final class InstanceHolder {
    public static final SubjectMapperFactory INSTANCE = new SubjectMapperFactory();
  }
}
