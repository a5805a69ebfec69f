/*
 * Unit tests of MarksPresenter's period list, using inline fake APIs, a real SelectionState and a
 * view that records each showPeriods call in shownPeriods. Periods are placed in days relative to
 * one instant per test, so the period that spans now stays the same on any day the test runs. A
 * test sets periods and the saved selection first, then open() builds the presenter and attaches
 * the view. The helper methods read the last recorded call.
 */
package com.tornetra.client.feature.marks.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.analytics.AnalyticsTracker;
import app.data.SelectionState;
import app.datetime.DateFormatter;
import app.diary.entity.PeriodEntity;
import app.diary.entity.StudentEntity;
import app.diary.entity.WeekEntity;
import app.diary.mapper.PeriodFormatter;
import app.error.ErrorHandler;
import app.error.ErrorParser;
import app.marks.MarksView;
import app.notice.NoticeType;
import app.remote.SubjectApi;
import app.remote.TeacherApi;
import app.schedule.usecase.StartedPeriodsUseCase;
import app.viewmodel.SpinnerStudentViewModel;

import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import schedulers.SchedulerProvider;

import selection.FindSelectedItem;

import students.usecase.GetStudentsUseCase;

import ui.injection.MembersInjectors;

public class MarksPresenterTest {
    /**
     * Milliseconds in a day as a long, so products such as 90 * DAY are computed in long.
     */
    private static final long DAY = 24L * 3600 * 1000;
    /**
     * One instant shared by all periods and weeks of a test, so their positions around now stay
     * consistent.
     */
    private final long now = System.currentTimeMillis();
    /**
     * Shared by the periods use case and the presenter, so a test can preset a saved student or
     * period and read the result afterwards.
     */
    private final SelectionState selection = new SelectionState();
    private final List<Object[]> shownPeriods = new ArrayList<>();
    /**
     * observePeriods emits whatever this holds when it is subscribed, so a test assigns it before
     * open().
     */
    private List<PeriodEntity> periods = Collections.emptyList();

    @Test
    public void periodsWithoutWeeksAreDropped() {
        // The first period has null weeks and the third an empty list; only the second keeps a
        // week, giving one full name and index 0.
        periods = Arrays.asList(period("1 четверть", -90, -60, null), period("2 четверть", -10, 10, weeks()),
                new PeriodEntity("3 четверть", "2001", "Третья", new Date(now + 20 * DAY), new Date(now + 60 * DAY),
                        Collections.emptyList()));
        open();
        assertEquals(List.of("Вторая"), fullNames());
        assertEquals(0, selectedIndex());
    }

    @Test
    public void currentPeriodIndex() {
        MarksPresenter presenter = presenter();
        // Period b runs from 10 days ago to 10 days ahead, so 1 is expected; in the next list both
        // periods have ended and the last, index 1, is expected; an empty list gives 0.
        assertEquals(1, presenter.findCurrentPeriodIndex(Arrays.asList(period("a", -90, -60, weeks()),
                period("b", -10, 10, weeks()), period("c", 20, 60, weeks()))));
        assertEquals(1, presenter.findCurrentPeriodIndex(Arrays.asList(period("a", -90, -60, weeks()),
                period("b", -50, -20, weeks()))));
        assertEquals(0, presenter.findCurrentPeriodIndex(Collections.emptyList()));
    }

    @Test
    public void savedPeriodNameWinsAndNullFullNameBecomesEmpty() {
        // The second period spans now but has no full name; the saved name still selects the
        // first, and the missing full name is shown as "".
        periods = Arrays.asList(period("1 четверть", -90, -60, weeks()), new PeriodEntity("2 четверть", "2001", null,
                new Date(now - 10 * DAY), new Date(now + 10 * DAY), weeks()));
        selection.saveStudentId("2001");
        selection.savePeriodName("1 четверть");
        open();
        assertEquals(0, selectedIndex());
        // Read from the first recorded call, not through the last-call helpers.
        assertEquals(Arrays.asList("Первая", ""), shownPeriods.get(0)[2]);
    }

