/*
 * Wraps the platform's default thread factory so that each thread it creates is named
 * ScionFrontendApi.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzz;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class FrontendThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    public FrontendThreadFactory(zzz config) {
        // The argument is not used.
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread thread = defaultFactory.newThread(r);
        // Every thread gets the same name, so thread names cannot tell them apart.
        thread.setName("ScionFrontendApi");
        return thread;
    }
}
