/*
 * Loads a list of students and each student's weeks for a schedule view, and remembers the chosen
 * student and week in PreferenceStore. When the first view attaches, loadStudents fetches the
 * students, stores them in students, turns the stored student id into a position, then starts
 * loadPeriods and shows the student list. loadPeriods saves that student's id, fetches the weeks
 * into weeks, picks a week by its stored name or by the current date, formats the day and week
 * labels, writes the chosen week back, and shows the result. Work runs on the io scheduler and
 * results arrive on the ui scheduler. The static helpers are the bodies of the chain's lambdas,
 * and they share the students and weeks fields, so each chain must set a list before later steps
 * read it.
 */
package com.tornetra.client.feature.schedule.presenter;

import com.tornetra.client.base.BasePresenter;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import io.reactivex.disposables.Disposable;

import app.diary.entity.StudentEntity;
import app.diary.entity.WeekEntity;

import selection.FindSelectedItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Triple;
import kotlin.Unit;

import app.diary.mapper.PeriodFormatter;

import moxy.InjectViewState;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;

import app.view.schedule.ScheduleView;

import app.remote.PreferenceStore;

import students.usecase.GetStudentsUseCase;

import app.viewmodel.SpinnerStudentViewModel;

import app.schedule.usecase.WeeksUseCase;

@InjectViewState
public final class SchedulePresenter extends BasePresenter<ScheduleView> {
    public final WeeksUseCase observeWeeksUseCase;
    public final GetStudentsUseCase observeStudentsUseCase;
    /**
     * Holds only the most recent period load. It is disposed before a new load starts, so weeks
     * for a student selected earlier cannot reach the view after a switch.
     */
    public Disposable loadPeriodsJob;
    public final PeriodFormatter periodsMapper;
    public final PreferenceStore localStateRepository;
    public final FindSelectedItem findSelectedItem;
    /**
     * Starts empty and is replaced on each student emission. Until then, loadPeriods ignores every
     * position.
     */
    public List<StudentEntity> students;
    /**
     * Replaced by setWeeks during each period load. buildWeekData, storeSelectedWeek and
     * onWeekSelected all index into whatever list is current.
     */
    public List<WeekEntity> weeks;

    public SchedulePresenter(GetStudentsUseCase getStudentsUseCase, WeeksUseCase weeksUseCase, PeriodFormatter periodFormatter, PreferenceStore preferenceStore, FindSelectedItem priSelectedItemFinder) {
        Intrinsics.checkNotNullParameter(getStudentsUseCase, "observeStudentsUseCase");
        Intrinsics.checkNotNullParameter(weeksUseCase, "observeWeeksUseCase");
        Intrinsics.checkNotNullParameter(periodFormatter, "periodsMapper");
        Intrinsics.checkNotNullParameter(preferenceStore, "localStateRepository");
        Intrinsics.checkNotNullParameter(priSelectedItemFinder, "findSelectedItem");
        this.observeStudentsUseCase = getStudentsUseCase;
        this.observeWeeksUseCase = weeksUseCase;
        this.periodsMapper = periodFormatter;
        this.localStateRepository = preferenceStore;
        this.findSelectedItem = priSelectedItemFinder;
        this.students = CollectionsKt.emptyList();
        this.weeks = CollectionsKt.emptyList();
    }

    // Index of the week that contains the current time, otherwise the last week.
    public final int findCurrentWeekIndex(List<WeekEntity> list) {
        long currentTimeMillis = System.currentTimeMillis();
        int index = 0;
        for (WeekEntity week : list) {
            // Both ends are inclusive, so a time equal to a week's end still matches that week.
            // The first match in list order wins.
            if (currentTimeMillis >= week.getStart().getTime() && currentTimeMillis <= week.getEnd().getTime()) {
                return index;
            }
            index++;
        }
        if (!list.isEmpty()) {
            return list.size() - 1;
        }
        // An empty list also yields 0.
        return 0;
    }

