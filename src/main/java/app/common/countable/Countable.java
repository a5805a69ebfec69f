/*
 * Contract for objects that report a single integer through count().
 */
package app.common.countable;

public interface Countable {

    int count();
}
