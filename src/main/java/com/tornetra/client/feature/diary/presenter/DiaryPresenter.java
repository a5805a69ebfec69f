/*
 * Student loading starts on the first view attach and runs on the io scheduler, where the student
 * list is turned into the position of the stored student id; on the UI scheduler that position
 * goes to loadPeriods and to the view. loadPeriods writes the student id and fetches that
 * student's weeks. It then picks a week index from the stored week name or from the clock, shows
 * the weeks and that index, and writes the week back through selectWeek. The students and weeks
 * fields are the lists that any position from the view refers to. The weeks request has its own
 * disposable, so each valid student choice cancels the request before it.
 */
package com.tornetra.client.feature.diary.presenter;

import com.tornetra.client.base.BasePresenter;

import app.diary.DiaryView;
import app.diary.entity.StudentEntity;
import app.diary.entity.WeekEntity;
import app.diary.mapper.PeriodFormatter;
import app.remote.AccountApi;
import app.remote.PreferenceStore;
import app.schedule.usecase.WeeksUseCase;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import moxy.InjectViewState;

import selection.FindSelectedItem;

import students.usecase.GetStudentsUseCase;

/**
 * The diary's student and week choice: loads the students, then the chosen student's weeks, and
 * keeps the chosen student and week in PreferenceStore so they are restored next time. The same
 * flow as SchedulePresenter.
 */
@InjectViewState
public final class DiaryPresenter extends BasePresenter<DiaryView> {
    public final GetStudentsUseCase getStudentsUseCase;
    public final WeeksUseCase weeksUseCase;
    public final PeriodFormatter periodFormatter;
    /**
     * Holds the chosen student id and week. The student id is written on the io thread inside
     * loadPeriods; the week is written on the thread that calls selectWeek.
     */
    public final PreferenceStore localStateRepository;
    /**
     * Turns a stored id or week name into a list position; it is used for both the students and
     * the weeks.
     */
    public final FindSelectedItem findSelectedItem;
    /**
     * Held only; nothing here reads the profile.
     */
    public final AccountApi profileRepository;
    /**
     * The one weeks request in flight. It is not added to getDisposables(), so it can be cancelled
     * on its own when another student is chosen, and onDestroy disposes it itself.
     */
    public Disposable loadPeriodsJob;
    /**
     * Empty until the first student load, so loadPeriods rejects every position before then.
     */
    public List<StudentEntity> students = CollectionsKt.emptyList();
    /**
     * Empty until weeks arrive, so selectWeek ignores any call made before that.
     */
    public List<WeekEntity> weeks = CollectionsKt.emptyList();

    public DiaryPresenter(GetStudentsUseCase getStudentsUseCase, WeeksUseCase weeksUseCase, PeriodFormatter periodFormatter,
            PreferenceStore localStateRepository, FindSelectedItem findSelectedItem, AccountApi profileRepository) {
        // Each check fails at once on a null argument and names the parameter.
        Intrinsics.checkNotNullParameter(getStudentsUseCase, "getStudentsUseCase");
        Intrinsics.checkNotNullParameter(weeksUseCase, "weeksUseCase");
        Intrinsics.checkNotNullParameter(periodFormatter, "periodFormatter");
        Intrinsics.checkNotNullParameter(localStateRepository, "localStateRepository");
        Intrinsics.checkNotNullParameter(findSelectedItem, "findSelectedItem");
        Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
        this.getStudentsUseCase = getStudentsUseCase;
        this.weeksUseCase = weeksUseCase;
        this.periodFormatter = periodFormatter;
        this.localStateRepository = localStateRepository;
        this.findSelectedItem = findSelectedItem;
        this.profileRepository = profileRepository;
    }

    @Override
    public void onFirstViewAttach() {
        super.onFirstViewAttach();
        // The only place that starts loading; everything else follows from the students' onNext.
        loadStudents();
    }

    // Index of the week that contains the current time, otherwise the last week; 0 for no weeks.
    public final int findCurrentWeekIndex(List<WeekEntity> list) {
        // Example: weeks 1–7 Sep and 8–14 Sep with now on 10 Sep gives 1. Now on 20 Sep, or on 20
        // Aug before every week, matches none and also gives 1, the last index. Both bounds are
        // inclusive, so a moment that is one week's end and the next week's start picks the
        // earlier week.
        long currentTimeMillis = System.currentTimeMillis();
        int index = 0;
        for (WeekEntity week : list) {
            if (currentTimeMillis >= week.getStart().getTime() && currentTimeMillis <= week.getEnd().getTime()) {
                return index;
            }
            index++;
        }
        if (!list.isEmpty()) {
            return list.size() - 1;
        }
        // 0 is not a valid index of an empty list; selectWeek later finds nothing at 0 and stores
        // nothing.
        return 0;
    }

