/*
 * Drives an updates screen that pairs a student selector with a paged list. On first attach it
 * subscribes to the student stream, keeps the latest list, and shows it with the index of the
 * stored selection; selectStudent writes a new selection back through PreferenceStore.
 * loadNextPage requests the delegate's current page: page 1 replaces the view's items, and later
 * pages are appended through PageDelegate. refreshData cancels the running load and starts again
 * from a cleared state, and payUpdates fetches a URL and opens it.
 */
package com.tornetra.client.feature.updates.presenter;

import com.tornetra.client.base.BasePresenter;

import app.diary.entity.DataWithException;
import app.diary.entity.StudentEntity;
import app.diary.entity.UpdatesEntity;
import app.diary.mapper.EntryMapper;
import app.diary.mapper.PeriodFormatter;
import app.error.ErrorHandler;
import app.navigation.screens.EmptyRoute;
import app.navigation.screens.OpenUrlScreen;
import app.remote.PreferenceStore;
import app.updates.GetUpdatesUseCase;
import app.viewmodel.UpdateViewModel;
import app.profile.SchoolUrlUseCase;

import app.paging.PageDelegate;

import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;

import io.reactivex.Single;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import io.reactivex.disposables.Disposable;

import selection.FindSelectedItem;

import moxy.InjectViewState;

import students.usecase.GetStudentsUseCase;

import updates.viewstate.UpdatesView;

import java.util.List;

@InjectViewState
public final class UpdatesPresenter extends BasePresenter<UpdatesView> {
    public final GetStudentsUseCase observeStudentsUseCase;
    public final PreferenceStore localStateRepository;
    public final PeriodFormatter studentsMapper;
    public final FindSelectedItem findSelectedItem;
    public final EmptyRoute router;
    public final SchoolUrlUseCase getPaymentUrlUseCase;
    public final GetUpdatesUseCase getUpdatesUseCase;
    public final PageDelegate<UpdateViewModel> pageDelegate;
    public final EntryMapper updateViewMapper;
    public final ErrorHandler customErrorHandler;
    /**
     * Starts equal to customErrorHandler and is what getErrorHandler returns, so every error path
     * in this class goes through it.
     */
    public ErrorHandler errorHandler;
    /**
     * Holds the latest student list. It starts empty so that selectStudent and the index lookup
     * work before the first emission.
     */
    public List<StudentEntity> updates;
    public Disposable disposable;

    public UpdatesPresenter(GetStudentsUseCase observeStudentsUseCase, PreferenceStore localStateRepository, PeriodFormatter studentsMapper, FindSelectedItem findSelectedItem, EmptyRoute router, SchoolUrlUseCase getPaymentUrlUseCase, GetUpdatesUseCase getUpdatesUseCase, PageDelegate<UpdateViewModel> pageDelegate, EntryMapper updateViewMapper, ErrorHandler customErrorHandler) {
        super();
        this.observeStudentsUseCase = observeStudentsUseCase;
        this.localStateRepository = localStateRepository;
        this.studentsMapper = studentsMapper;
        this.findSelectedItem = findSelectedItem;
        this.router = router;
        this.getPaymentUrlUseCase = getPaymentUrlUseCase;
        this.getUpdatesUseCase = getUpdatesUseCase;
        this.pageDelegate = pageDelegate;
        this.updateViewMapper = updateViewMapper;
        this.customErrorHandler = customErrorHandler;
        errorHandler = customErrorHandler;
        updates = CollectionsKt.emptyList();
    }

