/*
 * A zero-argument Kotlin function whose shared INSTANCE builds a new GooglePlayServicesDialog on
 * every invoke; SplashActivity hands it to lazy so the dialog is built once.
 */
package com.tornetra.client.feature.splash.view;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.playservices.GooglePlayServicesDialog;

public final class DialogFactory extends Lambda<GooglePlayServicesDialog> implements Function0<GooglePlayServicesDialog> {
    public static final DialogFactory INSTANCE = new DialogFactory();

    public DialogFactory() {
        super(0);
    }

    @Override
    public final GooglePlayServicesDialog invoke() {
        return new GooglePlayServicesDialog();
    }
}
