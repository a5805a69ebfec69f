package schedulers;

import io.reactivex.Scheduler;

/**
 * The schedulers presenters and screens work with: io() for the work itself, ui() for delivering
 * results to the views. app/scheduler/AppSchedulerProvider is the app's implementation.
 */
public interface SchedulerProvider {

    Scheduler io();

    Scheduler ui();
}
