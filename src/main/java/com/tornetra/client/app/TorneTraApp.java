/*
 * Application class that builds the Dagger graph for the app. applicationInjector creates the
 * graph from AppComponent's factory using this instance, and DaggerApplication uses it to inject
 * the application. The constructor turns on vector drawable loading from resources, and
 * attachBaseContext installs MultiDex.
 */
package com.tornetra.client.app;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

import app.di.AppComponent;

import androidx.multidex.MultiDex;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TorneTraApp extends DaggerApplication {
    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public TorneTraApp() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public AndroidInjector<? extends DaggerApplication> applicationInjector() {
        AndroidInjector<TorneTraApp> injector = AppComponent.factory().create(this);
        Intrinsics.checkNotNullExpressionValue(injector, "factory().create(this)");
        return injector;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext, so a base context exists before secondary dex files
        // are loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
