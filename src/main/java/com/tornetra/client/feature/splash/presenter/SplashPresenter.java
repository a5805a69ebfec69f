/*
 * Decides where the splash screen goes next and sends all its navigation through one router.
 * checkAuthorization runs the authorization check on the io scheduler and loads the profile only
 * when the check returns true. On the ui scheduler it then opens the main screen when the chain
 * completes, or the login screen on any error. The open methods go straight to a message,
 * announcement or update screen, and the activity calls them from launch extras before the check
 * starts.
 */
package com.tornetra.client.feature.splash.presenter;

import com.tornetra.client.base.BasePresenter;

import app.navigation.screens.AnnouncementInfoScreen;
import app.navigation.screens.AuthorizationScreen;
import app.navigation.screens.EmptyRoute;
import app.navigation.screens.MainScreen;
import app.navigation.screens.MessageInfoScreen;
import app.navigation.screens.NoArgScreenT;

import app.remote.AccountApi;

import app.ui.splash.SplashView;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;

import kotlin.Unit;

import messages.MessageFolderType;

import exceptions.EmptyResultException;

import moxy.InjectViewState;

import auth.CheckUserAuthorizedUseCase;

@InjectViewState
public final class SplashPresenter extends BasePresenter<SplashView> {
    public final EmptyRoute router;
    public final CheckUserAuthorizedUseCase checkUserAuthorizedUseCase;
    public final AccountApi profileRepository;
    public Disposable disposable;

    public SplashPresenter(EmptyRoute router, CheckUserAuthorizedUseCase checkUserAuthorizedUseCase, AccountApi profileRepository) {
        super();
        this.router = router;
        this.checkUserAuthorizedUseCase = checkUserAuthorizedUseCase;
        this.profileRepository = profileRepository;
    }

    public void checkAuthorization() {
        // Cancels a check that is still running, since the activity can call this again from the
        // dialog's OK button, and two live chains would each navigate.
        if (disposable != null) disposable.dispose();
        // An unauthorized user ends in an error, which leads to the login screen
        Completable completable = checkUserAuthorizedUseCase.execute(new CheckUserAuthorizedUseCase.Params())
                .subscribeOn(getSchedulers().io())
                .flatMapCompletable(isLogin -> isLogin ? loadProfile() : Completable.error(new EmptyResultException()))
                .observeOn(getSchedulers().ui());
        // The subscription is kept in the field and also added to the base presenter's
        // disposables. An error from either the check or loadProfile opens login, and completion
        // opens main.
        disposable = DisposableKt.addTo(SubscribersKt.subscribeBy(completable,
                it -> {
                    navigateToLogin();
                    return Unit.INSTANCE;
                },
                () -> {
                    navigateToMain();
                    return Unit.INSTANCE;
                }),
                getDisposables());
    }

    public Completable loadProfile() {
        return profileRepository.loadProfile();
    }

    public void openMessage(String messageId) {
        router.navigateTo(new MessageInfoScreen(messageId, MessageFolderType.INCOME));
    }

    public void openAnnouncement(String announcementId) {
        router.navigateTo(new AnnouncementInfoScreen(announcementId));
    }

    public void openUpdate() {
        router.navigateTo(NoArgScreenT.INSTANCE);
    }

    public void navigateToLogin() {
        router.navigateTo(AuthorizationScreen.INSTANCE);
    }

    public void navigateToMain() {
        router.navigateTo(new MainScreen(null, 1, null));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposable = null;
    }
}
