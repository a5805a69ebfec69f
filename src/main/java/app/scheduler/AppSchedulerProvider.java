package app.scheduler;

import ge.Scheduler;

import vf.Intrinsics;

import je.AndroidSchedulers;

import gf.Schedulers;

import app.rx.SchedulerProvider;

/**
 * Supplies the schedulers that presenters use: work runs on io(), results are delivered on
 * mainThread().
 */
public final class AppSchedulerProvider implements SchedulerProvider {
    @Override
    public Scheduler mainThread() {
        Scheduler mainThread = AndroidSchedulers.mainThread();
        Intrinsics.d(mainThread, "mainThread()");
        return mainThread;
    }

    @Override
    public Scheduler io() {
        Scheduler io2 = Schedulers.c();
        Intrinsics.d(io2, "io()");
        return io2;
    }
}
