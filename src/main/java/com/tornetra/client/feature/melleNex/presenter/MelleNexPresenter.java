/*
 * Loads the marks of one period and pushes them to the view. loadMarks builds a request from
 * periodName, maps the returned lessons to view models on the io scheduler, and delivers them on
 * the ui scheduler, with showProgress and hideProgress around the load. The result carries both
 * data and an optional exception, so a load that partly failed still shows what arrived while the
 * error goes to the error handler. Subscriptions go into the presenter's shared disposables.
 */
package com.tornetra.client.feature.melleNex.presenter;

import com.tornetra.client.base.BasePresenter;

import app.diary.entity.DataWithException;

import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;

import io.reactivex.Single;

import java.util.List;

import kotlin.Unit;

import app.diary.mapper.MarksViewMapper;

import app.melleNex.MelleNexView;

import app.marks.model.LessonMarksViewModel;

import app.marks2.GetMarksUseCase;

import moxy.InjectViewState;

import kotlin.jvm.internal.Intrinsics;

/**
 * Loads the marks of one period and hands them to MelleNexView. periodName has to be set before
 * the first view attach, because that attach starts the first load.
 */
@InjectViewState
public final class MelleNexPresenter extends BasePresenter<MelleNexView> {

    public final GetMarksUseCase marksUseCase;
    public final MarksViewMapper marksMapper;

    /**
     * Stays null until setPeriodName is called; loadMarks then falls back to an empty period id.
     */
    public String periodName;

    public MelleNexPresenter(GetMarksUseCase getMarksUseCase, MarksViewMapper marksMapper) {
        Intrinsics.checkNotNullParameter(getMarksUseCase, "getMarksUseCase");
        Intrinsics.checkNotNullParameter(marksMapper, "marksMapper");
        this.marksUseCase = getMarksUseCase;
        this.marksMapper = marksMapper;
    }

    public final void setPeriodName(String periodName) {
        this.periodName = periodName;
    }

    @Override
    public void onFirstViewAttach() {
        super.onFirstViewAttach();
        loadMarks();
    }

    public final void loadMarks() {
        String periodId = this.periodName;
        if (periodId == null) {
            periodId = "";
        }

        GetMarksUseCase.Params params = new GetMarksUseCase.Params(periodId);

        // Each call subscribes anew without disposing an earlier request, so a refresh during a
        // load runs both; doFinally hides the progress after success, error or disposal.
        Single request = marksUseCase.execute(params)
                .map(marks -> mapMarks(this, (DataWithException) marks))
                .subscribeOn(getSchedulers().io())
                .observeOn(getSchedulers().ui())
                .doOnSubscribe(disposable -> onLoadStart())
                .doFinally(this::onLoadFinally);

        // Marks that did load are shown even when the result also carries an error
        DisposableKt.addTo(
                SubscribersKt.subscribeBy(request, error -> {
                            // A failed request shows no data and only the error handler is told;
                            // hideProgress still runs through doFinally.
                            getErrorHandler().handle((Throwable) error);
                            return Unit.INSTANCE;
                        },
                        (result) -> {
                            DataWithException<List<LessonMarksViewModel>> marks =
                                    (DataWithException<List<LessonMarksViewModel>>) result;
                            MelleNexView viewState = getViewState();
                            viewState.showLessonsMarks(marks.getData());
                            Throwable exception = marks.getException();
                            if (exception != null) {
                                getErrorHandler().handle(exception);
                            }
                            return Unit.INSTANCE;
                        }),
                getDisposables()
        );
    }

    private void onLoadStart() {
        getViewState().showProgress();
    }

    private void onLoadFinally() {
        getViewState().hideProgress();
    }

    /**
     * Static helper that maps only the data list through toSubjectViewList and passes the original
     * exception through unchanged, so the subscriber can still report it.
     */
    private static DataWithException mapMarks(MelleNexPresenter presenter, DataWithException marks) {
        return new DataWithException<>(
                presenter.marksMapper.toSubjectViewList((List) marks.getData()),
                marks.getException()
        );
    }
}
