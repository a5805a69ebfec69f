/*
 * Turns an int resource id into a String through getString.
 */
package app.remote;

public interface StringResolver {
  String getString(int resourceId);
}
