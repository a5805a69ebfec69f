package app.data;

import ge.b_2;
import ge.t_2;

import java.util.ArrayList;
import java.util.List;

import users.Recipient;

import app.remote.AttachmentApi;

import vf.g_2;

/**
 * Keeps recipients in memory only, so the cache is empty after each new instance.
 */
public final class UserCache implements AttachmentApi {
    public List<Recipient> cacheUsers = new ArrayList();

    @Override
    public b_2 saveUsers(List<Recipient> map) {
        g_2.e(map, "map");
        // Clearing first means a failed save leaves an empty cache rather than the previous users.
        b_2 completable = clearCache().b(b_2.k(() -> setUsers(UserCache.this, map)));
        g_2.d(completable, "clearCache().andThen(Com…  cacheUsers = map\n    })");

        return completable;
    }

    @Override
    public b_2 clearCache() {
        b_2 completable = b_2.k(() -> clearUsers(UserCache.this));
        g_2.d(completable, "fromAction { cacheUsers = mutableListOf() }");
        return completable;
    }

    public static final void clearUsers(UserCache userCache) {
        g_2.e(userCache, "this$0");
        userCache.cacheUsers = new ArrayList();
    }

    public static final void setUsers(UserCache userCache, List map) {
        g_2.e(userCache, "this$0");
        g_2.e(map, "$map");
        // Holds the caller's list itself, so later changes the caller makes to that list show up
        // here.
        userCache.cacheUsers = map;
    }

    @Override
    public t_2<List<Recipient>> getCachedUsers() {
        // The list is read when this call is made, not when the result is subscribed, so a later
        // save does not change an earlier result.
        t_2 cachedIfAny = t_2.p(cacheUsers);
        g_2.d(cachedIfAny, "just(cacheUsers)");

        return cachedIfAny;
    }
}
