/*
 * Drives the main screen with its navigation drawer: it loads the user profile, follows unread
 * notification counts and maps each drawer section to a navigation screen. Each Rx chain does its
 * work on the io scheduler, delivers results on the ui scheduler and is added to the presenter's
 * disposables collection. onFirstViewAttach starts the profile load, a one-off unread count
 * request and a long-lived count stream, while selectItem and logout are called later from the
 * view. currentSelection is the only mutable state, and only selectItem reads or writes it.
 */
package com.tornetra.client.feature.main.presenter;

import auth.LogoutUseCase;

import com.tornetra.client.base.BaseNotificationPresenter;

import app.diary.entity.ExtraItemsMenu;
import app.diary.entity.NotificationCountEntity;
import app.diary.entity.ProfileEntity;

import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.Unit;

import extramenu.MainView;

import moxy.InjectViewState;

import app.navigation.screens.EmptyRoute;

import notification.usecase.UnreadCountUseCase;

import app.profile.ProfileLoadUseCase;

import app.remote.ScheduleApi;

import app.navigation.screens.AnnouncementsScreen;
import app.navigation.screens.AuthorizationScreen;
import app.navigation.screens.BaseNavigationScreen;
import app.navigation.screens.DiaryScreen;
import app.navigation.screens.ExtraMenuItemScreen;
import app.navigation.screens.FinalMarksScreen;
import app.navigation.screens.GradesScreen;
import app.navigation.screens.MessagesScreen;
import app.navigation.screens.ScheduleScreen;
import app.navigation.screens.UpdatesScreen;

import app.ui.sections.BadgeSection;

import kotlin.jvm.internal.Intrinsics;

@InjectViewState
public final class MainPresenter extends BaseNotificationPresenter<MainView> {
    // Dependencies
    public final LogoutUseCase logoutUseCase;
    public final ProfileLoadUseCase getProfileUseCase;
    /**
     * Source of the notification count stream read in onFirstViewAttach; its type is ScheduleApi.
     */
    public final ScheduleApi notificationRepository;
    public final UnreadCountUseCase requestNotificationsCountUseCase;

    /**
     * Last section picked in the drawer; null until the first selectItem call, so that first call
     * passes null to updateSelection as the previous section.
     */
    public BadgeSection currentSelection;

    public MainPresenter(
            LogoutUseCase logoutUseCase,
            ProfileLoadUseCase getProfileUseCase,
            ScheduleApi notificationRepository,
            UnreadCountUseCase requestNotificationsCountUseCase
    ) {
        this.logoutUseCase = logoutUseCase;
        this.getProfileUseCase = getProfileUseCase;
        this.notificationRepository = notificationRepository;
        this.requestNotificationsCountUseCase = requestNotificationsCountUseCase;
    }

    /**
     * Fetches the profile once. On success it shows the full name and, only when the profile
     * carries extra menu items, the extra menu; failures go to the base error handler.
     */
    public final void loadProfile() {
        Single<ProfileEntity> single = getProfileUseCase.execute(new ProfileLoadUseCase.Params()).subscribeOn(
                getSchedulers().io()).observeOn(getSchedulers().ui());

        DisposableKt.addTo(SubscribersKt.subscribeBy(
                single,
                (err) ->
                {
                    getErrorHandler().handle(err);
                    return Unit.INSTANCE;
                },
                (profile) ->
                {
                    getViewState().showUserName(profile.getFullName());

                    // Show extra menu items if available.
                    ExtraItemsMenu extra = profile.getExtraItemsMenu();
                    // A null extra menu leaves the view's extra menu untouched.
                    if (extra != null) {
                        getViewState().showExtraItemsMenu(extra);
                    }

                    return Unit.INSTANCE;
                }
        ), getDisposables());
    }

    /**
     * Only after the logout use case completes does the router replace the whole back stack with
     * the authorization screen, so a failed logout keeps the user on this screen and reports the
     * error.
     */
    public final void logout() {
        Completable completable = (Completable) ((Completable) logoutUseCase.execute(
                new LogoutUseCase.Params()).subscribeOn(getSchedulers().io())).observeOn(getSchedulers().ui());

        DisposableKt.addTo(SubscribersKt.subscribeBy(
                completable,
                (err) -> {
                    getErrorHandler().handle(err);
                    return Unit.INSTANCE;
                },
                () -> {
                    getRouter().newRootScreen(AuthorizationScreen.INSTANCE);
                    return Unit.INSTANCE;
                }
        ), getDisposables());
    }

