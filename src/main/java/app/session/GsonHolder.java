/*
 * Hands out one shared Gson, built by GsonInitializer on the first getGson call and reused
 * afterwards.
 */
package app.session;

import com.google.gson.Gson;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class GsonHolder {

    public static final GsonHolder INSTANCE = new GsonHolder();

    public static final Lazy<Gson> gsonLazy = LazyKt.lazy(GsonInitializer.INSTANCE);

    public final Gson getGson() {
        return gsonLazy.getValue();
    }
}
