package app.remote;

public interface StringResolver {
  /**
   * Looks up text by resource id.
   */
  String resolve(int resourceId);
}
