/*
 * Dagger factory for CourseMapper2: get() and create() build a new mapper on every call, while
 * getInstance() returns the one factory held by the nested Holder class.
 */
package mapper;

import dagger.internal.Factory;

public final class CourseMapperProvider implements Factory<CourseMapper2> {
  public static CourseMapperProvider getInstance() {
    return Holder.getInstance();
  }

  @Override
  public CourseMapper2 get() {
    return create();
  }

  public static CourseMapper2 create() {
    return new CourseMapper2();
  }

  public static final class Holder {
    public static final CourseMapperProvider instance = new CourseMapperProvider();

    public static CourseMapperProvider getInstance() {
      return instance;
    }
  }
}
