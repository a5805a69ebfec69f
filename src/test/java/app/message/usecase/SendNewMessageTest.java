/*
 * Checks that sending a new message first checks the subject, the text and the receivers, and
 * calls the API only when all three are present. The DiaryApi is a dynamic proxy that records each
 * method name it is called with and returns a completed Completable. An empty record therefore
 * proves no request was made. flags runs the use case and joins the three empty-part flags of the
 * resulting SendMessageException into one string.
 */
package app.message.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.message.exception.SendMessageException;
import app.remote.DiaryApi;
import app.user.UserEntity;

import io.reactivex.Completable;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * A new message needs a subject, a text and receivers; without them nothing is sent.
 */
public class SendNewMessageTest {
    private final List<String> requests = new ArrayList<>();
    /**
     * Every method called on the proxy, whatever its declared type, gets the same completed
     * Completable.
     */
    private final DiaryApi repository = (DiaryApi) Proxy.newProxyInstance(DiaryApi.class.getClassLoader(), new Class<?>[]{DiaryApi.class},
            (proxy, method, args) -> {
                requests.add(method.getName());
                return Completable.complete();
            });
    private final SendNewMessage useCase = new SendNewMessage(repository);
    private final List<UserEntity> users = Arrays.asList(new UserEntity("3001", null, null, null, null, null));

    private String flags(String subject, String text, List<UserEntity> users) {
        // blockingGet on a Completable returns the error it ended with, or null on success, so a
        // send that succeeds fails the instanceof check below.
        Throwable error = useCase.execute(new SendNewMessage.Params(subject, text, users, null, null)).blockingGet();
        assertTrue(error instanceof SendMessageException);
        SendMessageException e = (SendMessageException) error;
        return e.isEmptySubject() + " " + e.isEmptyText() + " " + e.isEmptyUser();
    }

    @Test
    public void blankPartsFailWithoutRequest() {
        // A subject of only a space and a tab counts as empty, while the text and the single
        // receiver pass.
        assertEquals("true false false", flags(" \t", "Текст", users));
        // Newline and spaces make a blank text, and the empty list sets the receiver flag.
        assertEquals("false true true", flags("Тема", "\n  ", Collections.emptyList()));
        assertEquals("true true true", flags("", "", Collections.emptyList()));
        assertTrue(requests.isEmpty());

        // Valid parts reach the API exactly once, through sendNewMessage.
        useCase.execute(new SendNewMessage.Params("Тема", "Текст", users, null, null)).blockingAwait();
        assertEquals(Arrays.asList("sendNewMessage"), requests);
    }
}
