package app.session;

import jd.Gson;
import jd.GsonBuilder;
import uf.Function0;
import vf.Lambda;

/**
 * Supplies the default Gson for GsonHolder's lazy value, with no custom settings.
 */
public final class GsonInitializer extends Lambda implements Function0<Gson> {

    public static final GsonInitializer INSTANCE = new GsonInitializer();

    public GsonInitializer() {
        super(0);
    }

    @Override
    public final Gson invoke() {
        return new GsonBuilder().create();
    }
}
