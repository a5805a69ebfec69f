/*
 * Dagger factory for GroupSelector; the factory is a single instance in a nested holder, but get
 * and create give a new selector with an empty tree each call.
 */
package app.groups;

import dagger.internal.Factory;

public final class GroupSelectorProvider implements Factory<GroupSelector> {

    public static final class GroupSelectorHolder {
        public static final GroupSelectorProvider instance = new GroupSelectorProvider();

        public static GroupSelectorProvider getInstance() {
            return instance;
        }
    }

    public static GroupSelectorProvider getInstance() {
        return GroupSelectorHolder.getInstance();
    }

    public static GroupSelector create() {
        return new GroupSelector();
    }

    @Override
    public GroupSelector get() {
        return create();
    }
}
