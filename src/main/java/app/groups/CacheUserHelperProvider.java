/*
 * Dagger factory for CacheUserHelper: the factory itself is one shared instance held in a nested
 * holder class, while get and create build a new helper on every call.
 */
package app.groups;

import dagger.internal.Factory;

public final class CacheUserHelperProvider implements Factory<CacheUserHelper> {

    public static final class CacheUserHelperHolder {
        public static final CacheUserHelperProvider instance = new CacheUserHelperProvider();

        public static CacheUserHelperProvider getInstance() {
            return instance;
        }
    }

    public static CacheUserHelperProvider getInstance() {
        return CacheUserHelperHolder.getInstance();
    }

    public static CacheUserHelper create() {
        return new CacheUserHelper();
    }

    @Override
    public CacheUserHelper get() {
        return create();
    }
}
