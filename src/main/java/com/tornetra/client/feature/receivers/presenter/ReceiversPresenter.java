/*
 * Lets the user pick message receivers from groups of users, search them and save the choice. On
 * first view attach, loadReceiverGroups fetches the groups, maps them and caches them in a
 * GroupSelector. It then swaps in the cached users, marks the ones already chosen, shows the list
 * and sets hasLoaded. searchUsers filters the cached groups only after that load. updateSelection
 * changes one user's checked state in the list and in the cache. submitReceivers saves the users
 * collected from the cached groups, sends a result and leaves the screen, so the GroupSelector is
 * the state these steps share.
 */
package com.tornetra.client.feature.receivers.presenter;

import com.tornetra.client.base.BaseNotificationPresenter;

import app.diary.entity.DataWithException;
import app.diary.entity.UserGroupEntity;

import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import app.groups.CacheUserHelper;
import app.groups.GroupSearcher;
import app.groups.GroupSelector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import io.reactivex.disposables.Disposable;

import kotlin.collections.CollectionsKt;

import app.diary.mapper.GroupViewMapper;
import app.diary.mapper.UserViewMapper;

import app.user.UserEntity;

import moxy.InjectViewState;

import app.receivers.ReceiversView;

import app.remote.AttachmentApi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.usecase.GetReceiversUseCase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.viewmodel.ReceiverViewModel;
import viewmodel.SubmitReceiverUser;
import app.viewmodel.UserGroupViewModel;
import app.viewmodel.UserViewModel;

/**
 * Presenter for contacts.
 */
@InjectViewState
public final class ReceiversPresenter extends BaseNotificationPresenter<ReceiversView> {
    /**
     * Set only after a full load succeeds. searchUsers returns at once while it is false, so a
     * search only runs on groups cached by a finished load.
     */
    public boolean hasLoaded;
    public final GetReceiversUseCase getReceiverGroupsUseCase;
    public final GroupViewMapper mapperGroup;
    public final AttachmentApi repository;
    public final CacheUserHelper findSelectedUsersInGroupDelegate;
    public final UserViewMapper userMapper;
    public final GroupSelector cacheReceiver;
    public final GroupSearcher searchUserDelegate;

    public ReceiversPresenter(GetReceiversUseCase getReceiverGroupsUseCase, GroupViewMapper mapperGroup, AttachmentApi repository,
            CacheUserHelper findSelectedUsersInGroupDelegate, UserViewMapper userMapper, GroupSelector cacheReceiver, GroupSearcher searchUserDelegate) {
        this.getReceiverGroupsUseCase = getReceiverGroupsUseCase;
        this.mapperGroup = mapperGroup;
        this.repository = repository;
        this.findSelectedUsersInGroupDelegate = findSelectedUsersInGroupDelegate;
        this.userMapper = userMapper;
        this.cacheReceiver = cacheReceiver;
        this.searchUserDelegate = searchUserDelegate;
    }

    /**
     * Преобразует группы из ответа в модели с их порядковым номером
     */
    public static final DataWithException mapGroups(ReceiversPresenter presenter, DataWithException result) {
        // Each group is mapped with its position in the response: for groups A, B and C the mapper
        // gets indices 0, 1 and 2. Any exception from the response is carried over unchanged.
        Iterable iterable = (Iterable) result.getData();
        // collectionSizeOrDefault sizes the list to the input when it is a Collection, or to 10
        // otherwise.
        Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int index = 0;
        for (Object item : iterable) {
            collection.add(presenter.mapperGroup.mapGroup((UserGroupEntity) item, index));
            index++;
        }
        Throwable exception = result.getException();
        return new DataWithException<>(collection, exception);
    }

    /**
     * Must run before markSelectedUsers, which reads these groups back from cacheReceiver. The
     * cast assumes the data is a List.
     */
    public static final void cacheGroups(ReceiversPresenter presenter, DataWithException result) {
        // Кэшируем группы
        presenter.cacheReceiver.setGroups((List) result.getData());
    }

