/*
 * Wraps an androidx Pools.Pool so that acquire falls back to a Factory when the underlying pool is
 * empty, and release runs a ResetCallback before handing the object back. Objects that implement
 * Poolable have their StateVerifier marked recycled on release and marked live again on acquire.
 * The helpers build synchronized pools of a given size, including pools of ArrayLists that are
 * cleared on release.
 */
package pool;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public final class FactoryPools {
  public interface Poolable {
    StateVerifier getStateVerifier();
  }

  private static final int DEFAULT_POOL_SIZE = 20;

  /**
   * A single instance serves every element type through the unchecked cast in noOpResetCallback,
   * which works for any T because reset never touches its argument.
   */
  public static final ResetCallback<Object> NO_OP_RESET =
      new ResetCallback<Object>() {
        @Override
        public void reset(Object object) {
          // Do nothing.
        }
      };

  public static <T extends Poolable> Pools.Pool<T> createPool(Pools.Pool<T> pool,
      Factory<T> factory) {
    return createPool(pool, factory, FactoryPools.<T>noOpResetCallback());
  }

  public static <T> Pools.Pool<T> createPool(Pools.Pool<T> pool, Factory<T> factory,
      ResetCallback<T> resetCallback) {
    return new FactoryPool<>(pool, factory, resetCallback);
  }

  @SuppressWarnings("unchecked")
  public static <T> ResetCallback<T> noOpResetCallback() {
    return (ResetCallback<T>) NO_OP_RESET;
  }

  /**
   * The size limits how many released objects are kept, not how many can exist. Once the
   * SynchronizedPool is full, its release returns false and the object is not kept, while acquire
   * goes on creating new ones.
   */
  public static <T extends Poolable> Pools.Pool<T> createFixedPool(int size,
      Factory<T> factory) {
    return createPool(new Pools.SynchronizedPool<>(size), factory);
  }

  public static <T> Pools.Pool<List<T>> createDefaultListPool() {
    return createListPool(DEFAULT_POOL_SIZE);
  }

  public static <T> Pools.Pool<List<T>> createListPool(int size) {
    return createPool(new Pools.SynchronizedPool<List<T>>(size), new Factory<List<T>>() {
        @Override
        public List<T> create() {
          return new ArrayList<>();
        }
    }, new ResetCallback<List<T>>() {
          @Override
          public void reset(List<T> object) {
            object.clear();
          }
        });
  }

  public interface Factory<T> {
    T create();
  }

  public interface ResetCallback<T> {
    void reset(T object);
  }

  public static final class FactoryPool<T> implements Pools.Pool<T> {
    public final Factory<T> factory;
    public final ResetCallback<T> resetCallback;
    public final Pools.Pool<T> delegate;

    public FactoryPool(
        Pools.Pool<T> delegate,
        Factory<T> factory,
        ResetCallback<T> resetCallback) {
      this.delegate = delegate;
      this.factory = factory;
      this.resetCallback = resetCallback;
    }

    @Override
    public T acquire() {
      T result = delegate.acquire();
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      // This runs after both the reuse path and the create path, so a newly created Poolable is
      // also marked not recycled.
      if (result instanceof Poolable) {
        ((Poolable) result).getStateVerifier().setRecycled(false /*isRecycled*/);
      }
      return result;
    }

    @Override
    public boolean release(T instance) {
      // The flag is set and the reset runs before the delegate decides whether to keep the object,
      // so even an object that a full pool turns away ends up reset and marked recycled.
      if (instance instanceof Poolable) {
        ((Poolable) instance).getStateVerifier().setRecycled(true /*isRecycled*/);
      }
      resetCallback.reset(instance);
      return delegate.release(instance);
    }
  }
}
