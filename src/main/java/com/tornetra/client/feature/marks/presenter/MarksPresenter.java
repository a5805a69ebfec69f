/*
 * Loads a user's students and the periods that have begun, picks which student and period to show,
 * and pushes both to MarksView. onFirstViewAttach starts loadStudents, which stores the student
 * list, turns the saved student id into an index, then calls loadPeriods for that index and shows
 * the student spinner. loadPeriods saves the student id, fetches periods, keeps those with weeks,
 * stores them, and picks an index from the saved period name or today's date. It then saves that
 * period's name and hands short names, full names and the index to showPeriods. The students and
 * periods fields are shared state: the streams write them, and the index lookups and
 * onPeriodSelected read them, so each lookup must come after its apply step. Before each new
 * period load, and in onDestroy, the previous one held in loadDisposable is disposed, so at most
 * one runs at a time.
 */
package com.tornetra.client.feature.marks.presenter;

import com.tornetra.client.base.BasePresenter;

import students.usecase.GetStudentsUseCase;

import app.diary.mapper.PeriodFormatter;

import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;

import app.marks.MarksView;

import io.reactivex.Observable;
import io.reactivex.Single;

import app.diary.entity.PeriodEntity;
import app.diary.entity.StudentEntity;
import app.diary.entity.WeekEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.Triple;
import kotlin.Unit;

import io.reactivex.disposables.Disposable;

import selection.FindSelectedItem;

import moxy.InjectViewState;

import app.remote.PreferenceStore;

import app.schedule.usecase.StartedPeriodsUseCase;

@InjectViewState
public final class MarksPresenter extends BasePresenter<MarksView> {
    /**
     * Holds the current periods subscription apart from getDisposables(), so that choosing another
     * student can cancel the previous load; null until loadPeriods first gets past its bounds
     * check.
     */
    public Disposable loadDisposable;
    public final GetStudentsUseCase observeStudentsUseCase;
    public final StartedPeriodsUseCase observePeriodsUseCase;
    public final PeriodFormatter periodsMapper;
    public final PreferenceStore localStateRepository;
    public final FindSelectedItem findSelectedItem;
    /**
     * Starts empty so that loadPeriods' size check rejects every index until the first student
     * list arrives; indices passed to loadPeriods point into this list.
     */
    public List<StudentEntity> students;
    /**
     * Periods that have weeks for the selected student; the index in buildPeriodsData and the
     * position in onPeriodSelected both point into this list.
     */
    public List<PeriodEntity> periods;

    public MarksPresenter(GetStudentsUseCase observeStudentsUseCase, StartedPeriodsUseCase observePeriodsUseCase,
            PeriodFormatter periodsMapper, PreferenceStore localStateRepository, FindSelectedItem findSelectedItem) {
        this.observeStudentsUseCase = observeStudentsUseCase;
        this.observePeriodsUseCase = observePeriodsUseCase;
        this.periodsMapper = periodsMapper;
        this.localStateRepository = localStateRepository;
        this.findSelectedItem = findSelectedItem;
        this.students = Collections.emptyList();
        this.periods = Collections.emptyList();
    }