    /**
     * Drops the group data and replaces it with the users from the repository's cache, keeping the
     * original exception, so the next step works on users, not groups.
     */
    public static final SingleSource<DataWithException> loadUsers(ReceiversPresenter presenter, DataWithException result) {
        return presenter.repository.getCachedUsers().map(users -> wrapUsers(result, (List) users));
    }

    public static final DataWithException wrapUsers(DataWithException result, List users) {
        return new DataWithException<>(users, result.getException());
    }

    /**
     * Turns the cached users into views and lets the helper mark them against the groups that
     * cacheGroups stored.
     */
    public static final DataWithException markSelectedUsers(ReceiversPresenter presenter, DataWithException result) {
        CacheUserHelper helper = presenter.findSelectedUsersInGroupDelegate;
        UserViewMapper mapper = presenter.userMapper;
        Object data = result.getData();
        List list = helper.markCachedUsers(mapper.toUserViews((List) data), presenter.cacheReceiver.getGroups());
        Throwable exception = result.getException();
        return new DataWithException<>(list, exception);
    }

    public static final void markLoaded(ReceiversPresenter presenter, DataWithException result) {
        presenter.hasLoaded = true;
    }

    public static final void onLoadingStarted(ReceiversPresenter presenter, Disposable disposable) {
        presenter.getViewState().showProgress();
    }

    public static final void onLoadingFinished(ReceiversPresenter presenter) {
        presenter.getViewState().hideProgress();
    }

