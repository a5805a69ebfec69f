/*
 * Stateless Dagger factory: create() returns the one factory held in InstanceHolder, created when
 * that holder class is first used, and get() builds a new FlagMapper on each call.
 */
package mapper;

import dagger.internal.Factory;

public final class FlagMapperFactory implements Factory<FlagMapper> {

    public static final class InstanceHolder {
        public static final FlagMapperFactory INSTANCE = new FlagMapperFactory();

        public static FlagMapperFactory getInstance() {
            return INSTANCE;
        }
    }

    public static FlagMapperFactory create() {
        return InstanceHolder.getInstance();
    }

    public static FlagMapper newFlagMapper() {
        return new FlagMapper();
    }

    @Override
    public FlagMapper get() {
        return newFlagMapper();
    }
}
