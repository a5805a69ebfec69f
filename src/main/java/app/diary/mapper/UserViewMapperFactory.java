/*
 * Dagger factory for the field-less UserViewMapper. create always returns one shared factory held
 * in a nested class, which the JVM initialises on first access, while get and newInstance build a
 * new mapper on every call.
 */
package app.diary.mapper;

import dagger.internal.Factory;

public final class UserViewMapperFactory implements Factory<UserViewMapper> {

    public static final class Holder {
        public static final UserViewMapperFactory INSTANCE = new UserViewMapperFactory();

        public static UserViewMapperFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public UserViewMapper get() {
        return newInstance();
    }

    public static UserViewMapperFactory create() {
        return Holder.getInstance();
    }

    public static UserViewMapper newInstance() {
        return new UserViewMapper();
    }
}