    /**
     * Closes the drawer on every call, then navigates to the screen for the chosen section and
     * records that section as current.
     */
    public final void selectItem(BadgeSection nextSelection) {
        Intrinsics.checkNotNullParameter(nextSelection, "nextSelection");
        getViewState().closeDrawer();

        // Skip if clicked that's already selected.
        if (Intrinsics.areEqual(currentSelection, nextSelection)) return;

        final EmptyRoute screenNavigator;
        final BaseNavigationScreen screen;

        // Example: with GradesSection current, choosing DiarySection navigates to DiaryScreen and
        // calls updateSelection(GradesSection, DiarySection); choosing GradesSection again only
        // closes the drawer.
        if (nextSelection instanceof BadgeSection.UpdatesSection) {
            screenNavigator = getRouter();
            screen = UpdatesScreen.instance;
        } else if (nextSelection instanceof BadgeSection.GradesSection) {
            screenNavigator = getRouter();
            screen = GradesScreen.instance;
        } else if (nextSelection instanceof BadgeSection.FinalGradesSection) {
            screenNavigator = getRouter();
            screen = FinalMarksScreen.instance;
        } else if (nextSelection instanceof BadgeSection.ScheduleSection) {
            screenNavigator = getRouter();
            screen = ScheduleScreen.instance;
        } else if (nextSelection instanceof BadgeSection.DiarySection) {
            screenNavigator = getRouter();
            screen = DiaryScreen.instance;
        } else if (nextSelection instanceof BadgeSection.AnnouncementsSection) {
            screenNavigator = getRouter();
            screen = AnnouncementsScreen.instance;
        } else if (nextSelection instanceof BadgeSection.MessagesSection) {
            screenNavigator = getRouter();
            screen = MessagesScreen.instance;
        } else if (nextSelection instanceof BadgeSection.CustomSection) {
            // CustomSection builds a new ExtraMenuItemScreen from its title and URL, while the
            // other branches reuse a shared screen instance.
            screenNavigator = getRouter();

            BadgeSection.CustomSection custom = (BadgeSection.CustomSection) nextSelection;
            screen = new ExtraMenuItemScreen(custom.getTitle(), custom.getUrl());
        } else {
            // A section type not matched above causes no navigation but still moves the highlight
            // and updates currentSelection.
            getViewState().updateSelection(currentSelection, nextSelection);
            currentSelection = nextSelection;
            return;
        }

        // Navigation comes before the highlight update, and currentSelection is replaced last so
        // that updateSelection still receives the previous section.
        screenNavigator.navigateTo(screen);
        getViewState().updateSelection(currentSelection, nextSelection);

        currentSelection = nextSelection;
    }

    @Override
    public void onFirstViewAttach() {
        // Moxy calls this when the first view attaches, so these subscriptions are started from
        // this point.
        loadProfile();

        // One-off unread count request whose completion and errors are both ignored, so a failure
        // here shows no error to the user.
        Completable completable = (Completable) ((Completable) requestNotificationsCountUseCase.execute(
                new UnreadCountUseCase.Params()).subscribeOn(getSchedulers().io())).observeOn(getSchedulers().ui());

        DisposableKt.addTo(
                SubscribersKt.subscribeBy(
                        completable,
                        IgnoreErrorHandler.INSTANCE,
                        () -> Unit.INSTANCE
                ),
                getDisposables()
        );


        // Long-lived stream of counts per notification type. Each emission updates that type's
        // badge on the ui thread, and an error goes to the error handler and ends the stream.
        Observable<NotificationCountEntity> observable = notificationRepository
                .observeNotificationCounts()
                .subscribeOn(getSchedulers().io())
                .observeOn(getSchedulers().ui());

        DisposableKt.addTo(SubscribersKt.subscribeBy(
                observable,
                (err) -> {
                    getErrorHandler().handle(err);
                    return Unit.INSTANCE;
                },
                () -> Unit.INSTANCE,
                (notificationCount) -> {
                    getViewState().showNotificationCount(
                            notificationCount.getType(), notificationCount.getCount()
                    );

                    return Unit.INSTANCE;
                }
        ), getDisposables());
    }
}
