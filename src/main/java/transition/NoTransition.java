package transition;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

/**
 * Shared transition instance and the factory that hands it out.
 *
 * @param <R> The type of resource that will be transitioned.
 */
public class NoTransition<R> implements Transition<R> {
    public static final TransitionFactory<?> NO_TRANSITION_FACTORY = new NoTransitionFactory<>();
    public static final NoTransition<?> EMPTY = new NoTransition<>();

    /**
     * Returns a factory that always builds the shared {@link #EMPTY} instance.
     *
     * @param <R> The type of resource that will be transitioned
     */

    public static <R> TransitionFactory<R> noTransition() {
        // The unchecked cast holds because the factory keeps no per-type state and returns the
        // shared EMPTY for any R.
        return (TransitionFactory<R>) NO_TRANSITION_FACTORY;
    }

    /**
     * Performs no animation and always returns false.
     */
    @Override
    public boolean transition(R current, ViewAdapter adapter) {
        return false;
    }

    public static class NoTransitionFactory<R> implements TransitionFactory<R> {

        @Override
        public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
            // The same instance comes back whatever the data source or first-resource flag.
            return (Transition<R>) EMPTY;
        }
    }
}
