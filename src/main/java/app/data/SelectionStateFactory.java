/*
 * Dagger factory with no dependencies, shared through one holder instance created on first use.
 * Each get still returns a new, empty SelectionState.
 */
package app.data;

import dagger.internal.Factory;

public final class SelectionStateFactory implements Factory<SelectionState> {

    public static final class SingletonHolder {

        public static final SelectionStateFactory INSTANCE = new SelectionStateFactory();

        public static SelectionStateFactory getInstance() {
            return INSTANCE;
        }
    }

    public static SelectionStateFactory create() {
        return SingletonHolder.getInstance();
    }

    public static SelectionState newInstance() {
        return new SelectionState();
    }

    @Override
    public SelectionState get() {
        return newInstance();
    }
}
