/*
 * Checks the reply use case: only the text is checked, and the id and text go through to the API
 * unchanged. The proxy records each method name with its first two arguments and completes.
 */
package app.message.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.message.exception.SendMessageException;
import app.remote.DiaryApi;

import io.reactivex.Completable;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * A reply needs only a text: a blank one fails with the text flag alone.
 */
public class SendReplyTest {
    private final List<List<Object>> requests = new ArrayList<>();
    private final DiaryApi repository = (DiaryApi) Proxy.newProxyInstance(DiaryApi.class.getClassLoader(), new Class<?>[]{DiaryApi.class},
            (proxy, method, args) -> {
                // args[0] and args[1] are read without a length check, so a proxied method with
                // fewer than two arguments would throw.
                requests.add(Arrays.asList(method.getName(), args[0], args[1]));
                return Completable.complete();
            });
    private final SendReply useCase = new SendReply(repository);

    @Test
    public void onlyBlankTextFails() {
        // The spaces-only text fails the check; the two trailing parameters are null.
        Throwable error = useCase.execute(new SendReply.Params("24", "  ", null, null)).blockingGet();
        assertTrue(error instanceof SendMessageException);
        SendMessageException e = (SendMessageException) error;
        // A reply has no subject or receivers to check, so only the text flag is set.
        assertEquals("false true false", e.isEmptySubject() + " " + e.isEmptyText() + " " + e.isEmptyUser());
        assertTrue(requests.isEmpty());

        useCase.execute(new SendReply.Params("24", "Спасибо", null, null)).blockingAwait();
        // A valid reply sends the id 24 and the text as given, in one sendReply call.
        assertEquals(Arrays.asList(Arrays.asList("sendReply", "24", "Спасибо")), requests);
    }
}
