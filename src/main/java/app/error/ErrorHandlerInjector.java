/*
 * Plain field setters for the ErrorHandler dependencies that are not constructor arguments;
 * ErrorHandlerFactory calls all three right after construction, and a null is stored as given.
 */
package app.error;

import app.navigation.screens.EmptyRoute;

import app.remote.LogoutApi;

import schedulers.SchedulerProvider;

public final class ErrorHandlerInjector {
    public static void injectConfig(ErrorHandler instance, LogoutApi config) {
        instance.config = config;
    }

    public static void injectApi(ErrorHandler instance, EmptyRoute api) {
        instance.api = api;
    }

    public static void injectStorage(ErrorHandler instance, SchedulerProvider storage) {
        instance.storage = storage;
    }
}
