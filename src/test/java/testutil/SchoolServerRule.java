package testutil;

import android.net.Uri;
import android.os.Looper;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import ru.tornetra.pridnestrovie.R;
import stub.school.SchoolServer;

/**
 * Starts the stand-in school server on the port of the base_url setting before each test and stops it after;
 * points RxAndroid's main-thread scheduler at this test's main looper. Use as {@code @Rule}.
 */
public final class SchoolServerRule extends ExternalResource {
    private SchoolServer server;

    public SchoolServer server() {
        return server;
    }

    /** Monday of the week that holds today: the stand-in moves its data's week of 2026-12-14 there. */
    public static LocalDate thisMonday() {
        return LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
    }

    /** The app's "yyyyMMdd-yyyyMMdd" of the given number of days from the Monday weeks after this week's. */
    public static String days(int weeks, int length) {
        DateTimeFormatter day = DateTimeFormatter.ofPattern("yyyyMMdd");
        LocalDate from = thisMonday().plusWeeks(weeks);
        // days(1, 3) gives next week's Monday and Wednesday as "yyyyMMdd-yyyyMMdd". A length below
        // 1 puts the end before the start.
        return from.format(day) + "-" + from.plusDays(length - 1).format(day);
    }

    /** The week spinner's "dd.MM-dd.MM" of this week. */
    public static String thisWeekLabel() {
        DateTimeFormatter day = DateTimeFormatter.ofPattern("dd.MM");
        // This covers Monday through Sunday, e.g. "14.12-20.12" when Monday is the 14th.
        return thisMonday().format(day) + "-" + thisMonday().plusDays(6).format(day);
    }

    @Override
    protected void before() {
        // Main-thread Rx work then posts to the looper that the tests idle.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        // Uri.getPort gives -1 when base_url names no port.
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort();
        server = start(port);
    }

    /** Waits up to a minute for the port when another run on this machine holds it. */
    private static SchoolServer start(int port) {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            try {
                return SchoolServer.start(port);
            } catch (IllegalStateException e) {
                // Only a bind failure is retried. Any other failure, or one past the minute, is
                // rethrown.
                if (!(e.getCause() instanceof java.net.BindException) || System.currentTimeMillis() > end) throw e;
                try {
                    Thread.sleep(500);
                } catch (InterruptedException interrupted) {
                    // An interrupt gives up and rethrows the bind failure.
                    throw e;
                }
            }
        }
    }

    @Override
    protected void after() {
        if (server != null) server.stop();
        // Resetting keeps the next test from scheduling on this test's looper.
        RxAndroidPlugins.reset();
    }
}
