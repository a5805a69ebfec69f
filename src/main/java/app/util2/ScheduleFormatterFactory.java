/*
 * Supplies ScheduleFormatter objects through Dagger's Factory interface; get() and create() both
 * return a new formatter on every call.
 */
package app.util2;

import dagger.internal.Factory;

public final class ScheduleFormatterFactory implements Factory<ScheduleFormatter> {
    public static ScheduleFormatterFactory getInstance() {
        return Holder.getInstance();
    }

    public static ScheduleFormatter create() {
        return new ScheduleFormatter();
    }

    @Override
    public ScheduleFormatter get() {
        return create();
    }

    /**
     * Holder is loaded only on the first getInstance call, so JVM class initialization creates the
     * single factory instance lazily and only once.
     */
    private static final class Holder {
        private static final ScheduleFormatterFactory INSTANCE;

        public static ScheduleFormatterFactory getInstance() {
            return INSTANCE;
        }

        static {
            INSTANCE = new ScheduleFormatterFactory();
        }
    }
}
