/*
 * Loads one announcement the first time a view attaches and shows it. Link taps and back presses
 * go through the router. The repository returns a DataWithException that holds the entity and an
 * optional error; the map step turns the entity into a view model and keeps the error beside it.
 * The request runs on the io scheduler and delivers on the ui scheduler. The progress indicator
 * appears on subscribe and is hidden in doFinally, so it goes away on success, on failure and on
 * disposal alike. The subscription joins the presenter's disposables and is cancelled with them.
 */
package com.tornetra.client.feature.announcementInfo.presenter;

import announcementinfo.NavigationHost;

import app.diary.entity.AnnouncementEntity;
import app.diary.entity.DataWithException;
import app.diary.mapper.HomeworkViewMapper;
import app.navigation.screens.OpenUrlScreen;
import app.remote.MessageApi;
import app.viewmodel.AnnouncementViewModel;

import com.tornetra.client.base.BaseNotificationPresenter;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import moxy.InjectViewState;

/**
 * Loads one announcement by id on the first attach and shows it; links in its text and its files
 * open through the router. Loading it marks it read on the server, and the repository lowers the
 * unread count and tells the list.
 */
@InjectViewState
public final class AnnouncementInfoPresenter extends BaseNotificationPresenter<NavigationHost> {
    /**
     * Passed unchanged to getAnnouncementInfo; it is final, so one presenter always shows the same
     * announcement.
     */
    public final String announcementId;
    public final MessageApi announcementRepository;
    public final HomeworkViewMapper announcementMapper;

    public AnnouncementInfoPresenter(String announcementId, MessageApi announcementRepository, HomeworkViewMapper announcementMapper) {
        super();
        Intrinsics.checkNotNullParameter(announcementId, "announcementId");
        Intrinsics.checkNotNullParameter(announcementRepository, "announcementRepository");
        Intrinsics.checkNotNullParameter(announcementMapper, "announcementMapper");
        this.announcementId = announcementId;
        this.announcementRepository = announcementRepository;
        this.announcementMapper = announcementMapper;
    }

    /**
     * Called from the map step. It builds a new DataWithException from the mapped view model and
     * the source's exception, so an error that arrives alongside data still reaches the success
     * path.
     */
    public static final DataWithException mapAnnouncement(AnnouncementInfoPresenter presenter, DataWithException dataWithException) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(dataWithException, "it");
        return new DataWithException<>(presenter.announcementMapper.mapHomework((AnnouncementEntity) dataWithException.getData()), dataWithException.getException());
    }

    /**
     * Called from doOnSubscribe, before the request goes out.
     */
    public static final void onLoadStart(AnnouncementInfoPresenter presenter, Disposable disposable) {
        presenter.getViewState().showProgress();
    }

    /**
     * Called from doFinally, which runs after success, error or disposal, so the indicator does
     * not stay on once the load ends.
     */
    public static final void onLoadEnd(AnnouncementInfoPresenter presenter) {
        presenter.getViewState().hideProgress();
    }

    /**
     * Moxy calls this once, for the first view attached to this presenter; a view attached later
     * gets the recorded commands replayed instead of a second request.
     */
    @Override
    public void onFirstViewAttach() {
        Single single = this.announcementRepository.getAnnouncementInfo(this.announcementId).map(it -> mapAnnouncement(this, it))
                .subscribeOn(getSchedulers().io()).observeOn(getSchedulers().ui())
                .doOnSubscribe(disposable -> onLoadStart(this, disposable)).doFinally(() -> onLoadEnd(this));
        Intrinsics.checkNotNullExpressionValue(single, "announcementRepository.g…viewState.hideLoading() }");
        // Handles the case where the whole request fails: the throwable goes to the shared error
        // handler, and showInfo is not called.
        final class OnError extends Lambda implements Function1 {
            public OnError() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                handle((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void handle(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                AnnouncementInfoPresenter.this.getErrorHandler().handle(it);
            }
        }
        // A cached copy shown after a failed request still carries that request's error.
        final class OnSuccess extends Lambda implements Function1 {
            public OnSuccess() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                handle((DataWithException) o);
                return Unit.INSTANCE;
            }

            /**
             * The data is shown first and any carried error is reported after it, so the user sees
             * the content together with the error message.
             */
            public final void handle(DataWithException<AnnouncementViewModel> result) {
                AnnouncementInfoPresenter.this.getViewState().showInfo(result.getData());
                Throwable exception = result.getException();
                if (exception != null) {
                    AnnouncementInfoPresenter.this.getErrorHandler().handle(exception);
                }
            }
        }
        // subscribeBy takes the error callback before the success callback; addTo puts the
        // subscription in getDisposables() so it is disposed along with the presenter's other
        // work.
        DisposableKt.addTo(SubscribersKt.subscribeBy(single, new OnError(), new OnSuccess()), getDisposables());
    }

    /**
     * Handles links from the announcement text and its files; the url is passed to OpenUrlScreen
     * as given.
     */
    public final void openLink(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        getRouter().navigateTo(new OpenUrlScreen(url));
    }

    public final void onBackClicked() {
        getRouter().exit();
    }
}