    public final void loadPeriods(int studentPosition) {
        // A position outside 0..students.size()-1, such as one computed before any student
        // arrives, loads nothing and leaves the previous job running.
        if (studentPosition >= 0 && studentPosition < this.students.size()) {
            String id = this.students.get(studentPosition).getId();
            Disposable subscription = this.loadPeriodsJob;
            if (subscription != null) {
                subscription.dispose();
            }
            SchedulePresenter schedulePresenter = this;
            // fromCallable defers saving the student id until subscription, so it runs on io along
            // with the rest. setWeeks must run before the two maps and storeSelectedWeek, because
            // they read the weeks field rather than the emitted list. storeSelectedWeek writes the
            // chosen week back, so a first load chosen by date is also remembered.
            Observable<Triple<List<String>, List<String>, Integer>> observable = Single.fromCallable(() -> storeStudentId(schedulePresenter, id)).flatMapObservable(unit -> observeWeeks(schedulePresenter, unit)).doOnNext(list -> setWeeks(schedulePresenter, list)).map(list -> getStoredWeekName(schedulePresenter, list)).map(name -> buildWeekData(schedulePresenter, name)).doOnNext(weekData -> storeSelectedWeek(schedulePresenter, weekData)).subscribeOn(getSchedulers().io()).observeOn(getSchedulers().ui());
            Intrinsics.checkNotNullExpressionValue(observable, "fromCallable { localStat\u2026bserveOn(schedulers.ui())");
            // Mask 2 leaves the default onComplete handler in place.
            this.loadPeriodsJob = SubscribersKt.subscribeBy(observable, error -> {
                Intrinsics.checkNotNullParameter(error, "it");
                getErrorHandler().handle(error);
                return Unit.INSTANCE;
            }, () -> Unit.INSTANCE, weekData -> {
                // First holds the formatted day labels, second the formatted week labels, and
                // third the index of the selected week.
                getViewState().showPeriods(weekData.getFirst(), weekData.getSecond(), weekData.getThird().intValue());
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Unlike loadPeriodsJob, this subscription goes into getDisposables(). Every emission from the
     * student use case repeats the lookup and reloads the periods for the resulting position.
     */
    public final void loadStudents() {
        SchedulePresenter schedulePresenter = this;
        Observable<Integer> observable = this.observeStudentsUseCase.execute(new GetStudentsUseCase.GetStudentsParams()).doOnNext(list -> setStudents(schedulePresenter, list)).map(list -> getStoredStudentId(schedulePresenter, list)).map(idStudent -> findStudentPosition(schedulePresenter, idStudent)).subscribeOn(getSchedulers().io()).observeOn(getSchedulers().ui());
        Intrinsics.checkNotNullExpressionValue(observable, "observeStudentsUseCase.e\u2026bserveOn(schedulers.ui())");
        DisposableKt.addTo(SubscribersKt.subscribeBy(observable, error -> {
            Intrinsics.checkNotNullParameter(error, "it");
            getErrorHandler().handle(error);
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE, position -> {
            ScheduleView viewState = getViewState();
            List<SpinnerStudentViewModel> list = this.periodsMapper.mapStudents(this.students);
            Intrinsics.checkNotNullExpressionValue(position, "it");
            // The weeks request starts before the spinner is filled, but its result arrives later
            // on the ui scheduler, so showStudents runs first on the view.
            loadPeriods(position);
            viewState.showStudents(list, position);
            return Unit.INSTANCE;
        }), getDisposables());
    }

    public static final Integer findStudentPosition(SchedulePresenter schedulePresenter, String str) {
        Intrinsics.checkNotNullParameter(schedulePresenter, "this$0");
        Intrinsics.checkNotNullParameter(str, "idStudent");
        FindSelectedItem priSelectedItemFinder = schedulePresenter.findSelectedItem;
        List<StudentEntity> list = schedulePresenter.students;
        // collectionSizeOrDefault uses the list's size as the initial capacity. The id list keeps
        // the students' order, so an index into it is also an index into students.
        ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (StudentEntity student : list) {
            arrayList.add(student.getId());
        }
        // Whatever index findIndex returns is passed on to loadPeriods, which drops values outside
        // the students range.
        return Integer.valueOf(priSelectedItemFinder.findIndex(arrayList, str));
    }

    public static final void storeSelectedWeek(SchedulePresenter schedulePresenter, Triple<List<String>, List<String>, Integer> weekData) {
        Intrinsics.checkNotNullParameter(schedulePresenter, "this$0");
        if (!schedulePresenter.weeks.isEmpty()) {
            // The index from buildWeekData is used on weeks directly. The guard only skips an
            // empty list, where the date-based index 0 would not exist.
            WeekEntity week = schedulePresenter.weeks.get(weekData.getThird().intValue());
            PreferenceStore preferenceStore = schedulePresenter.localStateRepository;
            String name = week.getName();
            // A null week name is stored as an empty string.
            preferenceStore.setSelectedWeek(name == null ? "" : name, week.getPeriodName());
        }
    }

    /**
     * Returning Unit lets this be a Single.fromCallable body. The id is saved before the weeks are
     * requested.
     */
    public static final Unit storeStudentId(SchedulePresenter schedulePresenter, String studentId) {
        Intrinsics.checkNotNullParameter(schedulePresenter, "this$0");
        Intrinsics.checkNotNullParameter(studentId, "$studentId");
        schedulePresenter.localStateRepository.setSelectedStudentId(studentId);
        return Unit.INSTANCE;
    }

    /**
     * Ignores the Unit and builds new WeeksParams on each call. Every emission of this observable
     * flows on through the rest of the loadPeriods chain.
     */
    public static final ObservableSource<List<WeekEntity>> observeWeeks(SchedulePresenter schedulePresenter, Unit it) {
        Intrinsics.checkNotNullParameter(schedulePresenter, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        return schedulePresenter.observeWeeksUseCase.execute(new WeeksUseCase.WeeksParams());
    }

    public static final void setWeeks(SchedulePresenter schedulePresenter, List<WeekEntity> weeks) {
        Intrinsics.checkNotNullParameter(schedulePresenter, "this$0");
        Intrinsics.checkNotNullExpressionValue(weeks, "it");
        schedulePresenter.weeks = weeks;
    }

    /**
     * The emitted list is ignored because setWeeks has already stored it. Only the saved week name
     * is passed on.
     */
    public static final String getStoredWeekName(SchedulePresenter schedulePresenter, List<WeekEntity> it) {
        Intrinsics.checkNotNullParameter(schedulePresenter, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        return schedulePresenter.localStateRepository.getSelectedWeekName();
    }

    /**
     * A non-empty stored name selects the week with that name. An empty one falls back to the
     * date: with three weeks and none containing the current time, the index is 2. Both label
     * lists are built from the same weeks field, so they line up with the index.
     */
    public static final Triple<List<String>, List<String>, Integer> buildWeekData(SchedulePresenter schedulePresenter, String nameWeek) {
        Intrinsics.checkNotNullParameter(schedulePresenter, "this$0");
        Intrinsics.checkNotNullParameter(nameWeek, "nameWeek");
        int index;
        if (nameWeek.length() > 0) {
            FindSelectedItem selectedItemFinder = schedulePresenter.findSelectedItem;
            List<WeekEntity> weeks = schedulePresenter.weeks;
            ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(weeks, 10));
            for (WeekEntity week : weeks) {
                names.add(week.getName());
            }
            index = selectedItemFinder.findIndex(names, nameWeek);
        } else {
            index = schedulePresenter.findCurrentWeekIndex(schedulePresenter.weeks);
        }
        return new Triple<>(schedulePresenter.periodsMapper.formatWeekDays(schedulePresenter.weeks), schedulePresenter.periodsMapper.formatWeeks(schedulePresenter.weeks), index);
    }

    public static final void setStudents(SchedulePresenter schedulePresenter, List<StudentEntity> students) {
        Intrinsics.checkNotNullParameter(schedulePresenter, "this$0");
        Intrinsics.checkNotNullExpressionValue(students, "it");
        // Must run before getStoredStudentId and findStudentPosition in the loadStudents chain,
        // since findStudentPosition reads this field.
        schedulePresenter.students = students;
    }

    /**
     * The emitted list is ignored. The stored id is matched against the students field in the next
     * step.
     */
    public static final String getStoredStudentId(SchedulePresenter schedulePresenter, List<StudentEntity> it) {
        Intrinsics.checkNotNullParameter(schedulePresenter, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        return schedulePresenter.localStateRepository.getSelectedStudentId();
    }

    /**
     * Only saves the choice. Nothing is reloaded and the view is not told. Indexes outside the
     * current weeks list are ignored.
     */
    public final void onWeekSelected(int i) {
        if (i >= 0 && i < this.weeks.size()) {
            WeekEntity orNull = CollectionsKt.getOrNull(this.weeks, i);
            if (orNull != null) {
                PreferenceStore preferenceStore = this.localStateRepository;
                String name = orNull.getName();
                if (name == null) {
                    name = "";
                }
                preferenceStore.setSelectedWeek(name, orNull.getPeriodName());
                return;
            }
            return;
        }
    }

    @Override
    public void onDestroy() {
        // super.onDestroy() runs first, then the period load held outside getDisposables() is
        // disposed.
        super.onDestroy();
        // loadPeriodsJob is held outside getDisposables(), so it has to be disposed here.
        Disposable subscription = this.loadPeriodsJob;
        if (subscription != null) {
            subscription.dispose();
        }
    }

    @Override
    public void onFirstViewAttach() {
        // Moxy calls this once per presenter, so the student load is not repeated when a new view
        // instance attaches later.
        super.onFirstViewAttach();
        loadStudents();
    }
}
