/*
 * Keeps a list of users in memory and exposes saving, clearing and reading it as RxJava types.
 * saveUsers runs clearCache first and then stores the given list. Both steps are wrapped in
 * fromAction, so they happen only when the returned Completable is subscribed.
 */
package app.data;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import app.user.UserEntity;

import app.remote.AttachmentApi;

import kotlin.jvm.internal.Intrinsics;

public final class UserCache implements AttachmentApi {
    public List<UserEntity> cacheUsers = new ArrayList();

    @Override
    public Completable saveUsers(List<UserEntity> map) {
        Intrinsics.checkNotNullParameter(map, "map");
        Completable completable = clearCache().andThen(Completable.fromAction(() -> setUsers(UserCache.this, map)));
        Intrinsics.checkNotNullExpressionValue(completable, "clearCache().andThen(Com…  cacheUsers = map\n    })");

        return completable;
    }

    @Override
    public Completable clearCache() {
        Completable completable = Completable.fromAction(() -> clearUsers(UserCache.this));
        Intrinsics.checkNotNullExpressionValue(completable, "fromAction { cacheUsers = mutableListOf() }");
        return completable;
    }

    public static final void clearUsers(UserCache userCache) {
        Intrinsics.checkNotNullParameter(userCache, "this$0");
        // Replaces the list instead of emptying it, so lists already handed out keep their
        // contents.
        userCache.cacheUsers = new ArrayList();
    }

    public static final void setUsers(UserCache userCache, List map) {
        Intrinsics.checkNotNullParameter(userCache, "this$0");
        Intrinsics.checkNotNullParameter(map, "$map");
        // Stores the caller's list itself, so later changes to that list show up in the cache.
        userCache.cacheUsers = map;
    }

    @Override
    public Single<List<UserEntity>> getCachedUsers() {
        // Single.just captures the list when getCachedUsers is called, not at subscription. A
        // later save or clear does not change what this Single emits.
        Single cachedIfAny = Single.just(cacheUsers);
        Intrinsics.checkNotNullExpressionValue(cachedIfAny, "just(cacheUsers)");

        return cachedIfAny;
    }
}