    /**
     * The stored week name is matched by name; with none stored, the week containing the current
     * time is chosen.
     */
    public final int findWeekIndex(List<WeekEntity> list, String storedWeekName) {
        // selectWeek stores "" for a week without a name, so that case also falls back to the
        // clock here.
        if (storedWeekName == null || storedWeekName.length() == 0) {
            return findCurrentWeekIndex(list);
        }
        // collectionSizeOrDefault only presizes the list, using the list's size for a collection
        // and 10 otherwise.
        ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (WeekEntity week : list) {
            names.add(week.getName());
        }
        // A found name is not checked against the dates; the index comes only from findIndex.
        return this.findSelectedItem.findIndex(names, storedWeekName);
    }

    public final void loadStudents() {
        Observable<Integer> observable = this.getStudentsUseCase.execute(new GetStudentsUseCase.GetStudentsParams())
                .map(list -> {
                    this.students = (List<StudentEntity>) list;
                    ArrayList<String> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.students, 10));
                    for (StudentEntity student : this.students) {
                        ids.add(student.getId());
                    }
                    return Integer.valueOf(this.findSelectedItem.findIndex(ids, this.localStateRepository.getSelectedStudentId()));
                })
                .subscribeOn(getSchedulers().io()).observeOn(getSchedulers().ui());
        // Errors go to the shared error handler and completion does nothing. The subscription
        // joins getDisposables(), not loadPeriodsJob.
        DisposableKt.addTo(SubscribersKt.subscribeBy(observable, error -> {
            getErrorHandler().handle(error);
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE, position -> {
            // loadPeriods is started before the view gets the students. An out-of-range position
            // loads no weeks, but the students are still shown with that position.
            loadPeriods(position.intValue());
            getViewState().showStudents(this.periodFormatter.convertLessons(this.students), position.intValue());
            return Unit.INSTANCE;
        }), getDisposables());
    }

    /**
     * Loads the weeks of the student at this position; out-of-range positions are ignored. A
     * later call cancels an earlier one, so a slow reply for another student cannot win.
     */
    public final void loadPeriods(int studentPosition) {
        // Also rejects negative positions, for example -1.
        if (studentPosition < 0 || studentPosition >= this.students.size()) {
            return;
        }
        String studentId = this.students.get(studentPosition).getId();
        // Disposing the earlier request drops its reply even if it is already on the way, so only
        // the latest student's weeks reach onNext.
        Disposable job = this.loadPeriodsJob;
        if (job != null) {
            job.dispose();
        }
        // The student id is stored before the weeks are asked for, as WeeksUseCase reads it.
        Observable<List<WeekEntity>> observable = Single.fromCallable(() -> {
                    // Runs on the io scheduler, because subscribeOn reaches up to fromCallable.
                    this.localStateRepository.setSelectedStudentId(studentId);
                    return Unit.INSTANCE;
                })
                .flatMapObservable(unit -> this.weeksUseCase.execute(new WeeksUseCase.WeeksParams()))
                .map(list -> (List<WeekEntity>) list)
                .subscribeOn(getSchedulers().io()).observeOn(getSchedulers().ui());
        // Assigned straight after subscribing, so the next loadPeriods or onDestroy sees this
        // request.
        this.loadPeriodsJob = SubscribersKt.subscribeBy(observable, error -> {
            getErrorHandler().handle(error);
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE, list -> {
            // Set before selectWeek, which looks the index up in this list.
            this.weeks = list;
            // The stored week name is shared across students, so switching students keeps the same
            // week when its name is found in the new list.
            int index = findWeekIndex(list, this.localStateRepository.getSelectedWeekName());
            getViewState().showPeriods(this.periodFormatter.formatWeekDays(list), this.periodFormatter.formatWeeks(list));
            getViewState().showCurrentPeriod(index);
            // Writes the chosen week back, so the stored name always follows what was last shown.
            selectWeek(index, studentPosition);
            return Unit.INSTANCE;
        });
    }

    /**
     * Keeps the chosen week; out-of-range positions are ignored.
     */
    public final void selectWeek(int weekPosition, int studentPosition) {
        // getOrNull returns null for a negative position or one at or past the size, as well as
        // for an empty list.
        WeekEntity week = CollectionsKt.getOrNull(this.weeks, weekPosition);
        if (week == null) {
            return;
        }
        String name = week.getName();
        // A null name is stored as "", which findWeekIndex treats as nothing stored, so the next
        // load picks the week that contains the current time.
        this.localStateRepository.setSelectedWeek(name == null ? "" : name, week.getPeriodName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Needed because this request is kept outside the shared disposables.
        Disposable job = this.loadPeriodsJob;
        if (job != null) {
            job.dispose();
        }
    }
}
