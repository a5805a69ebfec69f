/*
 * Tests MessageRepository with a Room cache, a reflective API whose answers are keyed by method
 * name, and a notifications fake that records count changes as strings. `calls` keeps only the
 * last arguments per method name. cacheInbox seeds the cache through a successful first-page load.
 * Tests then switch answers to errors or new payloads to check the page fallback, the decrement on
 * opening an unread message, the unread total sync, and the events emitted on sending.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import api.model2.ApiResult;
import api.model2.Response;

import app.api.MobileApi;
import app.di.NetworkModule;
import app.diary.entity.DataWithException;
import app.diary.entity.NotificationCountEntity;
import app.diary.entity.NotificationEntity;
import app.diary.entity.NotificationType;
import app.message.entity.Message;
import app.network.model.MessageList;
import app.network.model.MessageSingle;
import app.network.model.UnreadMessageCount;
import app.remote.ScheduleApi;
import app.user.UserEntity;

import com.google.gson.Gson;
import com.tornetra.data.database.TornetraDatabase;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mapper.EntryMapperProvider;
import mapper.MessageMapper;
import mapper.UserMapperProvider;

import messages.MessageFolderType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The message repository against an in-memory copy of the app's database; the API answers with what
 * each test sets and records the arguments of each call.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageRepositoryTest {
    /**
     * Uses the app's own Gson from NetworkModule, so the JSON built here is parsed with the same
     * configuration the repository's models expect.
     */
    private final Gson gson = new NetworkModule().provideGson();
    /**
     * allowMainThreadQueries is needed because blockingGet and test() run the DAO work on the test
     * thread.
     */
    private final TornetraDatabase database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TornetraDatabase.class)
            .allowMainThreadQueries().build();
    private final Map<String, Object> answers = new HashMap<>();
    private final Map<String, List<Object>> calls = new HashMap<>();
    private final List<String> counts = new ArrayList<>();
    /**
     * A method with no preset answer throws; each call stores its arguments under the method name,
     * replacing any earlier call's.
     */
    private final MobileApi api = (MobileApi) Proxy.newProxyInstance(MobileApi.class.getClassLoader(), new Class<?>[]{MobileApi.class},
            (proxy, method, args) -> {
                if (!answers.containsKey(method.getName())) throw new UnsupportedOperationException(method.getName());
                calls.put(method.getName(), Arrays.asList(args));
                return answers.get(method.getName());
            });
    /**
     * Only the count methods record; addNotification does nothing and both observe streams never
     * emit.
     */
    private final ScheduleApi notifications = new ScheduleApi() {
        @Override
        public void addNotification(NotificationEntity notification) {
        }

        @Override
        public void setNotificationCount(NotificationType type, int count) {
            counts.add("set " + type + " " + count);
        }

        @Override
        public void decrementNotificationCount(NotificationType type) {
            counts.add("decrement " + type);
        }

        @Override
        public Observable<NotificationEntity> observeNotifications() {
            return Observable.never();
        }

        @Override
        public Observable<NotificationCountEntity> observeNotificationCounts() {
            return Observable.never();
        }
    };
    /**
     * The message cache is the DAO from getHomeworkDao; the read-state test reads messages back
     * through it with findById.
     */
    private final MessageRepository repository = new MessageRepository(api,
            new MessageMapper(UserMapperProvider.create(), EntryMapperProvider.create()), database.getHomeworkDao(), notifications);

    @After
    public void close() {
        // Each test instance builds its own in-memory database, closed here after the test.
        database.close();
    }

    /**
     * Subject and text are derived from the id, e.g. id "2" gives "S2" and "T2"; unread is written
     * as a JSON boolean.
     */
    private static String message(String id, String date, boolean unread) {
        return "{\"id\":\"" + id + "\",\"subject\":\"S" + id + "\",\"text\":\"T" + id + "\",\"date\":\"" + date
                + "\",\"user_from\":{\"name\":\"3001\",\"lastname\":\"Иванова\"},\"users_to\":[{\"name\":\"1001\"}],\"unread\":" + unread + "}";
    }

    private <T> Single<Response<ApiResult<T>>> ok(String json, Class<T> type) {
        // Parses the JSON into the given model and places it as the result of an ApiResult built
        // with 1 and null, inside a Response.
        return Single.just(new Response<>(new ApiResult<>(1, null, gson.fromJson(json, type))));
    }

    /** Page 1 of the inbox with messages 1 (unread, older) and 2 (read), stored in the cache. */
    private void cacheInbox() {
        // The server lists message 2 before message 1; the fallback test expects that same order
        // back from the cache.
        answers.put("getMessages", ok("{\"messages\":[" + message("2", "2026-10-02 10:00:00", false) + ","
                + message("1", "2026-10-01 10:00:00", true) + "]}", MessageList.class));
        repository.getMessageList(MessageFolderType.INCOME, false, 20, 1).test().assertComplete();
    }

    private static List<String> ids(List<Message> messages) {
        List<String> ids = new ArrayList<>();
        for (Message m : messages) ids.add(m.getId());
        return ids;
    }

    @Test
    public void firstPageFallsBackToCache() {
        cacheInbox();
        // INCOME is sent as "inbox" and false as "no", followed by page size 20 and page 1.
        assertEquals(Arrays.asList("inbox", "no", 20, 1), calls.get("getMessages"));
        IOException offline = new IOException("offline");
        answers.put("getMessages", Single.error(offline));

        DataWithException<List<Message>> page1 = repository.getMessageList(MessageFolderType.INCOME, false, 20, 1).blockingGet();
        // The cache returns the page in the stored order, with the error attached instead of
        // thrown.
        assertEquals(Arrays.asList("2", "1"), ids(page1.getData()));
        assertSame(offline, page1.getException());

        // Only the first inbox page falls back; page 2 and the OUTCOME folder rethrow the same
        // error.
        repository.getMessageList(MessageFolderType.INCOME, false, 20, 2).test().assertError(offline);
        repository.getMessageList(MessageFolderType.OUTCOME, false, 20, 1).test().assertError(offline);
    }

    @Test
    public void openDecrementsOnlyCachedUnread() {
        cacheInbox();
        // Subscribe before opening any message, so every opened message is captured.
        TestObserver<Message> opened = repository.observeMessages().test();
        // The server now reports message 1 as read, while the cache still holds it as unread.
        answers.put("getMessageInfo", ok("{\"message\":" + message("1", "2026-10-01 10:00:00", false) + "}", MessageSingle.class));
        repository.getMessageFolder("1", MessageFolderType.INCOME).test().assertComplete();
        answers.put("getMessageInfo", ok("{\"message\":" + message("2", "2026-10-02 10:00:00", false) + "}", MessageSingle.class));
        repository.getMessageFolder("2", MessageFolderType.INCOME).test().assertComplete();
        answers.put("getMessageInfo", ok("{\"message\":" + message("3", "2026-10-03 10:00:00", false) + "}", MessageSingle.class));
        repository.getMessageFolder("3", MessageFolderType.INCOME).test().assertComplete();
        // Opening 1 again: the cache now holds it read.
        answers.put("getMessageInfo", ok("{\"message\":" + message("1", "2026-10-01 10:00:00", false) + "}", MessageSingle.class));
        repository.getMessageFolder("1", MessageFolderType.INCOME).test().assertComplete();

        // One decrement only: message 2 was cached as read, message 3 was never cached, and
        // message 1 was already read on its second opening.
        assertEquals(Arrays.asList("decrement MESSAGE"), counts);
        // Opening message 1 updated its cached copy to read.
        assertTrue(database.getHomeworkDao().findById("1").isRead());
        assertEquals(Arrays.asList("1", "2", "3", "1"), ids(opened.values()));
        // The emitted message carries the read state.
        assertTrue(opened.values().get(0).isRead());
    }

    @Test
    public void syncSetsMessageCount() {
        answers.put("getTotalUnreadMessage", ok("{\"total\":3}", UnreadMessageCount.class));
        repository.sync().test().assertComplete();
        // The unread total is requested with "inbox", "yes", 0 and 1.
        assertEquals(Arrays.asList("inbox", "yes", 0, 1), calls.get("getTotalUnreadMessage"));
        // The server total is set directly as the MESSAGE count rather than added to it.
        assertEquals(Arrays.asList("set MESSAGE 3"), counts);
    }

    @Test
    public void sendEmitsSent() {
        // Subscribed before sending, so both successful sends are observed.
        TestObserver<Boolean> sent = repository.observeHasUnread().test();
        answers.put("sendMessage", Completable.complete());
        List<UserEntity> users = Arrays.asList(new UserEntity("3001", null, null, null, null, null),
                new UserEntity("3002", null, null, null, null, null));
        repository.sendNewMessage("Тема", "Текст", users, Arrays.asList("u1"), Arrays.asList("a.txt")).test().assertComplete();
        // Recipient ids are joined with commas, so users 3001 and 3002 become "3001,3002"; the
        // other lists pass through unchanged.
        assertEquals(Arrays.asList("Тема", "Текст", "3001,3002", Arrays.asList("u1"), Arrays.asList("a.txt")), calls.get("sendMessage"));

        answers.put("sendReplyMessage", Completable.complete());
        repository.sendReply("24", "Ответ", null, null).test().assertComplete();
        assertEquals(Arrays.asList("24", "Ответ", null, null), calls.get("sendReplyMessage"));
        // Each successful send, whether a new message or a reply, emits true.
        sent.assertValues(true, true);

        answers.put("sendMessage", Completable.error(new IOException("offline")));
        // A failed send propagates the IOException and emits nothing more.
        repository.sendNewMessage("Тема", "Текст", users, null, null).test().assertError(IOException.class);
        assertFalse(sent.values().size() > 2);
    }
}
