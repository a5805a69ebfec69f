/*
 * Loads final grades for every student, keeps the student list and one grade table per student id,
 * and drives the view. fetchFinalGrades runs once when the first view attaches, and again whenever
 * the fragment asks for a refresh. It reads the stored student id, runs the use case, and fills
 * students and gradesByStudentId as side effects of the chain. It then turns the stored id into a
 * list index for the view. The work runs on the io scheduler and the results arrive on the ui
 * scheduler, with progress shown for the life of the request. selectStudent writes the chosen id
 * back to the PreferenceStore so the next fetch can restore it.
 */
package com.tornetra.client.feature.finalgrades.presenter;

import kotlin.collections.CollectionsKt;

import com.tornetra.client.base.BasePresenter;

import selection.FindSelectedItem;

import app.diary.entity.DataWithException;
import app.diary.entity.StudentEntity;
import app.diary.entity.StudentFinalGradesEntity;

import finalgrades.FinalGradesView;

import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.diary.mapper.PeriodFormatter;

import moxy.InjectViewState;

import app.remote.PreferenceStore;

import io.reactivex.Single;

import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;

import schedulers.SchedulerProvider;

import kotlin.sequences.SequencesKt;

import kotlin.Pair;
import kotlin.Unit;

import usecase.GetFinalGradesUseCase;

import app.viewmodel.FinalGradesTableViewModel;

@InjectViewState
public final class FinalGradesPresenter extends BasePresenter<FinalGradesView> {

    public final SchedulerProvider schedulersProvider;
    public final GetFinalGradesUseCase getFinaleGradesUseCase;
    public final PreferenceStore localStateRepository;
    public final PeriodFormatter periodsMapper;
    public final FindSelectedItem findSelectedItem;
    /**
     * Replaced as a whole on each successful fetch; selectStudent looks up students in it by
     * position.
     */
    public List<StudentEntity> students;
    /**
     * Insertion-ordered; each fetch merges into it with putAll, so ids from earlier loads stay
     * unless a newer load brings the same id.
     */
    public final Map<String, FinalGradesTableViewModel> gradesByStudentId;

    public FinalGradesPresenter(SchedulerProvider schedulersProvider,
                                GetFinalGradesUseCase getFinaleGradesUseCase,
                                PreferenceStore localStateRepository,
                                PeriodFormatter periodsMapper,
                                FindSelectedItem findSelectedItem) {
        this.schedulersProvider = schedulersProvider;
        this.getFinaleGradesUseCase = getFinaleGradesUseCase;
        this.localStateRepository = localStateRepository;
        this.periodsMapper = periodsMapper;
        this.findSelectedItem = findSelectedItem;
        this.students = new ArrayList<>();
        this.gradesByStudentId = new LinkedHashMap<>();
    }

    /**
     * Pairs the student id with a table model built from that student's subject grades; a null
     * student here throws.
     */
    public final Pair<String, FinalGradesTableViewModel> toStudentGrades(StudentFinalGradesEntity entity) {
        return new Pair<>(entity.getStudent().getId(),
                FinalGradesTableViewModel.Companion.fromEntities(entity.getSubjectGradesEntities()));
    }

    @Override
    public void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Runs only on the first attach; Moxy replays the stored view commands to views that
        // attach later.
        fetchFinalGrades();
    }

    public final void fetchFinalGrades() {

        // Mutable holder so the lambdas can share the id: the first doOnSuccess writes it and the
        // last map reads it; it stays "" until then.
        final ObjectRef<String> selectedStudentId = new ObjectRef<>();
        selectedStudentId.element = "";

        // Order matters: students must be set before the last map, which looks up the stored id in
        // that list.
        final Single<DataWithException<Integer>> gradesSingle =
                Single.fromCallable(() -> localStateRepository.getPassword())
                        .doOnSuccess(studentId -> selectedStudentId.element = studentId)
                        .flatMap(it -> getFinaleGradesUseCase.execute(
                                new GetFinalGradesUseCase.Params()
                        )).doOnSuccess(response -> students =
                                SequencesKt.toList(
                                        SequencesKt.map(
                                                CollectionsKt.asSequence((Iterable) response.getData()),
                                                FinalGradesPresenter$StudentProperty.instance))
                        ).map(response -> {
                            // Builds into a local map first, so gradesByStudentId is only touched
                            // once the whole response has been converted.
                            Map<String, FinalGradesTableViewModel> grades = new LinkedHashMap<>();
                            for (StudentFinalGradesEntity entity
                                    : (Iterable<StudentFinalGradesEntity>) response.getData()) {
                                Pair<String, FinalGradesTableViewModel> entry = toStudentGrades(entity);
                                grades.put(entry.getFirst(), entry.getSecond());
                            }
                            gradesByStudentId.putAll(grades);

                            // The grades now live in fields, so only the response's exception is
                            // passed on, with Unit as the data.
                            return new DataWithException<>(Unit.INSTANCE, response.getException());
                        }).map(response -> new DataWithException<Integer>(
                                findSelectedItem.findIndex(
                                        students.stream()
                                                .map(StudentEntity::getId)
                                                .collect(Collectors.toList()),
                                        selectedStudentId.element
                                ),
                                response.getException()
                        )).subscribeOn(schedulersProvider.io())
                        .observeOn(schedulersProvider.ui())
                        .doOnSubscribe(disposable -> getViewState().showProgress())
                        .doFinally(() -> getViewState().hideProgress());

        // The subscription goes into the presenter's disposables so it can be disposed with them.
        DisposableKt.addTo(
                SubscribersKt.subscribeBy(
                        gradesSingle,
                        it -> {
                            // Handles a failed Single; a non-fatal exception carried inside a
                            // successful result is handled further down instead.
                            getErrorHandler().handle(it);
                            return Unit.INSTANCE;
                        },
                        result -> {
                            // Selecting before showStudents pushes the grades table for the
                            // restored student without waiting for a spinner event; a spinner
                            // that keeps another position selects its own student after.
                            selectStudent(result.getData());
                            getViewState().showStudents(
                                    periodsMapper.convertLessons(students),
                                    result.getData());
                            // A partial failure still shows the loaded students first, and only
                            // then reports the exception.
                            if (result.getException() != null) {
                                getErrorHandler().handle(result.getException());
                            }
                            return Unit.INSTANCE;
                        }
                ),
                getDisposables()
        );
    }

    public final void selectStudent(int position) {
        // getOrNull makes an out-of-range or negative position do nothing, rather than throw.
        final StudentEntity it = CollectionsKt.getOrNull(students, position);
        if (it != null) {
            final String studentId = it.getId();
            if (studentId != null) {
                // Stores the chosen id so the next fetchFinalGrades reads it back and restores
                // this student.
                localStateRepository.setToken(studentId);
                final FinalGradesTableViewModel viewModel = gradesByStudentId.get(studentId);
                // No table is pushed if the id has no entry in the grades map.
                if (viewModel != null) {
                    getViewState().showGrades(viewModel);
                }
            }
        }
    }
}
