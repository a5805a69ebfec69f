/*
 * Tests SchedulePresenter over in-memory APIs: one student and one period holding four weeks
 * placed around the current time, from w1 two weeks back to w4 next week. Both schedulers are
 * trampoline, so attachView and the other calls finish before they return. The view records each
 * selected index and the period keys it is given. The tests cover picking the week that contains
 * now, restoring a week stored in SelectionState, and ignoring indexes outside the list.
 */
package com.tornetra.client.feature.schedule.presenter;

import static org.junit.Assert.assertEquals;

import app.data.SelectionState;
import app.datetime.DateFormatter;
import app.diary.entity.PeriodEntity;
import app.diary.entity.StudentEntity;
import app.diary.entity.WeekEntity;
import app.diary.mapper.PeriodFormatter;
import app.error.ErrorHandler;
import app.error.ErrorParser;
import app.notice.NoticeType;
import app.remote.SubjectApi;
import app.remote.TeacherApi;
import app.schedule.usecase.WeeksUseCase;
import app.view.schedule.ScheduleView;
import app.viewmodel.SpinnerStudentViewModel;

import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import schedulers.SchedulerProvider;

import selection.FindSelectedItem;

import students.usecase.GetStudentsUseCase;

import ui.injection.MembersInjectors;

public class SchedulePresenterTest {
    /**
     * Milliseconds in one day.
     */
    private static final long DAY = 24L * 3600 * 1000;
    /**
     * Every week and period date is an offset from this one instant.
     */
    private final long now = System.currentTimeMillis();
    /**
     * Shared with the presenter and its WeeksUseCase, so a test can store a week before attaching
     * and read the choice afterwards.
     */
    private final SelectionState selection = new SelectionState();
    /**
     * Each showPeriods call appends the selected index, so the list length counts those calls.
     */
    private final List<Integer> shownWeek = new ArrayList<>();
    private List<String> shownKeys;
    /**
     * Only w3, spanning days 0 to 6, contains now; w1 and w2 lie in the past and w4 in the future.
     */
    private final List<WeekEntity> weeks = List.of(week("w1", -14, -8), week("w2", -7, -1), week("w3", 0, 6),
            week("w4", 7, 13));

    @Test
    public void findCurrentWeekIndex() {
        SchedulePresenter presenter = presenter();
        // Now falls in w3, index 2. With only w1 and w2 the last one, index 1, is expected, and an
        // empty list gives 0.
        assertEquals(2, presenter.findCurrentWeekIndex(weeks));
        assertEquals(1, presenter.findCurrentWeekIndex(weeks.subList(0, 2)));
        assertEquals(0, presenter.findCurrentWeekIndex(Collections.emptyList()));
    }

    @Test
    public void storedWeekRestored() {
        selection.setSelectedStudentId("2001");
        // The stored w1 is expected to win over the current week.
        selection.setSelectedWeek("w1", "2 четверть");
        presenter().attachView(view());
        assertEquals(List.of(0), shownWeek);
        assertEquals("w1", selection.getSelectedWeekName());

        // Without a stored week the current one is chosen.
        selection.setSelectedWeek("", "2 четверть");
        presenter().attachView(view());
        // The second attach appends 2, the index of the current week w3.
        assertEquals(List.of(0, 2), shownWeek);
    }

    @Test
    public void outOfRangeIgnored() {
        SchedulePresenter presenter = presenter();
        presenter.attachView(view());
        // The four week names reach the view as the period keys.
        assertEquals(4, shownKeys.size());
        // w2 is stored only after attaching, so shownWeek still holds just the index from
        // attachView.
        selection.setSelectedWeek("w2", "2 четверть");
        // Indexes -1 and 4 lie outside 0 to 3 and change nothing; loadPeriods(1) is expected to
        // add no showPeriods call either.
        presenter.loadPeriods(-1);
        presenter.loadPeriods(1);
        presenter.onWeekSelected(-1);
        presenter.onWeekSelected(4);
        assertEquals(1, shownWeek.size());
        assertEquals("w2", selection.getSelectedWeekName());
        // Index 3 is in range and stores w4.
        presenter.onWeekSelected(3);
        assertEquals("w4", selection.getSelectedWeekName());
    }

    /**
     * Widens each week by one second on both sides, so w3, which starts at day 0, begins at now
     * minus 1000 ms and still contains now.
     */
    private WeekEntity week(String name, int startDays, int endDays) {
        return new WeekEntity(name, new Date(now + startDays * DAY - 1000), new Date(now + endDays * DAY + 1000), "2 четверть");
    }

    /**
     * Builds a presenter over fixed data. getPeriod and loadPeriods throw, so any call to them
     * fails the test.
     */
    private SchedulePresenter presenter() {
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
                // One period running from 30 days back to 30 days ahead, holding the four weeks.
                return Observable.just(List.of(new PeriodEntity("2 четверть", studentId, "Вторая", new Date(now - 30 * DAY),
                        new Date(now + 30 * DAY), weeks)));
            }

            @Override
            public Single<PeriodEntity> getPeriod(String studentId, String periodName) {
                throw new UnsupportedOperationException();
            }

            @Override
            public Completable loadPeriods() {
                throw new UnsupportedOperationException();
            }
        };
        SchedulePresenter presenter = new SchedulePresenter(new GetStudentsUseCase(students), new WeeksUseCase(selection, teacher),
                new PeriodFormatter(new DateFormatter()), selection, new FindSelectedItem());
        // Trampoline runs each step on the calling thread at once, so results reach the view
        // before the presenter call returns.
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
        // Every error id maps to the text "error".
        MembersInjectors.injectErrorHandler(presenter, new ErrorHandler(new ErrorParser(new Gson()), id -> "error"));
        return presenter;
    }

    private ScheduleView view() {
        return new ScheduleView() {
            @Override
            public void showStudents(List<SpinnerStudentViewModel> students, int currentStudentId) {
            }

            @Override
            public void showPeriods(List<String> periods, List<String> periodsId, int selectedPeriod) {
                shownWeek.add(selectedPeriod);
                // Keeps only the latest keys.
                shownKeys = periodsId;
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
