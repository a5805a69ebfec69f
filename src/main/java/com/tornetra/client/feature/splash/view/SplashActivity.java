/*
 * Launch screen that hosts SplashPresenter through Moxy and hands any launch extras to it before
 * authorization starts. onCreate first routes an extra to a message, announcement or update
 * screen, then wires the Play Services dialog so that its OK button starts the check. It starts
 * the check at once, or shows the dialog when Play Services are not available. The dialog is built
 * lazily through DialogFactory, and the presenter comes from the injected provider via
 * createPresenter.
 */
package com.tornetra.client.feature.splash.view;

import android.os.Bundle;

import com.tornetra.client.base.BaseActivity;
import com.tornetra.client.feature.splash.presenter.SplashPresenter;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import app.analytics.Screen;
import app.notice.NoticeType;
import app.playservices.GooglePlayServicesDialog;
import app.ui.splash.SplashView;

import auth.storage.AuthStorage;

import com.github.terrakok.cicerone.Navigator;

import javax.inject.Provider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import kotlin.jvm.internal.Intrinsics;

public final class SplashActivity extends BaseActivity implements SplashView {

    @InjectPresenter
    public SplashPresenter presenter;

    public Provider<SplashPresenter> providerPresenter;

    public Navigator navigator;

    public AuthStorage screenTracker;

    /**
     * Kotlin lazy runs DialogFactory on the first getDialog call and returns that same dialog
     * afterwards, so the callback and tracker set in onCreate stay on the instance that is shown.
     */
    public final Lazy dialogLazy = LazyKt.lazy(DialogFactory.INSTANCE);

    @Override
    public int getLayoutId() {
        return ru.tornetra.pridnestrovie.R.layout.activity_splash;
    }

    @Override
    public void initViews() {
        getEventLogger().logScreen(Screen.SPLASH);
    }

    public boolean isPlayServicesAvailable() {
        final GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        // Any result code other than SUCCESS counts as unavailable and leads to the dialog.
        return googleAPI.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS;
    }

    public GooglePlayServicesDialog getDialog() {
        return (GooglePlayServicesDialog) dialogLazy.getValue();
    }

    public SplashPresenter getPresenter() {
        return this.presenter;
    }

    public Provider<SplashPresenter> getProviderPresenter() {
        return this.providerPresenter;
    }

    @ProvidePresenter
    public SplashPresenter createPresenter() {
        SplashPresenter splashPresenter = getProviderPresenter().get();
        return splashPresenter;
    }

    @Override
    public void showMessage(NoticeType type, String text) {
        // Messages are not shown on the splash screen
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getIntent().getExtras();
        // Only the first match counts: messageid wins over announcementid, which wins over a type
        // equal to update. A key present with a null value still navigates, with an empty id.
        if (bundle != null) {
            if (bundle.containsKey("messageid")) {
                String stringExtra = bundle.getString("messageid");
                stringExtra = stringExtra == null ? "" : stringExtra;
                getPresenter().openMessage(stringExtra);
            } else if (bundle.containsKey("announcementid")) {
                String stringExtra2 = bundle.getString("announcementid");
                stringExtra2 = stringExtra2 == null ? "" : stringExtra2;
                getPresenter().openAnnouncement(stringExtra2);
            } else if (Intrinsics.areEqual(bundle.get("type"), "update")) {
                getPresenter().openUpdate();
            }
        }
        // The OK callback is set before the availability check, so the dialog, once shown, resumes
        // the same authorization flow.
        getDialog().setOnOkClick(() -> {
            getPresenter().checkAuthorization();
            return Unit.INSTANCE;
        });
        getDialog().setTracker(getEventLogger());
        if (isPlayServicesAvailable()) {
            getPresenter().checkAuthorization();
        } else {
            getDialog().show(getSupportFragmentManager(), GooglePlayServicesDialog.class.getName());
        }
    }

    @Override
    public void handleError() {
        SplashView.SplashViewDefaults.applyDefaults(this);
    }

    @Override
    public Navigator getNavigator() {
        return this.navigator;
    }
}
