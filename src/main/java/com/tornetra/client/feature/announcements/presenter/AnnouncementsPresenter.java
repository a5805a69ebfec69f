/*
 * Drives the paged announcement list. loadAnnouncements fetches pages of 20 at the offset kept by
 * pageDelegate and maps the entities to view models. It then hands them to that delegate, which is
 * attached to the view state on every attach. refresh cancels the current load, clears the view,
 * resets paging and loads again. Separately, a stream of changed announcements is mapped and
 * pushed to the view one item at a time. Load errors, change errors and an exception that arrives
 * together with data all go to the shared error handler.
 */
package com.tornetra.client.feature.announcements.presenter;

import paging.PageDelegate;

import com.tornetra.client.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.Single;

import app.diary.entity.AnnouncementEntity;
import app.diary.entity.DataWithException;

import app.navigation.screens.AnnouncementInfoScreen;
import app.navigation.screens.EmptyRoute;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import io.reactivex.disposables.Disposable;

import moxy.InjectViewState;
import moxy.MvpView;

import announcements.state.AnnouncementsView;

import app.mvp.views.ListView;

import app.viewmodel.AnnouncementViewModel;

import app.diary.mapper.HomeworkViewMapper;

import usecase.GetAnnouncementsUseCase;
import usecase.ObserveAnnouncementChangesUseCase;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;

@InjectViewState
public final class AnnouncementsPresenter extends BasePresenter<AnnouncementsView> {
    /**
     * Holds only the most recent page load, so refresh and onDestroy can cancel it; change streams
     * are tracked in getDisposables instead.
     */
    public Disposable disposable;
    public final EmptyRoute router;
    public final GetAnnouncementsUseCase getAnnouncementsUseCase;
    /**
     * Keeps the paging offset and list data; the calls made here are getOffset, onPageLoaded,
     * updateData, reset and attachTo.
     */
    public final PageDelegate<AnnouncementViewModel> pageDelegate;
    /**
     * This mapper turns announcement entities, both lists and single ones, into view models.
     */
    public final HomeworkViewMapper announcementMapper;
    public final ObserveAnnouncementChangesUseCase observeAnnouncementChangesUseCase;

    public AnnouncementsPresenter(EmptyRoute router,
                                  GetAnnouncementsUseCase getAnnouncementsUseCase,
                                  PageDelegate<AnnouncementViewModel> pageDelegate, HomeworkViewMapper announcementMapper,
                                  ObserveAnnouncementChangesUseCase observeAnnouncementChangesUseCase) {
        super();
        this.router = router;
        this.getAnnouncementsUseCase = getAnnouncementsUseCase;
        this.pageDelegate = pageDelegate;
        this.announcementMapper = announcementMapper;
        this.observeAnnouncementChangesUseCase = observeAnnouncementChangesUseCase;
    }

    /**
     * These static helpers take the presenter as their first argument and are called from the Rx
     * lambdas and local callback classes below.
     */
    public static final PageDelegate<AnnouncementViewModel> getPageDelegate(AnnouncementsPresenter announcementsPresenter) {
        return announcementsPresenter.pageDelegate;
    }

    public static final void onAnnouncementsLoaded(AnnouncementsPresenter announcementsPresenter, DataWithException dataWithException) {
        // The loaded data is not used here: the delegate is only told that a page arrived, and
        // this happens before mapping.
        announcementsPresenter.pageDelegate.onPageLoaded();
    }

    public static final DataWithException mapAnnouncements(AnnouncementsPresenter announcementsPresenter, DataWithException dataWithException) {
        // Maps the entity list to view models and keeps the original exception, so data and error
        // travel on together.
        return new DataWithException<>(announcementsPresenter.announcementMapper.mapHomeworkList((List) dataWithException.getData()), dataWithException.getException());
    }

    public static final void onLoadingStarted(AnnouncementsPresenter announcementsPresenter, Disposable subscription) {
        announcementsPresenter.getViewState().showProgress();
    }

    public static final void onLoadingFinished(AnnouncementsPresenter announcementsPresenter) {
        announcementsPresenter.getViewState().hideProgress();
    }

    public static final AnnouncementViewModel mapChangedAnnouncement(AnnouncementsPresenter announcementsPresenter, AnnouncementEntity announcementEntity) {
        return announcementsPresenter.announcementMapper.mapHomework(announcementEntity);
    }

    public static final AnnouncementViewModel mapFirstAttachChangedAnnouncement(AnnouncementsPresenter announcementsPresenter, AnnouncementEntity announcementEntity) {
        return announcementsPresenter.announcementMapper.mapHomework(announcementEntity);
    }

    @Override
    public void attachView(AnnouncementsView view) {
        // Every attach subscribes to changes again and re-attaches the paging delegate. The view
        // state is cast to ListView, so AnnouncementsView has to be one.
        super.attachView(view);
        observeChanges();
        PageDelegate<AnnouncementViewModel> pageDelegate = this.pageDelegate;
        MvpView viewState = getViewState();
        pageDelegate.attachTo((ListView) viewState);
    }

    public final void openAnnouncement(AnnouncementViewModel announcementViewModel) {
        // Only the announcement id goes into the info screen.
        this.router.navigateTo(new AnnouncementInfoScreen(announcementViewModel.getId()));
    }

