/*
 * Runs school searches and stores the chosen school's domain for sign-in. searchSchools first
 * cancels any search in progress through disposeSearch, then runs the use case on the io
 * scheduler. It maps the result to view models and reports progress, results or errors to
 * SchoolsView on the ui scheduler. searchDisposable is the only mutable field and is also tracked
 * in the presenter's disposables. saveDomain saves the domain and, once that completes, replaces
 * the navigation stack with the authorization screen.
 */
package com.tornetra.client.feature.schools.presenter;

import app.diary.mapper.AttachmentViewMapper;
import app.navigation.screens.AuthorizationScreen;
import app.navigation.screens.EmptyRoute;
import app.school.list.DomainSaver;
import app.schools3.SchoolsView;
import app.viewmodel.SchoolViewModel;

import auth.UpdatePersistAuthUseCase;

import com.tornetra.client.base.BasePresenter;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import moxy.InjectViewState;

import schools.DoSearchSchoolsUseCase;

/**
 * School search: one search at a time (a new one cancels the last); a tapped school is stored as
 * the sign-in prefill and the sign-in screen is opened again as the root.
 */
@InjectViewState
public final class SchoolsPresenter extends BasePresenter<SchoolsView> implements DomainSaver {
    public final EmptyRoute router;
    public final DoSearchSchoolsUseCase doSearchSchoolsUseCase;
    public final UpdatePersistAuthUseCase updatePersistAuthUseCase;
    public final AttachmentViewMapper schoolsViewMapper;
    /**
     * The running search, or null.
     */
    public Disposable searchDisposable;

    public SchoolsPresenter(EmptyRoute router, DoSearchSchoolsUseCase doSearchSchoolsUseCase,
                            UpdatePersistAuthUseCase updatePersistAuthUseCase, AttachmentViewMapper schoolsViewMapper) {
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(doSearchSchoolsUseCase, "doSearchSchoolsUseCase");
        Intrinsics.checkNotNullParameter(updatePersistAuthUseCase, "updatePersistAuthUseCase");
        Intrinsics.checkNotNullParameter(schoolsViewMapper, "schoolsViewMapper");
        this.router = router;
        this.doSearchSchoolsUseCase = doSearchSchoolsUseCase;
        this.updatePersistAuthUseCase = updatePersistAuthUseCase;
        this.schoolsViewMapper = schoolsViewMapper;
    }

    public final void searchSchools(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        // Cancelling first stops a slow earlier search from replacing the newer results, and that
        // search's doOnDispose hides its progress.
        disposeSearch();
        // Example: typing "sch" and then "scho" disposes the first search before the second
        // subscribes, so only the "scho" result reaches the view.
        Single<List<SchoolViewModel>> single = this.doSearchSchoolsUseCase.execute(new DoSearchSchoolsUseCase.Params(text))
                .map(this.schoolsViewMapper::toAttachmentViewList)
                .subscribeOn(getSchedulers().io())
                .observeOn(getSchedulers().ui())
                .doOnSubscribe(disposable -> getViewState().showProgress())
                // Progress goes before the result is shown, and also when the search is cancelled.
                .doOnEvent((schools, error) -> getViewState().hideProgress())
                .doOnDispose(() -> getViewState().hideProgress());
        // subscribeBy takes the error callback first, then the success callback.
        this.searchDisposable = SubscribersKt.subscribeBy(single, error -> {
            getErrorHandler().handle(error);
            return Unit.INSTANCE;
        }, schools -> {
            showResult(schools);
            return Unit.INSTANCE;
        });
        // Tracking it in the shared disposables as well lets disposing them all stop the search
        // too.
        DisposableKt.addTo(this.searchDisposable, getDisposables());
    }

    private void showResult(List<SchoolViewModel> schools) {
        // An empty result shows the not-found message instead of an empty list.
        if (schools.isEmpty()) {
            getViewState().showNotFoundMessage();
        } else {
            getViewState().showSchools(schools);
        }
    }

    /**
     * Cancels the running search, so its result never reaches the view.
     */
    public final void disposeSearch() {
        Disposable disposable = this.searchDisposable;
        if (disposable != null) {
            disposable.dispose();
            // delete removes it from the composite without disposing it again, so old searches do
            // not pile up there.
            getDisposables().delete(disposable);
        }
        // Reset even when it was already null, so after this call no search is referenced.
        this.searchDisposable = null;
    }

    @Override
    public void saveDomain(String domain) {
        Intrinsics.checkNotNullParameter(domain, "domain");
        // Not stored in searchDisposable, so starting a new search does not cancel a save in
        // progress.
        DisposableKt.addTo(SubscribersKt.subscribeBy(
                this.updatePersistAuthUseCase.execute(new UpdatePersistAuthUseCase.Params(domain))
                        .subscribeOn(getSchedulers().io())
                        .observeOn(getSchedulers().ui()),
                error -> {
                    getErrorHandler().handle(error);
                    return Unit.INSTANCE;
                },
                () -> {
                    // Runs only after the domain is saved; on error the screen stays as it is and
                    // the error handler gets the error.
                    this.router.newRootScreen(AuthorizationScreen.INSTANCE);
                    return Unit.INSTANCE;
                }), getDisposables());
    }
}
