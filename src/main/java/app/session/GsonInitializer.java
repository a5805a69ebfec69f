/*
 * Supplies the no-argument function that GsonHolder's lazy value runs once, returning a Gson with
 * default GsonBuilder settings.
 */
package app.session;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GsonInitializer extends Lambda<Gson> implements Function0<Gson> {

    public static final GsonInitializer INSTANCE = new GsonInitializer();

    public GsonInitializer() {
        // Arity 0 matches Function0, a function taking no arguments.
        super(0);
    }

    @Override
    public final Gson invoke() {
        return new GsonBuilder().create();
    }
}
