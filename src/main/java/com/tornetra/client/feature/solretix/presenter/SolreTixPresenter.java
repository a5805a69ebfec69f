/*
 * Completes a web sign-in. The activity passes each finished page URL to authorize, which runs the
 * authorization use case on the io scheduler and handles the outcome on the ui scheduler. On
 * success the router replaces the back stack with a new MainScreen. On failure the error goes to
 * the base error handler and the user stays on the page.
 */
package com.tornetra.client.feature.solretix.presenter;

import com.tornetra.client.base.BasePresenter;

import app.navigation.screens.EmptyRoute;
import app.navigation.screens.MainScreen;

import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;

import io.reactivex.Completable;

import solretix.state.SolreTixView;

import kotlin.Unit;

import moxy.InjectViewState;

import auth.AuthorizeUseByGosUseCase;

@InjectViewState
public final class SolreTixPresenter
extends BasePresenter<SolreTixView> {

    // Dependencies
    public final EmptyRoute router;
    public final AuthorizeUseByGosUseCase authorizeUseCase;

    public SolreTixPresenter(
            EmptyRoute router,
            AuthorizeUseByGosUseCase authorizeUseByGosUseCase
    ) {

        this.router = router;
        this.authorizeUseCase = authorizeUseByGosUseCase;
    }

    /**
     * Runs for every finished page load, so one sign-in can start several use case runs, each one
     * added to the disposables.
     */
    public final void authorize(String url) {
        Completable completable = authorizeUseCase.execute(
                new AuthorizeUseByGosUseCase.AuthorizeRequest(url)
        )
                .subscribeOn(getSchedulers().io())
                .observeOn(getSchedulers().ui());

        DisposableKt.addTo(SubscribersKt.subscribeBy(
                completable,
                (err) -> {
                    getErrorHandler().handle(err);
                    return Unit.INSTANCE;
                },
                () -> {
                    router.newRootScreen(new MainScreen());
                    return Unit.INSTANCE;
                }
        ), getDisposables());
    }
}