    public final void loadAnnouncements() {
        // onPageLoaded runs on success before mapping, and results then switch to the UI
        // scheduler. showProgress fires on subscribe, and doFinally calls hideProgress after
        // success, error or disposal. For example, with an offset of 40 the request asks for 20
        // items starting at 40.
        Single single = this.getAnnouncementsUseCase.execute(new GetAnnouncementsUseCase.GetAnnouncementsParams(20, this.pageDelegate.getOffset()))
                .doOnSuccess(result -> onAnnouncementsLoaded(this, result)).map(result -> mapAnnouncements(this, result)).observeOn(getSchedulers().ui())
                .doOnSubscribe(subscription -> onLoadingStarted(this, subscription)).doFinally(() -> onLoadingFinished(this));
        final class LoadErrorCallback extends Lambda implements Function1 {
            public LoadErrorCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                handleLoadError((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void handleLoadError(Throwable it) {
                AnnouncementsPresenter.this.getErrorHandler().handle(it);
            }
        }
        final class LoadResultCallback extends Lambda implements Function1 {
            public LoadResultCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                handleLoadResult((DataWithException) o);
                return Unit.INSTANCE;
            }

            public final void handleLoadResult(DataWithException<List<AnnouncementViewModel>> result) {
                // The data is applied first, even when an exception came with it, and only then is
                // the exception reported.
                AnnouncementsPresenter.getPageDelegate(AnnouncementsPresenter.this).updateData(result.getData());
                Throwable exception = result.getException();
                if (exception != null) {
                    AnnouncementsPresenter.this.getErrorHandler().handle(exception);
                }
            }
        }
        // The stored subscription lets refresh and onDestroy cancel this load.
        this.disposable = SubscribersKt.subscribeBy(single, new LoadErrorCallback(), new LoadResultCallback());
    }

    @Override
    public void onDestroy() {
        // The base onDestroy runs first; after that, the pending page load, if any, is disposed.
        super.onDestroy();
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onFirstViewAttach() {
        // Runs once in the presenter's life. The change stream is mapped on the io scheduler and
        // delivered on the UI scheduler.
        Observable observable = this.observeAnnouncementChangesUseCase.execute(new ObserveAnnouncementChangesUseCase.ObserveAnnouncementChangesParams())
                .map(announcementEntity -> mapFirstAttachChangedAnnouncement(this, announcementEntity)).subscribeOn(getSchedulers().io()).observeOn(getSchedulers().ui());
        final class FirstAttachErrorCallback extends Lambda implements Function1 {
            public FirstAttachErrorCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                handleFirstAttachError((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void handleFirstAttachError(Throwable it) {
                AnnouncementsPresenter.this.getErrorHandler().handle(it);
            }
        }
        final class FirstAttachChangeCallback extends Lambda implements Function1 {
            public FirstAttachChangeCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                handleFirstAttachChange((AnnouncementViewModel) o);
                return Unit.INSTANCE;
            }

            public final void handleFirstAttachChange(AnnouncementViewModel announcement) {
                AnnouncementsView viewState = AnnouncementsPresenter.this.getViewState();
                viewState.updateAnnouncement(announcement);
            }
        }
        // subscribeBy takes the error, completion and next callbacks in that order. Completion
        // does nothing, and the subscription joins the base class's disposables.
        DisposableKt.addTo(SubscribersKt.subscribeBy(observable, new FirstAttachErrorCallback(), () -> Unit.INSTANCE, new FirstAttachChangeCallback()), getDisposables());
    }

    public final void observeChanges() {
        // The same change stream as in onFirstViewAttach, subscribed again on each attach. Each
        // changed announcement updates the view.
        Observable observable = this.observeAnnouncementChangesUseCase.execute(new ObserveAnnouncementChangesUseCase.ObserveAnnouncementChangesParams())
                .map(announcementEntity -> mapChangedAnnouncement(this, announcementEntity)).subscribeOn(getSchedulers().io()).observeOn(getSchedulers().ui());
        final class ChangeErrorCallback extends Lambda implements Function1 {
            public ChangeErrorCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                handleChangeError((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void handleChangeError(Throwable it) {
                AnnouncementsPresenter.this.getErrorHandler().handle(it);
            }
        }
        final class ChangeCallback extends Lambda implements Function1 {
            public ChangeCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                handleChange((AnnouncementViewModel) o);
                return Unit.INSTANCE;
            }

            public final void handleChange(AnnouncementViewModel announcement) {
                AnnouncementsView viewState = AnnouncementsPresenter.this.getViewState();
                viewState.updateAnnouncement(announcement);
            }
        }
        DisposableKt.addTo(SubscribersKt.subscribeBy(observable, new ChangeErrorCallback(), () -> Unit.INSTANCE, new ChangeCallback()), getDisposables());
    }

    public final void refresh() {
        // The running load is cancelled before the list is cleared, so a late result cannot land
        // in the emptied list. Paging is then reset, and loadAnnouncements takes its offset from
        // the reset delegate.
        Disposable subscription = this.disposable;
        if (subscription != null) {
            subscription.dispose();
        }
        getViewState().clearData();
        this.pageDelegate.reset();
        loadAnnouncements();
    }
}
