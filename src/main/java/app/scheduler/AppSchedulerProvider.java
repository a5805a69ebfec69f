package app.scheduler;

import io.reactivex.Scheduler;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import schedulers.SchedulerProvider;

/**
 * Supplies the schedulers that presenters use: work runs on io(), results are delivered on
 * ui(), the main thread.
 */
public final class AppSchedulerProvider implements SchedulerProvider {
    @Override
    public Scheduler ui() {
        Scheduler mainThread = AndroidSchedulers.mainThread();
        Intrinsics.checkNotNullExpressionValue(mainThread, "mainThread()");
        return mainThread;
    }

    @Override
    public Scheduler io() {
        Scheduler io2 = Schedulers.io();
        Intrinsics.checkNotNullExpressionValue(io2, "io()");
        return io2;
    }
}