    @Override
    public void onFirstViewAttach() {
        super.onFirstViewAttach();
        loadStudents();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Disposable disposable = this.loadDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public final void loadStudents() {
        // doOnNext stores the list before findStudentIndex reads the students field; the lookups
        // run on the io scheduler and results arrive on the ui scheduler.
        Observable<Integer> studentsObservable = observeStudentsUseCase
                .execute(new GetStudentsUseCase.GetStudentsParams())
                .doOnNext(this::applyStudents)
                .map(this::loadSavedStudentId)
                .map(this::findStudentIndex)
                .subscribeOn(getSchedulers().io())
                .observeOn(getSchedulers().ui());

        // Kept in the presenter's shared disposables, not in loadDisposable, so disposing a period
        // load leaves this stream alive.
        DisposableKt.addTo(
                SubscribersKt.subscribeBy(
                        studentsObservable,
                        error -> {
                            getErrorHandler().handle(error);
                            return Unit.INSTANCE;
                        },
                        () -> Unit.INSTANCE,
                        selectedIndex -> {
                            // The chosen student's periods load as the spinner is filled, so the
                            // first screen shows periods without any user selection.
                            MarksView viewState = getViewState();
                            loadPeriods(selectedIndex);
                            // mapStudents reads the same students field that doOnNext set, so
                            // spinner positions match the index just found.
                            viewState.showStudents(periodsMapper.mapStudents(students), selectedIndex);
                            return Unit.INSTANCE;
                        }
                ),
                getDisposables());
    }

    public final void loadPeriods(int studentIndex) {
        // Out-of-range indices are ignored, including every index while students is still empty;
        // the running period load is then kept.
        if (studentIndex < 0 || studentIndex >= students.size()) {
            return;
        }
        // The id is read now, so the saved id and the id passed to showPeriods match this index
        // even if students changes during the async work.
        String studentId = students.get(studentIndex).getId();
        // Cancelling the previous load stops a superseded student's periods from reaching
        // showPeriods.
        Disposable disposable = this.loadDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        loadDisposable = SubscribersKt.subscribeBy(
                Single.fromCallable(() -> {
                    saveStudentId(studentId);
                    return Unit.INSTANCE;
                })
                        .flatMapObservable(unit -> observePeriodsUseCase.execute(new StartedPeriodsUseCase.StartedPeriodsParams()))
                        .map(this::filterPeriodsWithMarks)
                        .doOnNext(this::applyPeriods)
                        .map(this::loadSavedPeriodId)
                        .map(this::buildPeriodsData)
                        .doOnNext(this::savePeriodSelection)
                        .subscribeOn(getSchedulers().io())
                        .observeOn(getSchedulers().ui()),
                error -> {
                    getErrorHandler().handle(error);
                    return Unit.INSTANCE;
                },
                () -> Unit.INSTANCE,
                periodsData -> {
                    // Short names go to the pager, full names to the period spinner, and the index
                    // picks the period to show first.
                    getViewState().showPeriods(
                            studentId,
                            periodsData.getFirst(),
                            periodsData.getSecond(),
                            periodsData.getThird()
                    );
                    return Unit.INSTANCE;
                }
        );
    }

    private void applyStudents(List<StudentEntity> it) {
        students = it;
    }

    /**
     * The id list is built in the same order as students, so the index findIndex returns is also
     * the student's spinner position.
     */
    private Integer findStudentIndex(String idStudent) {
        List<String> ids = new ArrayList<>(students.size());
        for (StudentEntity student : students) {
            ids.add(student.getId());
        }
        return findSelectedItem.findIndex(ids, idStudent);
    }

    /**
     * The list argument is ignored; this step only swaps the emission for the saved student id.
     */
    private String loadSavedStudentId(List<StudentEntity> students) {
        return localStateRepository.getStudentId();
    }

    /**
     * Keeps periods with at least one week; for example, periods whose weeks are two entries, null
     * and empty give a list holding only the first.
     */
    private List<PeriodEntity> filterPeriodsWithMarks(List<? extends PeriodEntity> periods) {
        List<PeriodEntity> filtered = new ArrayList<>();
        for (PeriodEntity period : periods) {
            List<WeekEntity> weeks = period.getWeeks();
            if (weeks != null && !weeks.isEmpty()) {
                filtered.add(period);
            }
        }
        return filtered;
    }

    private void applyPeriods(List<PeriodEntity> it) {
        periods = it;
    }

    /**
     * The list argument is ignored; this step returns the saved period name, which
     * buildPeriodsData turns into an index.
     */
    private String loadSavedPeriodId(List<PeriodEntity> periods) {
        return localStateRepository.getPeriodName();
    }

    /**
     * A non-empty saved name is looked up among the period names, for example "B" in [A, B, C]; an
     * empty name falls back to the period containing the current time.
     */
    private Triple<List<String>, List<String>, Integer> buildPeriodsData(String name) {
        int selectedIndex;
        if (name.length() > 0) {
            List<String> names = new ArrayList<>(periods.size());
            for (PeriodEntity period : periods) {
                names.add(period.getName());
            }
            selectedIndex = findSelectedItem.findIndex(names, name);
        } else {
            selectedIndex = findCurrentPeriodIndex(periods);
        }
        List<String> periodNames = periodsMapper.formatPeriods(periods);
        // Null full names become "", so the list stays the same length and order as periods and
        // lines up with the pager's pages.
        List<String> periodFullNames = new ArrayList<>(periods.size());
        for (PeriodEntity period : periods) {
            String fullName = period.getFullName();
            if (fullName == null) {
                fullName = "";
            }
            periodFullNames.add(fullName);
        }
        return new Triple<>(periodNames, periodFullNames, selectedIndex);
    }

    /**
     * Positions outside the current periods list are ignored; the saved name lets the next
     * buildPeriodsData select this period again by name.
     */
    public final void onPeriodSelected(int position) {
        if (position >= 0 && position < periods.size()) {
            PeriodEntity period = periods.get(position);
            if (period != null) {
                localStateRepository.savePeriodName(period.getName());
            }
        }
    }

    /**
     * The third element is used as an index into the periods field; with no periods "" is stored,
     * so the next load falls back to the date-based choice.
     */
    public void savePeriodSelection(Triple<List<String>, List<String>, Integer> periodsData) {
        localStateRepository.savePeriodName(periods.isEmpty() ? "" : periods.get(periodsData.getThird()).getName());
    }

    public void saveStudentId(String studentId) {
        localStateRepository.saveStudentId(studentId);
    }

    // Index of the period containing the current time, otherwise the last one
    public final int findCurrentPeriodIndex(List<PeriodEntity> periods) {
        long currentTimeMillis = System.currentTimeMillis();
        int index = 0;
        for (PeriodEntity period : periods) {
            Date start = period.getStart();
            Date end = period.getEnd();
            if (start != null && end != null && currentTimeMillis >= start.getTime()
                    && currentTimeMillis <= end.getTime()) {
                return index;
            }
            index++;
        }

        return periods.isEmpty() ? 0 : periods.size() - 1;
    }
}
