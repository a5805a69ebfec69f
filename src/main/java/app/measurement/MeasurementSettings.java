/*
 * Read-only accessors for a named setting's time, active state, rate and count.
 */
package app.measurement;

public interface MeasurementSettings {
    long getTimeMillis();

    String getName();

    boolean isActive();

    double getRate();

    long getCount();
}
