/*
 * Base class for screens. onCreate injects the activity through Dagger, runs the Moxy superclass,
 * then sets the subclass's layout and calls initViews. While the activity is resumed, its
 * Navigator is attached to the shared NavigatorHolder, and destruction clears the
 * CompositeDisposable that subclasses add to. Injected fields are read through getters that throw
 * UninitializedPropertyAccessException when injection has not run.
 */
package com.tornetra.client.base;

import app.analytics.AnalyticsTracker;

import android.content.Intent;
import android.os.Bundle;

import com.tornetra.client.feature.splash.view.SplashActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import dagger.android.HasAndroidInjector;
import dagger.android.AndroidInjection;

import java.util.LinkedHashMap;

import com.github.terrakok.cicerone.Navigator;
import com.github.terrakok.cicerone.NavigatorHolder;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseActivity extends MvpAppCompatActivity implements HasAndroidInjector {
    public CompositeDisposable disposables;
    public AnalyticsTracker eventLogger;
    public NavigatorHolder navigatorHolder;
    /**
     * Injector handed to fragments through androidInjector, so fragments hosted here are injected
     * from this activity's graph.
     */
    public DispatchingAndroidInjector<Object> supportFragmentInjector;

    public BaseActivity() {
        new LinkedHashMap<>();
    }

    public abstract Navigator getNavigator();

    public abstract int getLayoutId();

    public final NavigatorHolder getNavigatorHolder() {
        NavigatorHolder navigatorHolder = this.navigatorHolder;
        if (navigatorHolder != null) {
            return navigatorHolder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigatorHolder");
        return null;
    }

    public abstract void initViews();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so the fields are set before
        // MvpAppCompatActivity.onCreate passes the saved state to the Moxy delegate, and before
        // initViews runs.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes every subscription that subclasses added, while leaving the container
        // usable.
        getDisposables().clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The navigator is detached in onPause and reattached in onResume, so navigation commands
        // reach this activity only while it is resumed.
        getNavigatorHolder().removeNavigator();
    }

    @Override
    public void onResume() {
        super.onResume();
        getNavigatorHolder().setNavigator(getNavigator());
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return getSupportFragmentInjector();
    }

    public final DispatchingAndroidInjector<Object> getSupportFragmentInjector() {
        DispatchingAndroidInjector<Object> injector = this.supportFragmentInjector;
        if (injector != null) {
            return injector;
        }
        Intrinsics.throwUninitializedPropertyAccessException("supportFragmentInjector");
        return null;
    }

    public final void restartApp() {
        Intent intent = new Intent(this, SplashActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the current task, so SplashActivity
        // starts as the only one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public final CompositeDisposable getDisposables() {
        CompositeDisposable compositeSubscription = this.disposables;
        if (compositeSubscription != null) {
            return compositeSubscription;
        }
        Intrinsics.throwUninitializedPropertyAccessException("disposables");
        return null;
    }

    public final AnalyticsTracker getEventLogger() {
        AnalyticsTracker analyticsTracker = this.eventLogger;
        if (analyticsTracker != null) {
            return analyticsTracker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("eventLogger");
        return null;
    }
}
