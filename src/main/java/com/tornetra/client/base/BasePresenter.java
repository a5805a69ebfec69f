package com.tornetra.client.base;

import app.analytics.AnalyticsTracker;
import app.error.ErrorHandler;
import app.mvp.views.ErrorRestartView;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

import moxy.MvpPresenter;
import moxy.MvpView;

import schedulers.SchedulerProvider;

/**
 * Base presenter: holds the schedulers, the error handler and the analytics tracker that the
 * presenter factories set through ui/injection/MembersInjectors, and the subscriptions that live
 * as long as the presenter.
 */
public abstract class BasePresenter<View extends MvpView> extends MvpPresenter<View> {
    public AnalyticsTracker analyticsTracker;
    /**
     * The presenter factories set these fields after construction. Reading one through its getter
     * before that throws.
     */
    public SchedulerProvider schedulerProvider;
    public ErrorHandler errorHandler;
    /**
     * Starts as a fresh container, so presenters whose factory injects none still have one; an
     * injected container replaces it.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void attachView(View view) {
        // The error handler gets the view state, not the view, so errors that come while no view is
        // attached reach the next one. It is attached before super.attachView, which runs
        // onFirstViewAttach, so errors of the first load are covered. getErrorHandler() is used
        // because presenters may hand out a handler of their own there.
        getErrorHandler().attachView((ErrorRestartView) getViewState());
        super.attachView(view);
    }

    @Override
    public void onDestroy() {
        // The subscriptions are disposed after super.onDestroy, so nothing the presenter started
        // keeps running once it is destroyed.
        super.onDestroy();
        getDisposables().dispose();
    }

    public final SchedulerProvider getSchedulers() {
        SchedulerProvider schedulerProvider = this.schedulerProvider;
        if (schedulerProvider != null) {
            return schedulerProvider;
        }
        // This throws when no schedulers were set, so the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("schedulerProvider");
        return null;
    }

    public ErrorHandler getErrorHandler() {
        ErrorHandler errorHandler = this.errorHandler;
        if (errorHandler != null) {
            return errorHandler;
        }
        // This throws when no error handler was set, so the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("errorHandler");
        return null;
    }

    public final CompositeDisposable getDisposables() {
        return this.disposables;
    }
}
