/*
 * Loads message-receiver groups from the network, caches them, and falls back to the cache on
 * failure. getUserGroups extracts the groups from the response, converts them with fromApiGroups,
 * and inserts them through the DAO. It then converts that list with toUiGroups and returns it with
 * no error. Any failure in that chain resumes with loadCachedData. That method maps every cached
 * group and returns the list with the error, or the error alone when the cache is empty.
 */
package app.data;

import app.api.MobileApi;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import app.diary.entity.DataWithException;
import app.diary.entity.UserGroupEntity;

import java.util.List;

import app.database.UserGroupDao;

import app.remote.GradeApi;

import app.network.model.ReceiverResultModel;

import mapper.GroupMapper;

import kotlin.jvm.internal.Intrinsics;

import api.model2.ApiResult;
import api.model2.Response;

public final class UserGroupRepository implements GradeApi {

    public final MobileApi api;

    public final UserGroupDao userGroupDao;

    public final GroupMapper mapperGroup;

    public UserGroupRepository(MobileApi api, UserGroupDao userGroupDao, GroupMapper mapperGroup) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(userGroupDao, "userGroupDao");
        Intrinsics.checkNotNullParameter(mapperGroup, "mapperGroup");
        this.api = api;
        this.userGroupDao = userGroupDao;
        this.mapperGroup = mapperGroup;
    }

    /**
     * Takes only the groups from the receivers response envelope; no other part of the result is
     * used.
     */
    public static final List extractGroups(Response it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return ((ReceiverResultModel) ((ApiResult) it.getResponse()).getResult()).getGroups();
    }

    public static final List mapApiGroups(UserGroupRepository this$0, List it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        return this$0.mapperGroup.fromApiGroups(it);
    }

    public static final void saveGroups(UserGroupRepository this$0, List it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        UserGroupDao userGroupDao = this$0.userGroupDao;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // The insert runs before toResult, so a failing insert also leads to the cached fallback
        // rather than a result.
        userGroupDao.insert(it);
    }

    public static final DataWithException toResult(UserGroupRepository this$0, List it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // A network result carries no error, which is how callers tell it apart from cached data.
        return new DataWithException(this$0.mapperGroup.toUiGroups(it), null, 2, null);
    }

    public static final SingleSource onLoadError(UserGroupRepository this$0, Throwable it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        return this$0.loadCachedData(it);
    }

    public static final List mapCachedGroups(UserGroupRepository this$0, List it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        return this$0.mapperGroup.toUiGroups(it);
    }

    public static final SingleSource toCachedResult(Throwable throwable, List it) {
        Intrinsics.checkNotNullParameter(throwable, "$throwable");
        Intrinsics.checkNotNullParameter(it, "it");
        // Example: a network failure with two cached groups gives both groups plus that failure.
        // An empty cache re-emits the failure as an error.
        return it.isEmpty() ? Single.error(throwable) : Single.just(new DataWithException(it, throwable));
    }

    // Falls back to the cached groups; an empty cache passes the original error on.
    public final Single<DataWithException<List<UserGroupEntity>>> loadCachedData(Throwable throwable) {
        UserGroupRepository this$0 = this;
        Single single = this$0.userGroupDao.getAllGroups().map(list -> mapCachedGroups(this$0, list))
                .flatMap(list -> toCachedResult(throwable, list));
        Intrinsics.checkNotNullExpressionValue(single, "userGroupDao.getAllGroup…ception(it, throwable)) }");
        return single;
    }

    @Override // app.remote.GradeApi
    public Single<DataWithException<List<UserGroupEntity>>> getUserGroups() {
        UserGroupRepository this$0 = this;
        // Mapping happens before saving, so the DAO stores the converted API groups. The same
        // converted list is then mapped again by toUiGroups for the result.
        Single single = this$0.api.getMessageReceivers().map(response -> extractGroups(response))
                .map(list -> mapApiGroups(this$0, list)).doOnSuccess(list -> saveGroups(this$0, list))
                .map(list -> toResult(this$0, list)).onErrorResumeNext(e -> onLoadError(this$0, e));
        Intrinsics.checkNotNullExpressionValue(single, "api.getReceiversUserGrou…xt { loadCachedData(it) }");
        return single;
    }
}
