/*
 * Stateless Dagger factory: create() returns the one factory held in InstanceHolder, created when
 * that holder class is first used, and get() builds a new SummaryMapper on every call.
 */
package mapper;

import dagger.internal.Factory;

public final class SummaryMapperFactory implements Factory<SummaryMapper> {

    public static final class InstanceHolder {
        public static final SummaryMapperFactory INSTANCE = new SummaryMapperFactory();

        public static SummaryMapperFactory getInstance() {
            return INSTANCE;
        }
    }

    public static SummaryMapperFactory create() {
        return InstanceHolder.getInstance();
    }

    public static SummaryMapper newSummaryMapper() {
        return new SummaryMapper();
    }

    @Override
    public SummaryMapper get() {
        return newSummaryMapper();
    }
}
