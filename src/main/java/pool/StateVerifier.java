/*
 * Tracks whether a pooled object has been released. setRecycled records the flag, and
 * throwIfRecycled throws IllegalStateException while it is set. create returns the default
 * implementation, whose volatile flag makes a change made on one thread visible to the others.
 */
package pool;

public abstract class StateVerifier {

  public static StateVerifier create() {
    return new DefaultStateVerifier();
  }

  public abstract void throwIfRecycled();

  public abstract void setRecycled(boolean isRecycled);

  public static class DefaultStateVerifier extends StateVerifier {
    public volatile boolean isReleased;

    public DefaultStateVerifier() { }

    @Override
    public void throwIfRecycled() {
      if (isReleased) {
        throw new IllegalStateException("Already released");
      }
    }

    @Override
    public void setRecycled(boolean isRecycled) {
      this.isReleased = isRecycled;
    }
  }

  public StateVerifier() { }
}
