/*
 * Serves ServiceFlags through a shared INSTANCE whose get forwards to a supplier built from a
 * ServiceFlagsFactory. The static methods read the flags through that instance.
 */
package app.measurement;

public final class ServiceFlagsHolder implements Supplier<ServiceFlags> {
    public static final ServiceFlagsHolder INSTANCE = new ServiceFlagsHolder();
    public final Supplier<ServiceFlags> delegate = FlagSuppliers.memoize(FlagSuppliers.ofInstance(new ServiceFlagsFactory()));

    public static boolean ensureInitialized() {
        // The isCompiled result is discarded, so this always returns true once get succeeds.
        INSTANCE.get().isCompiled();
        return true;
    }

    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }

    @Override
    public final ServiceFlags get() {
        return this.delegate.get();
    }
}