    @Override
    public ErrorHandler getErrorHandler() {
        return errorHandler;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) disposable.dispose();
    }

    @Override
    public void onFirstViewAttach() {
        observeStudents();
    }

    public void selectStudent(int position) {
        // Out-of-range positions are ignored: with three students, position 3 or -1 stores
        // nothing.
        if (position >= 0 && position < updates.size()) {
            final String selectedStudent = updates.get(position).getId();
            localStateRepository.setToken(selectedStudent);
        }
    }

    public void observeStudents() {
        // setUpdates must run before the maps, because findSelectedStudentIndex reads the updates
        // field rather than its input. Each emission then reads the value from getPassword, finds
        // it among the student ids, and shows the mapped students with that index.
        DisposableKt.addTo(SubscribersKt.subscribeBy(
                observeStudentsUseCase.execute(new GetStudentsUseCase.GetStudentsParams())
                        .doOnNext(this::setUpdates)
                        .map(this::loadLocalState)
                        .map(this::findSelectedStudentIndex)
                        .subscribeOn(getSchedulers().io())
                        .observeOn(getSchedulers().ui()),
                it -> {
                    getErrorHandler().handle(it);
                    return Unit.INSTANCE;
                },
                () -> Unit.INSTANCE,
                (imageIndex) -> {
                    getViewState().showStudents(studentsMapper.convertLessons(updates), imageIndex);
                    return Unit.INSTANCE;
                }),
                getDisposables());
    }

    private void setUpdates(List<StudentEntity> it) {
        this.updates = it;
    }

    private String loadLocalState(List<StudentEntity> it) {
        return localStateRepository.getPassword();
    }

    private Integer findSelectedStudentIndex(String idStudent) {
        return findSelectedItem.findIndex(CollectionsKt.map(updates, (i) -> {
            return i.getId();
        }), idStudent);
    }

    public void payUpdates() {
        // Errors go to the error handler; on success the returned value is opened through
        // OpenUrlScreen.
        SubscribersKt.subscribeBy(
                getPaymentUrlUseCase.execute(new SchoolUrlUseCase.Params())
                        .subscribeOn(getSchedulers().io())
                        .observeOn(getSchedulers().ui()),
                it -> {
                    getErrorHandler().handle(it);
                    return Unit.INSTANCE;
                },
                it -> {
                    router.navigateTo(new OpenUrlScreen(it));
                    return Unit.INSTANCE;
                });
    }

    public void refreshData() {
        // Disposing first keeps a late page from landing in the cleared list. Pagination scroll
        // stays off until showUpdates turns it back on, which happens only for a page 1 load.
        if (disposable != null) disposable.dispose();
        getViewState().clearData();
        pageDelegate.clear();
        getViewState().disablePaginationScroll();
        loadNextPage();
    }

    @Override
    public void attachView(UpdatesView view) {
        super.attachView(view);
        // The delegate is attached to the view state, not the raw view, so its calls reach the
        // view through Moxy's view state.
        pageDelegate.attachView(getViewState());
    }

    /**
     * The branch is picked from the page number when the chain is built, before resetPages
     * advances the delegate. Page 1 maps all entries and replaces the items, and later pages map
     * archived entries and append them. The exception in the result is carried into the new one.
     */
    public Single<DataWithException<List<UpdateViewModel>>> mapUpdatePages(Single<DataWithException<UpdatesEntity>> single) {
        if (pageDelegate.getPage() == 1) {
            return single
                    .map(it -> new DataWithException<>(updateViewMapper.mapAllEntries(it.getData()), it.getException()))
                    .doOnSuccess(this::showUpdates);
        } else {
            return single
                    .map(it -> new DataWithException<>(updateViewMapper.mapArchivedEntries(it.getData()), it.getException()))
                    .doOnSuccess(it -> pageDelegate.addItems(it.getData()));
        }
    }

    public void loadNextPage() {
        // The page read here is the one requested. doOnSuccess then advances the delegate before
        // mapping, and observeOn moves the mapping and view calls onto the ui scheduler.
        Single<DataWithException<UpdatesEntity>> updatesSingle = getUpdatesUseCase.execute(new GetUpdatesUseCase.Params(20, pageDelegate.getPage()))
                .doOnSuccess(this::resetPages)
                .observeOn(getSchedulers().ui());
        // Progress is shown on subscribe and hidden in doFinally, so it also clears on error or
        // when refreshData disposes the load.
        Single<DataWithException<List<UpdateViewModel>>> updateViewsSingle = mapUpdatePages(updatesSingle)
                .doOnSubscribe(it -> {
                    getViewState().showProgress();
                })
                .doFinally(() -> getViewState().hideProgress());
        // A result can carry data and an exception together. By this point the data is already
        // shown, and the exception is still sent to the error handler.
        disposable = SubscribersKt.subscribeBy(updateViewsSingle,
                it -> {
                    getErrorHandler().handle(it);
                    return Unit.INSTANCE;
                },
                (result) -> {
                    final Throwable ex = result.getException();
                    if (ex != null) getErrorHandler().handle(ex);
                    return Unit.INSTANCE;
                });
    }

    /**
     * The result is ignored; any successful load moves the delegate on to the next page.
     */
    private void resetPages(DataWithException<UpdatesEntity> result) {
        pageDelegate.onPageLoaded();
    }

    /**
     * Runs only for page 1, and is the only place that turns pagination scroll back on after
     * refreshData disables it.
     */
    private void showUpdates(DataWithException<List<UpdateViewModel>> it) {
        getViewState().showItems(it.getData());
        getViewState().showEmpty();
        getViewState().enablePaginationScroll();
    }
}
