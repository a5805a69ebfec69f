/*
 * Dagger factory for GroupSearcher; the factory is one instance kept in a nested holder class, and
 * each get or create call returns a fresh GroupSearcher.
 */
package app.groups;

import dagger.internal.Factory;

public final class GroupSearcherProvider implements Factory<GroupSearcher> {

    public static final class GroupSearcherHolder {
        public static final GroupSearcherProvider instance = new GroupSearcherProvider();

        public static GroupSearcherProvider getInstance() {
            return instance;
        }
    }

    public static GroupSearcherProvider getInstance() {
        return GroupSearcherHolder.getInstance();
    }

    public static GroupSearcher create() {
        return new GroupSearcher();
    }

    @Override
    public GroupSearcher get() {
        return create();
    }
}
