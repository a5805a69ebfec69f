/*
 * Checks FinalGradesPresenter's student selection with two students, where only 2001 has grades.
 * Attaching selects the first student, stores its id and shows a table with its one subject.
 * Choosing index 1 stores 2002 even though it has no grades and shows a table without grades.
 * Indexes 2 and -1 are out of range and change neither the stored id nor the shown tables.
 * Trampoline schedulers keep every load on the test thread, so results can be asserted right after
 * each call.
 */
package com.tornetra.client.feature.finalgrades.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.data.SelectionState;
import app.datetime.DateFormatter;
import app.diary.entity.DataWithException;
import app.diary.entity.GradeEntity;
import app.diary.entity.StudentEntity;
import app.diary.entity.StudentGradesEntity;
import app.diary.entity.SubjectGradesEntity;
import app.diary.mapper.PeriodFormatter;
import app.error.ErrorHandler;
import app.error.ErrorParser;
import app.notice.NoticeType;
import app.remote.SchoolApi;
import app.remote.SubjectApi;
import app.viewmodel.FinalGradesTableViewModel;
import app.viewmodel.SpinnerStudentViewModel;

import com.google.gson.Gson;

import finalgrades.FinalGradesView;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import schedulers.SchedulerProvider;

import selection.FindSelectedItem;

import ui.injection.MembersInjectors;

import usecase.GetFinalGradesUseCase;

public class FinalGradesPresenterTest {
    private final SelectionState selection = new SelectionState();
    /**
     * Every table passed to showGrades, in order; the last one is the table currently shown.
     */
    private final List<FinalGradesTableViewModel> shown = new ArrayList<>();

    @Test
    public void savesTheIdOfAStudentWithoutGradesAndIgnoresOutOfRange() {
        FinalGradesPresenter presenter = presenter();
        presenter.attachView(view());
        assertEquals("2001", selection.getStudentId());
        // The first student is selected on attach, and its only subject is Algebra.
        assertEquals(List.of("Алгебра"), shown.get(shown.size() - 1).getSubjects());

        presenter.selectStudent(1);
        assertEquals("2002", selection.getStudentId());
        assertTrue(shown.get(shown.size() - 1).getGrades().isEmpty());

        // The count is taken so the out-of-range calls can be shown to add no table.
        int before = shown.size();
        presenter.selectStudent(2);
        presenter.selectStudent(-1);
        assertEquals("2002", selection.getStudentId());
        // Out-of-range indexes neither store a new id nor show a new table.
        assertEquals(before, shown.size());
    }

    private FinalGradesPresenter presenter() {
        SubjectApi students = new SubjectApi() {
            @Override
            public Observable<List<StudentEntity>> getStudents() {
                return Observable.just(List.of(new StudentEntity("2001", "Петров Алексей", "Петров", "Алексей", "5А"),
                        new StudentEntity("2002", "Петрова Мария", "Петрова", "Мария", "8Б")));
            }

            @Override
            public Maybe<StudentEntity> getStudent(String id) {
                return Maybe.empty();
            }
        };
        // SchoolApi has a single method here, so a lambda stands in for it; it returns one Algebra
        // grade for 2001, nothing for 2002 and a null exception.
        SchoolApi grades = () -> Single.just(new DataWithException<>(List.of(new StudentGradesEntity("2001",
                List.of(new SubjectGradesEntity("Алгебра", List.of(new GradeEntity("1 четверть", "5", null, 5, null,
                        null)))))), null));
        // The same trampoline provider is passed to the constructor and injected below.
        SchedulerProvider trampoline = new SchedulerProvider() {
            @Override
            public Scheduler io() {
                return Schedulers.trampoline();
            }

            @Override
            public Scheduler ui() {
                return Schedulers.trampoline();
            }
        };
        FinalGradesPresenter presenter = new FinalGradesPresenter(trampoline, new GetFinalGradesUseCase(students, grades),
                selection, new PeriodFormatter(new DateFormatter()), new FindSelectedItem());
        MembersInjectors.injectSchedulerProvider(presenter, trampoline);
        MembersInjectors.injectErrorHandler(presenter, new ErrorHandler(new ErrorParser(new Gson()), id -> "error"));
        // The analytics tracker ignores every screen it is given.
        MembersInjectors.injectAnalyticsTracker(presenter, screen -> { });
        return presenter;
    }

    private FinalGradesView view() {
        return new FinalGradesView() {
            @Override
            public void showGrades(FinalGradesTableViewModel grades) {
                shown.add(grades);
            }

            @Override
            public void showStudents(List<SpinnerStudentViewModel> student, int selectedItemPosition) {
            }

            @Override
            public void showProgress() {
            }

            @Override
            public void hideProgress() {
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
