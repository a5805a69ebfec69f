/*
 * Loads one diary period and shows it as a list of view types. The period string must be set
 * through setPeriodDays before the first view attaches, because onFirstViewAttach starts the load.
 * The use case result is mapped on the io scheduler and delivered on the ui scheduler. Progress is
 * shown on subscribe and hidden when the stream ends. openLink hands a URL to the router.
 */
package com.tornetra.client.feature.diaryPage.presenter;

import com.tornetra.client.base.BasePresenter;
import com.tornetra.client.model.diary.DiaryViewType;

import app.diary.page.DiaryPageView;
import app.diary.entity.DataWithException;
import app.diary.mapper.DiaryViewMapper;
import app.navigation.screens.EmptyRoute;
import app.navigation.screens.OpenUrlScreen;
import app.diary.usecase.DiaryAdsUseCase;

import io.reactivex.Maybe;

import kotlin.Unit;

import java.util.List;

import moxy.InjectViewState;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;

@InjectViewState
public final class DiaryPagePresenter extends BasePresenter<DiaryPageView> {
    public final EmptyRoute router;
    public final DiaryAdsUseCase getDiaryUseCase;
    public final DiaryViewMapper diaryViewMapper;
    public String periodDays;

    public DiaryPagePresenter(
            EmptyRoute router,
            DiaryAdsUseCase getDiaryUseCase,
            DiaryViewMapper diaryViewMapper
    ) {
        this.router = router;
        this.getDiaryUseCase = getDiaryUseCase;
        this.diaryViewMapper = diaryViewMapper;
    }

    public final void loadDiary() {
        Maybe<DataWithException<List<DiaryViewType>>> diaryObservable = getDiaryUseCase
                .execute(new DiaryAdsUseCase.Params(periodDays == null ? "" : periodDays))
                .map((result) -> new DataWithException<>(this.diaryViewMapper.toDiaryViewTypes(result.getData()), result.getException()))
                .subscribeOn(getSchedulers().io())
                .observeOn(getSchedulers().ui())
                .doOnSubscribe((disposable) -> getViewState().showProgress())
                .doFinally(() -> getViewState().hideProgress());


        // The subscription is added to the presenter's disposables, so it ends together with them.
        DisposableKt.addTo(SubscribersKt.subscribeBy(diaryObservable,
                (Throwable it) -> {
                    getErrorHandler().handle(it);
                    return Unit.INSTANCE;
                },
                () -> Unit.INSTANCE,
                (DataWithException<List<DiaryViewType>> result) -> {
                    // The data is shown first and only then the carried exception is reported, so
                    // partial data stays on screen while the error is still handled.
                    getViewState().showDiary(result.getData());
                    Throwable exception = result.getException();
                    if (exception != null) {
                        getErrorHandler().handle(exception);
                    }
                    return Unit.INSTANCE;
                }), getDisposables());
    }

    @Override
    public void onFirstViewAttach() {
        super.onFirstViewAttach();
        loadDiary();
    }

    public final void openLink(String url) {
        router.navigateTo(new OpenUrlScreen(url));
    }

    public final void setPeriodDays(String periodDays) {
        this.periodDays = periodDays;
    }
}
