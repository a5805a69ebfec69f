/*
 * Dagger factory for IndexResolver; the factory is one instance in a nested holder class, and get
 * or create returns a new stateless resolver on every call.
 */
package app.groups;

import dagger.internal.Factory;

public final class IndexResolverProvider implements Factory<IndexResolver> {

    public static final class IndexResolverHolder {
        public static final IndexResolverProvider instance = new IndexResolverProvider();

        public static IndexResolverProvider getInstance() {
            return instance;
        }
    }

    public static IndexResolverProvider getInstance() {
        return IndexResolverHolder.getInstance();
    }

    public static IndexResolver create() {
        return new IndexResolver();
    }

    @Override
    public IndexResolver get() {
        return create();
    }
}
