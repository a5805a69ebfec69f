/*
 * Dagger factory for UserSessionStore. create hands out one shared factory held in InstanceHolder,
 * while get and provide build a new store on every call, so no two callers share a store.
 */
package ui.injection;

import dagger.internal.Factory;

public final class SessionStoreProvider implements Factory<UserSessionStore> {

    public static SessionStoreProvider create() {
        return InstanceHolder.getInstance();
    }

    public static UserSessionStore provide() {
        return new UserSessionStore();
    }

    @Override
    public UserSessionStore get() {
        return provide();
    }

    public static final class InstanceHolder {
        /**
         * Built when InstanceHolder is first loaded, which happens on the first create call.
         */
        public static final SessionStoreProvider INSTANCE = new SessionStoreProvider();

        public static SessionStoreProvider getInstance() {
            return INSTANCE;
        }
    }
}
