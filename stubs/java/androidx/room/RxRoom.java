// Stand-in for androidx.room.RxRoom of androidx.room:room-rxjava2 (2.3.0), which is not served
// here. Written from the app's callers (the generated DAO implementations in app/database), which
// call createSingle and createFlowable; not from the library's source.
package androidx.room;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.exceptions.Exceptions;

import java.util.Set;
import java.util.concurrent.Callable;

/** RxJava 2 wrappers for Room queries. */
public final class RxRoom {
    private RxRoom() {
    }

    /**
     * Returns a Single that runs {@code callable} anew on every subscription, on the subscribing
     * thread, and emits its result. A null result fails the Single with
     * {@link EmptyResultSetException}; an exception thrown by the query fails it with that
     * exception.
     */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        if (callable == null) {
            throw new NullPointerException("callable == null");
        }
        return Single.create(emitter -> {
            final T result;
            try {
                result = callable.call();
            } catch (Throwable error) {
                Exceptions.throwIfFatal(error);
                emitter.tryOnError(error);
                return;
            }
            if (result == null) {
                emitter.tryOnError(new EmptyResultSetException(
                        "Query returned empty result set"));
            } else {
                emitter.onSuccess(result);
            }
        });
    }

    /**
     * Returns a Flowable that runs {@code callable} when subscribed and again each time one of
     * {@code tableNames} is invalidated, emitting each non-null result; the invalidation observer is
     * removed when the subscriber cancels.
     */
    public static <T> Flowable<T> createFlowable(final RoomDatabase database, final boolean inTransaction,
            final String[] tableNames, final Callable<T> callable) {
        // Unlike Room, which runs the query on the database's query executor, this stub runs it on
        // the subscribing thread and on whichever thread reports an invalidation.
        return Flowable.<T>create(emitter -> {
            final Runnable query = () -> {
                if (emitter.isCancelled()) return;
                try {
                    T result;
                    if (inTransaction) {
                        database.beginTransaction();
                        try {
                            result = callable.call();
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    } else {
                        result = callable.call();
                    }
                    if (result != null) emitter.onNext(result);
                } catch (Throwable error) {
                    Exceptions.throwIfFatal(error);
                    emitter.tryOnError(error);
                }
            };
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    query.run();
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            query.run();
        }, BackpressureStrategy.LATEST);
    }
}
