/*
 * Builds a MainPresenter with the use cases, repository and injected members its activity
 * component would give it. Every API is a fake, and the real NotificationRepository stores its
 * data in Robolectric's SharedPreferences. The fake view records each call in viewCalls, and the
 * router's navigator records each command in commands, so tests assert on both lists. Both
 * schedulers are trampolines, so work started by attachView or selectItem finishes before that
 * call returns. The constructor argument is what the message sync returns, which lets a test make
 * the unread count fail.
 */
package com.tornetra.client.feature.main.presenter;

import android.content.SharedPreferences;

import app.analytics.AnalyticsTracker;
import app.data.NotificationRepository;
import app.diary.entity.ProfileEntity;
import app.error.ErrorHandler;
import app.error.ErrorParser;
import app.navigation.screens.EmptyRoute;
import app.platform.PreferencesStore;
import app.profile.ProfileLoadUseCase;
import app.remote.AccountApi;
import app.remote.DiaryApi;
import app.remote.LogoutApi;
import app.remote.MessageApi;
import app.remote.StringResolver;
import app.remote.TeacherApi;

import auth.LogoutUseCase;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.github.terrakok.cicerone.Command;
import com.google.gson.Gson;

import extramenu.MainView;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import notification.usecase.GetNotificationsUseCase;
import notification.usecase.UnreadCountUseCase;

import org.robolectric.RuntimeEnvironment;

import schedulers.SchedulerProvider;

import testutil.Fakes;

import ui.injection.MembersInjectors;
import ui.injection.ReceiversInjector;

/**
 * A MainPresenter joined as MainActivityComponent joins it, with fake repositories behind its use cases, the
 * real NotificationRepository, and a router whose commands are recorded. Work runs on the calling thread.
 */
public final class MainPresenterFixture {
    /**
     * Every call on the fake view in call order, each with its name and arguments; read through
     * calls(name).
     */
    public final List<Fakes.Call> viewCalls = new ArrayList<>();
    /**
     * Router commands in the order they were applied, filled by the navigator set at the end of
     * the constructor.
     */
    public final List<Command> commands = new ArrayList<>();
    public final MainView view = Fakes.of(MainView.class, viewCalls);
    public final EmptyRoute router = new EmptyRoute();
    public final NotificationRepository notifications;
    public final MainPresenter presenter;

    /**
     * messageSync is returned for each sync call on the message API, for example Completable.error
     * to act as offline.
     */
    public MainPresenterFixture(Completable messageSync) {
        // Real SharedPreferences under Robolectric, so counts set on the repository are stored as
        // in the app; mode 0 is private mode.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("main-presenter-test", 0);
        notifications = new NotificationRepository(new PreferencesStore(prefs, RxSharedPreferences.create(prefs)));
        ProfileEntity profile = new ProfileEntity("1001", "Петрова Анна Сергеевна", "Петрова", "Анна", "Сергеевна",
                null, "female", 38, null, null, "school1", null);
        // The profile request succeeds with the fixed profile, while any extra-menu request fails
        // with an IOException.
        AccountApi accounts = Fakes.of(AccountApi.class, null,
                "getProfileEntity", a -> Single.just(profile),
                "getExtraMenuItems", a -> Single.error(new IOException("no menu")));
        TeacherApi periods = Fakes.of(TeacherApi.class, null, "loadPeriods", a -> Completable.complete());
        DiaryApi messages = Fakes.of(DiaryApi.class, null, "sync", a -> messageSync);
        MessageApi announcements = Fakes.of(MessageApi.class, null, "refreshAnnouncements", a -> Completable.complete());
        presenter = new MainPresenter(new LogoutUseCase(Fakes.of(LogoutApi.class, null)),
                new ProfileLoadUseCase(accounts, periods), notifications, new UnreadCountUseCase(messages, announcements));
        // Trampoline runs each task on the calling thread in order, so results reach the view
        // before the triggering call returns.
        MembersInjectors.injectSchedulerProvider(presenter, new SchedulerProvider() {
            @Override
            public Scheduler io() {
                return Schedulers.trampoline();
            }

            @Override
            public Scheduler ui() {
                return Schedulers.trampoline();
            }
        });
        // Every string id resolves to "error", so parsed error messages have a fixed text.
        MembersInjectors.injectErrorHandler(presenter, new ErrorHandler(new ErrorParser(new Gson()),
                Fakes.of(StringResolver.class, null, "resolve", a -> "error")));
        MembersInjectors.injectAnalyticsTracker(presenter, Fakes.of(AnalyticsTracker.class, null));
        ReceiversInjector.injectEmptyRoute(presenter, router);
        ReceiversInjector.injectGetNotificationsUseCase(presenter, new GetNotificationsUseCase(notifications));
        ReceiversInjector.injectStringResolver(presenter, Fakes.of(StringResolver.class, null));
        // Set after all injections; each batch of applied commands is appended in order.
        router.getNavigatorHolder().setNavigator(applied -> commands.addAll(Arrays.asList(applied)));
    }

    /** The recorded view calls named so. */
    public List<Fakes.Call> calls(String name) {
        // Filters by method name and keeps recording order, so index 0 is the first such call.
        List<Fakes.Call> out = new ArrayList<>();
        for (Fakes.Call c : viewCalls) if (c.name.equals(name)) out.add(c);
        return out;
    }
}