    @Test
    public void outOfRangeStudentIndexIsIgnored() {
        periods = List.of(period("2 четверть", -10, 10, weeks()));
        MarksPresenter presenter = open();
        selection.savePeriodName("2 четверть");
        // Cleared after open, so only calls made by the two loadPeriods calls below would be
        // counted.
        shownPeriods.clear();
        // With one student, index 5 is past the end and -1 is below the start; neither may show
        // periods or change the saved student or period.
        presenter.loadPeriods(5);
        presenter.loadPeriods(-1);
        assertTrue(shownPeriods.isEmpty());
        assertEquals("2001", selection.getStudentId());
        assertEquals("2 четверть", selection.getPeriodName());
    }

    private MarksPresenter open() {
        MarksPresenter presenter = presenter();
        presenter.attachView(view());
        return presenter;
    }

    @SuppressWarnings("unchecked")
    private List<String> fullNames() {
        // Index 2 of a recorded call is the full-names list and index 3 the selected position,
        // following the order showPeriods stores them in.
        return (List<String>) shownPeriods.get(shownPeriods.size() - 1)[2];
    }

    private int selectedIndex() {
        return (Integer) shownPeriods.get(shownPeriods.size() - 1)[3];
    }

    private PeriodEntity period(String name, int startDays, int endDays, List<WeekEntity> weeks) {
        // The full name follows the name's first character: names starting with "1" get "Первая",
        // all others "Вторая".
        return new PeriodEntity(name, "2001", name.startsWith("1") ? "Первая" : "Вторая",
                new Date(now + startDays * DAY), new Date(now + endDays * DAY), weeks);
    }

    private List<WeekEntity> weeks() {
        // One week running from now to a day later, enough for a period to be kept.
        return List.of(new WeekEntity("w", new Date(now), new Date(now + DAY), "p"));
    }

    private MarksPresenter presenter() {
        SubjectApi students = new SubjectApi() {
            @Override
            public Observable<List<StudentEntity>> getStudents() {
                return Observable.just(List.of(new StudentEntity("2001", "Петров Алексей", "Петров", "Алексей", "5А")));
            }

            @Override
            public Maybe<StudentEntity> getStudent(String id) {
                return Maybe.empty();
            }
        };
        TeacherApi teacher = new TeacherApi() {
            @Override
            public Observable<List<PeriodEntity>> observePeriods(String studentId) {
                return Observable.just(periods);
            }

            @Override
            public Single<PeriodEntity> getPeriod(String studentId, String periodName) {
                // Throws so that any call the tests are not meant to make fails at once.
                throw new UnsupportedOperationException();
            }

            @Override
            public Completable loadPeriods() {
                throw new UnsupportedOperationException();
            }
        };
        MarksPresenter presenter = new MarksPresenter(new GetStudentsUseCase(students),
                new StartedPeriodsUseCase(teacher, selection), new PeriodFormatter(new DateFormatter()), selection,
                new FindSelectedItem());
        // Trampoline schedulers run the whole chain on the calling thread, so showPeriods has been
        // recorded by the time attachView returns.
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
        MembersInjectors.injectErrorHandler(presenter, new ErrorHandler(new ErrorParser(new Gson()), id -> "error"));
        // Screen events are ignored.
        MembersInjectors.injectAnalyticsTracker(presenter, screen -> { });
        return presenter;
    }

    private MarksView view() {
        return new MarksView() {
            @Override
            public void showPeriods(String studentId, List<String> names, List<String> fullNames, int selected) {
                // Stores the arguments in call order: student id, names, full names, selected
                // index.
                shownPeriods.add(new Object[]{studentId, names, fullNames, selected});
            }

            @Override
            public void showStudents(List<SpinnerStudentViewModel> items, int selectedPosition) {
            }

            @Override
            public void handleError() {
            }

            @Override
            public void restartApp() {
            }

            @Override
            public void showMessage(NoticeType noticeType, String message) {
            }
        };
    }
}
