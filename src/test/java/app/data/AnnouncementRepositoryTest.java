/*
 * Exercises AnnouncementRepository with a reflective MobileApi proxy whose answers tests swap
 * between calls, a ScheduleApi double that records counts and decrements, and an in-memory Room
 * database whose announcement DAO is reached through getHolidaysDao. Responses are parsed from
 * JSON with the app's own Gson, so field names follow the real wire format. The tests cover unread
 * counts, falling back to cached rows on network errors, decrementing only for cached unread
 * notices, and detecting attached files.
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
import app.database.AnnouncementDao;
import app.di.NetworkModule;
import app.diary.entity.AnnouncementEntity;
import app.diary.entity.DataWithException;
import app.diary.entity.NotificationCountEntity;
import app.diary.entity.NotificationEntity;
import app.diary.entity.NotificationType;
import app.model.db.AnnouncementDbModel;
import app.network.model.AnnouncementList;
import app.network.model.AnnouncementSingle;
import app.remote.ScheduleApi;

import com.google.gson.reflect.TypeToken;
import com.tornetra.data.database.TornetraDatabase;

import exceptions.ApiException;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mapper.CourseMapper;
import mapper.EntryMapper;
import mapper.UserMapper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.Sessions;

/**
 * The announcements repository against an in-memory copy of the app's database; the API answers with the JSON
 * set by each test (or fails), and the unread counts go to a recording notification repository.
 */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementRepositoryTest {
    /**
     * allowMainThreadQueries lets blockingGet run DAO work on the test thread; close shuts the
     * database after each test.
     */
    private final TornetraDatabase database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TornetraDatabase.class)
            .allowMainThreadQueries().build();
    /**
     * Held in fields rather than fixed in the proxy, so a test can replace an answer with
     * Single.error to go offline after a successful load.
     */
    private Single<?> listAnswer;
    private Single<?> infoAnswer;
    /**
     * Records the limit and page of each list request in call order.
     */
    private final List<String> listCalls = new ArrayList<>();
    /**
     * Last count set per notification type; a missing key means setNotificationCount was never
     * called for it.
     */
    private final Map<NotificationType, Integer> counts = new HashMap<>();
    private int decrements;

    /**
     * Only the two methods the repository needs are answered; any other MobileApi call throws
     * UnsupportedOperationException, so an unexpected request fails the test.
     */
    private final MobileApi api = (MobileApi) Proxy.newProxyInstance(MobileApi.class.getClassLoader(), new Class<?>[]{MobileApi.class},
            (proxy, method, args) -> {
                if (method.getName().equals("getBoardNotices")) {
                    // args[0] is the limit and args[1] the page; getAnnouncements(20, 1) is
                    // recorded as limit=20&page=1.
                    listCalls.add("limit=" + args[0] + "&page=" + args[1]);
                    return listAnswer;
                }
                if (method.getName().equals("getBoardNoticeInfo")) return infoAnswer;
                throw new UnsupportedOperationException(method.getName());
            });

    /**
     * Only setNotificationCount and decrementNotificationCount record anything; both observe
     * methods return Observable.never, which emits nothing and never completes.
     */
    private final ScheduleApi notifications = new ScheduleApi() {
        @Override
        public void addNotification(NotificationEntity notification) {
        }

        @Override
        public void setNotificationCount(NotificationType type, int notificationCount) {
            counts.put(type, notificationCount);
        }

        @Override
        public void decrementNotificationCount(NotificationType type) {
            decrements++;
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
     * Takes the DAO as a parameter so infoFallsBackToCache can wrap the Room DAO in one whose
     * observeById fails.
     */
    private AnnouncementRepository repository(AnnouncementDao dao) {
        return new AnnouncementRepository(api, new CourseMapper(new UserMapper(), new EntryMapper()), dao,
                Sessions.authStorage(), notifications);
    }

    private final AnnouncementRepository repository = repository(database.getHolidaysDao());

    @After
    public void close() {
        database.close();
    }

    /**
     * Builds one notice object; the id also forms the subject and the text, which lets tests
     * recognise a cached entry, and files is a raw JSON fragment put into the array as given.
     */
    private static String notice(String id, String date, boolean unread, boolean withFiles, String files) {
        return "{\"id\":\"" + id + "\",\"subject\":\"Тема " + id + "\",\"text\":\"<p>Текст " + id + "</p>\",\"date\":\"" + date
                + "\",\"user_from\":{\"name\":\"3100\",\"firstname\":\"Анна\",\"lastname\":\"Иванова\"},\"unread\":" + unread
                + ",\"with_files\":" + withFiles + ",\"with_resources\":false,\"files\":[" + files + "],\"resources\":[]}";
    }

    private void answerList(String totalUnread, String... notices) {
        // total_unread is sent as a string and left out entirely when totalUnread is null, so
        // answerList(null) with no notices yields an empty notices array and no count field.
        String json = "{\"response\":{\"state\":200,\"result\":{\"notices\":[" + String.join(",", notices) + "]"
                + (totalUnread == null ? "" : ",\"total_unread\":\"" + totalUnread + "\"") + "}}}";
        // Parsed into the typed Response<ApiResult<...>> so the proxy hands the repository an
        // object rather than raw JSON.
        listAnswer = Single.just(new NetworkModule().provideGson().fromJson(json,
                new TypeToken<Response<ApiResult<AnnouncementList>>>() { }.getType()));
    }

    private void answerInfo(String notice) {
        String json = "{\"response\":{\"state\":200,\"result\":{\"notice\":" + notice + "}}}";
        infoAnswer = Single.just(new NetworkModule().provideGson().fromJson(json,
                new TypeToken<Response<ApiResult<AnnouncementSingle>>>() { }.getType()));
    }

    private static List<String> ids(List<AnnouncementEntity> list) {
        List<String> ids = new ArrayList<>();
        for (AnnouncementEntity e : list) ids.add(e.getId());
        return ids;
    }

    @Test
    public void totalUnreadSetsCount() {
        // With total_unread 3 the first page sets the announcement count to 3; the later refresh
        // response lacks the field and the count becomes 0.
        answerList("3", notice("701", "2026-09-01 08:00:00", true, false, ""));
        repository.getAnnouncements(20, 1).blockingGet();
        assertEquals(Integer.valueOf(3), counts.get(NotificationType.ANNOUNCEMENT));

        answerList(null);
        repository.refreshAnnouncements().blockingAwait();
        assertEquals(Integer.valueOf(0), counts.get(NotificationType.ANNOUNCEMENT));
        // Shows that refreshAnnouncements requests page 1 with limit 0, after the normal limit-20
        // page.
        assertEquals(List.of("limit=20&page=1", "limit=0&page=1"), listCalls);
    }

    @Test
    public void firstPageFallsBackToCache() {
        // Two notices are loaded into the cache, newest first, before the API is switched to fail.
        answerList("0", notice("702", "2026-09-05 09:00:00", false, false, ""), notice("701", "2026-09-01 08:00:00", false, false, ""));
        repository.getAnnouncements(20, 1).blockingGet();
        IOException offline = new IOException("offline");
        listAnswer = Single.error(offline);

        // With the API failing, page 1 returns the cached notices in stored order with the very
        // same IOException attached instead of erroring.
        DataWithException<List<AnnouncementEntity>> cached = repository.getAnnouncements(20, 1).blockingGet();
        assertEquals(List.of("702", "701"), ids(cached.getData()));
        assertSame(offline, cached.getException());
        // Later pages have no fallback, so the error is emitted.
        repository.getAnnouncements(20, 2).test().assertError(offline);

        database.getHolidaysDao().clear();
        // Once the cache is cleared, page 1 also errors, so the fallback needs at least one cached
        // row.
        repository.getAnnouncements(20, 1).test().assertError(offline);
    }

    @Test
    public void openDecrementsOnlyCachedUnread() {
        // Subscribed before any load so every published announcement is captured.
        TestObserver<AnnouncementEntity> published = repository.observeAnnouncements().test();
        answerInfo(notice("709", "2026-10-03 11:00:00", false, false, ""));
        // 709 was never cached as unread, so opening it publishes it without decrementing.
        repository.getAnnouncementInfo("709").blockingGet();
        assertEquals(0, decrements);

        answerList("1", notice("710", "2026-10-07 12:00:00", true, false, ""));
        // Caches 710 as unread through the list.
        repository.getAnnouncements(20, 1).blockingGet();
        answerInfo(notice("710", "2026-10-07 12:00:00", false, false, ""));
        repository.getAnnouncementInfo("710").blockingGet();
        // Opening 710 twice decrements once, because the first open marks the cached row read; the
        // three opens publish three announcements, the last one read.
        repository.getAnnouncementInfo("710").blockingGet();
        assertEquals(1, decrements);
        assertEquals(3, published.values().size());
        assertTrue(published.values().get(2).isRead());
    }

    @Test
    public void hasFilesFromList() {
        // with_files is true but the files array is empty, and hasFilesOrResources is false, so it
        // follows the list, not the flag.
        answerInfo(notice("716", "2026-10-31 08:00:00", false, true, ""));
        assertFalse(repository.getAnnouncementInfo("716").blockingGet().getData().hasFilesOrResources());

        // The reverse case: flag false with one file entry gives true, and the file name comes
        // through.
        answerInfo(notice("717", "2026-11-04 09:00:00", false, false,
                "{\"filename\":\"Расписание каникул.txt\",\"link\":\"http://127.0.0.1:8080/files/f4\"}"));
        AnnouncementEntity withFile = repository.getAnnouncementInfo("717").blockingGet().getData();
        assertTrue(withFile.hasFilesOrResources());
        assertEquals("Расписание каникул.txt", withFile.getFilesAndResources().get(0).getFilename());
    }

    @Test
    public void infoFallsBackToCache() {
        answerInfo(notice("725", "2026-12-06 12:00:00", false, false, ""));
        repository.getAnnouncementInfo("725").blockingGet();
        IOException offline = new IOException("offline");
        infoAnswer = Single.error(offline);

        // After one successful fetch, a failing request returns the cached announcement with the
        // same error attached.
        DataWithException<AnnouncementEntity> cached = repository.getAnnouncementInfo("725").blockingGet();
        assertEquals("Тема 725", cached.getData().getSubject());
        assertSame(offline, cached.getException());

        AnnouncementDao room = database.getHolidaysDao();
        // Delegates everything to Room except observeById, which fails; the test then expects the
        // original network error, not the DAO's exception.
        AnnouncementDao failing = new AnnouncementDao() {
            @Override
            public void insertAll(List<AnnouncementDbModel> models) {
                room.insertAll(models);
            }

            @Override
            public void insert(AnnouncementDbModel model) {
                room.insert(model);
            }

            @Override
            public AnnouncementDbModel findById(String announcementId) {
                return room.findById(announcementId);
            }

            @Override
            public Single<AnnouncementDbModel> observeById(String announcementId) {
                return Single.error(new ApiException("not cached"));
            }

            @Override
            public List<AnnouncementDbModel> getAll() {
                return room.getAll();
            }

            @Override
            public void clear() {
                room.clear();
            }
        };
        repository(failing).getAnnouncementInfo("725").test().assertError(offline);
    }
}
