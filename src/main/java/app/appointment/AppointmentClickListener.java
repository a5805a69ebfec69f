/*
 * Callback with one string argument, which AppointmentAdapter passes to its extra-lesson delegate.
 */
package app.appointment;

public interface AppointmentClickListener {
    void onAppointmentClick(String str);
}