    /**
     * Сохранить выбранных получателей и вернуть результат
     */
    public final void submitReceivers() {
        AttachmentApi repository = this.repository;
        // The saved set comes from the groups held in cacheReceiver, the same store that
        // updateSelection writes to with setChecked.
        Iterable iterable = findSelectedUsersInGroupDelegate.collectUsers(cacheReceiver.getGroups());
        ArrayList<UserEntity> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (UserViewModel user : (Iterable<UserViewModel>) iterable) {
            list.add(userMapper.toUserModel(user));
        }
        // Saving runs on the io scheduler, and the handlers run on the ui scheduler.
        Completable completable = repository.saveUsers(list).subscribeOn(getSchedulers().io()).observeOn(getSchedulers().ui());
        final class SubmitErrorHandler extends Lambda implements Function1 {
            public SubmitErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onError((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void onError(Throwable it) {
                ReceiversPresenter.this.getErrorHandler().handle(it);
            }
        }
        final class SubmitCompleteHandler extends Lambda implements Function0 {
            public SubmitCompleteHandler() {
                super(0);
            }

            @Override
            public Object invoke() {
                onComplete();
                return Unit.INSTANCE;
            }

            public final void onComplete() {
                // The result is sent before exit, so the previous screen can receive the
                // SubmitReceiverUser under the SUBMIT_RECEIVER_USER key.
                ReceiversPresenter.this.getRouter().sendResult("SUBMIT_RECEIVER_USER", new SubmitReceiverUser());
                ReceiversPresenter.this.getRouter().exit();
            }
        }
        // On error nothing is sent and the screen stays open; the error handler gets the
        // Throwable.
        DisposableKt.addTo(SubscribersKt.subscribeBy(completable, new SubmitErrorHandler(), new SubmitCompleteHandler()), getDisposables());
    }

    /**
     * Обновить статус пользователя
     *
     * @param id Уникальный id пользователя
     * @param selected Выбранный статус
     * @param listAdapter
     */
    public final void updateSelection(String id, boolean selected, List<ReceiverViewModel> listAdapter) {
        // Every item is pushed to the view through updateItem with its index, not only the one
        // that matches, and every item with an equal user id takes the new state. For a list of
        // three where only item 1 matches, updateItem is still called for 0, 1 and 2.
        Iterator<ReceiverViewModel> iterator = listAdapter.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            ReceiverViewModel receiverViewModel = iterator.next();
            if (Intrinsics.areEqual(receiverViewModel.getUserId(), id)) {
                receiverViewModel.setSelected(selected);
            }
            getViewState().updateItem(index, receiverViewModel);
            index++;
        }
        // The cache is updated even when no item in the list matched the id.
        cacheReceiver.setChecked(id, selected);
    }

    @Override
    public void onFirstViewAttach() {
        // Loads the receivers once, when the first view attaches.
        loadReceiverGroups();
    }

    /**
     * Загрузить данные о получателе групп
     */
    public final void loadReceiverGroups() {
        // Step order matters: groups are cached before markSelectedUsers reads them, and hasLoaded
        // is set only after marking succeeds. The mapping steps run on io. Because doOnSubscribe
        // sits below subscribeOn, showProgress runs on the thread that calls subscribeBy.
        // doFinally hides the progress indicator on success, on error or when the subscription is
        // disposed.
        Single single = getReceiverGroupsUseCase.execute(new GetReceiversUseCase.Params())
                .map(result -> mapGroups(this, (DataWithException) result))
                .doOnSuccess(result -> cacheGroups(this, (DataWithException) result))
                .flatMap(result -> loadUsers(this, (DataWithException) result))
                .map(result -> markSelectedUsers(this, (DataWithException) result))
                .doOnSuccess(result -> markLoaded(this, (DataWithException) result))
                .subscribeOn(getSchedulers().io())
                .observeOn(getSchedulers().ui())
                .doOnSubscribe(disposable -> onLoadingStarted(this, (Disposable) disposable))
                .doFinally(() -> onLoadingFinished(this));
        final class LoadErrorHandler extends Lambda implements Function1 {
            public LoadErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onError((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void onError(Throwable it) {
                ReceiversPresenter.this.getErrorHandler().handle(it);
            }
        }
        final class LoadSuccessHandler extends Lambda implements Function1 {
            public LoadSuccessHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onSuccess((DataWithException) o);
                return Unit.INSTANCE;
            }

            /**
             * A result can carry both data and an exception. The data is shown first and the
             * exception then goes to the error handler, so a partial failure still fills the list.
             */
            public final void onSuccess(DataWithException<List<UserGroupViewModel>> result) {
                ((ReceiversView) ReceiversPresenter.this.getViewState()).displayReceivers(result.getData());
                Throwable exception = result.getException();
                if (exception != null) {
                    ReceiversPresenter.this.getErrorHandler().handle(exception);
                }
            }
        }
        Disposable subscription = SubscribersKt.subscribeBy(single, new LoadErrorHandler(), new LoadSuccessHandler());
        // Keeping the subscription in getDisposables ties its disposal to the presenter's
        // container.
        getDisposables().add(subscription);
    }

    /**
     * Поиск пользователей по названию групп
     *
     * @param search Текст поиска
     */
    public final void searchUsers(String search) {
        // A query made before the first load finishes is dropped, not queued, so early input has
        // no effect until the user searches again.
        if (!hasLoaded) {
            return;
        }
        // The search runs on io against the groups cached by the last load, and its results come
        // back on ui.
        Single single = searchUserDelegate.searchGroups(search, cacheReceiver.getGroups()).subscribeOn(getSchedulers().io()).observeOn(getSchedulers().ui());
        final class SearchErrorHandler extends Lambda implements Function1 {
            public SearchErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onError((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void onError(Throwable it) {
                ReceiversPresenter.this.getErrorHandler().handle(it);
            }
        }
        final class SearchSuccessHandler extends Lambda implements Function1 {
            public SearchSuccessHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onSuccess((List) o);
                return Unit.INSTANCE;
            }

            public final void onSuccess(List<UserGroupViewModel> list) {
                ReceiversView viewState = ReceiversPresenter.this.getViewState();
                // Replaces the shown list with the search results.
                viewState.displayReceivers(list);
            }
        }
        DisposableKt.addTo(SubscribersKt.subscribeBy(single, new SearchErrorHandler(), new SearchSuccessHandler()), getDisposables());
    }
}
