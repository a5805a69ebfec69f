/*
 * Tests SendMessagePresenter with a DiaryApi proxy that records each call's arguments and returns
 * one shared CompletableSubject, so a send stays pending until the test completes it. The io
 * scheduler is a TestScheduler, so a send runs only at triggerActions, after the taps, while ui is
 * trampoline. Errors that reach the handler registered for Throwable are collected. The tests
 * check three cases. Two quick taps make one request carrying only files with an id, and a new
 * send goes through once the first completes. The Sent state makes no request and reports an
 * error.
 */
package com.tornetra.client.feature.sendmessage.presenter;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import app.data.ResourceStringProvider;
import app.data.UserCache;
import app.diary.mapper.AuthorViewMapper;
import app.diary.mapper.UserViewMapperFactory;
import app.error.ErrorHandler;
import app.error.ErrorParser;
import app.message.usecase.SendNewMessage;
import app.message.usecase.SendReply;
import app.navigation.screens.EmptyRoute;
import app.remote.DiaryApi;
import app.user.UserEntity;
import app.viewmodel.MessageState;

import com.google.gson.Gson;
import com.tornetra.client.model.UploadedFileViewModel;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import io.reactivex.subjects.CompletableSubject;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import schedulers.SchedulerProvider;

import ui.injection.MembersInjectors;
import ui.injection.ReceiversInjector;

/**
 * Sending from the compose screen: one send at a time, only uploaded files, and no send from the
 * Sent state.
 */
@RunWith(RobolectricTestRunner.class)
public class SendMessagePresenterTest {
    /**
     * Arguments of each proxied call, in call order.
     */
    private final List<List<Object>> requests = new ArrayList<>();
    /**
     * Returned by every proxied method; it is replaced after completion so the next send waits
     * again.
     */
    private CompletableSubject pending = CompletableSubject.create();
    /**
     * Every DiaryApi method goes through this handler, whatever its name.
     */
    private final DiaryApi repository = (DiaryApi) Proxy.newProxyInstance(DiaryApi.class.getClassLoader(), new Class<?>[]{DiaryApi.class},
            (proxy, method, args) -> {
                requests.add(Arrays.asList(args));
                return pending;
            });
    private final List<Throwable> handled = new ArrayList<>();
    // The send runs on io later than the tap, as on a device.
    private final TestScheduler io = new TestScheduler();

    private SendMessagePresenter presenter(MessageState state) {
        UserCache cache = new UserCache();
        // Caches one user, 3001; blockingAwait finishes the save before the presenter is built.
        cache.saveUsers(Arrays.asList(new UserEntity("3001", null, null, null, null, null))).blockingAwait();
        SendMessagePresenter presenter = new SendMessagePresenter(cache, null, null, new SendNewMessage(repository),
                new SendReply(repository), state, new AuthorViewMapper(UserViewMapperFactory.create().get()));
        MembersInjectors.injectSchedulerProvider(presenter, new SchedulerProvider() {
            @Override
            public Scheduler io() {
                return io;
            }

            @Override
            public Scheduler ui() {
                return Schedulers.trampoline();
            }
        });
        ErrorHandler errorHandler = new ErrorHandler(new ErrorParser(new Gson()), new ResourceStringProvider(RuntimeEnvironment.getApplication()));
        // Registered for Throwable, so every error passed to the handler lands in handled.
        errorHandler.registerHandler(Throwable.class, e -> {
            handled.add(e);
            return Unit.INSTANCE;
        });
        MembersInjectors.injectErrorHandler(presenter, errorHandler);
        ReceiversInjector.injectEmptyRoute(presenter, new EmptyRoute());
        return presenter;
    }

    private static UploadedFileViewModel file(String fileId, String serverName) {
        // Only the file id and server name vary between cases; the uri and uuid are derived from
        // the id.
        return new UploadedFileViewModel(fileId, Uri.parse("content://files/" + fileId), "uuid-" + fileId, "name", serverName, 10, 1f);
    }

    @Test
    public void sendsOnceWithUploadedFilesOnly() {
        SendMessagePresenter presenter = presenter(MessageState.Idle.INSTANCE);
        // Of the four files, only u1 and u2 have a non-empty id; file(null, "x") and file("", "y")
        // are expected to be dropped.
        List<UploadedFileViewModel> files = Arrays.asList(file("u1", null), file(null, "x"), file("", "y"), file("u2", "b.txt"));
        presenter.sendMessage("Тема", "Текст", files);
        // The second tap comes before io runs, while the first send is pending, and must not make
        // another request.
        presenter.sendMessage("Тема", "Текст", files);
        io.triggerActions();
        assertEquals(1, requests.size());
        // Argument 3 carries the file ids; argument 4 carries the server names, with null turned
        // into an empty string.
        assertEquals(Arrays.asList("u1", "u2"), requests.get(0).get(3));
        assertEquals(Arrays.asList("", "b.txt"), requests.get(0).get(4));

        // Completing the pending send frees the presenter for the next one, which then gets a
        // fresh subject.
        pending.onComplete();
        pending = CompletableSubject.create();
        presenter.sendMessage("Тема", "Текст", files);
        io.triggerActions();
        assertEquals(2, requests.size());
    }

    @Test
    public void sentStateErrors() {
        // From the Sent state the send fails before reaching the API, and the handler receives an
        // error whose message is NOT IMPLEMENTED.
        presenter(new MessageState.Sent("24", "Тема")).sendMessage("Тема", "Текст", new ArrayList<>());
        io.triggerActions();
        assertEquals(0, requests.size());
        assertEquals(1, handled.size());
        assertEquals("NOT IMPLEMENTED", handled.get(0).getMessage());
    }
}
