/*
 * Keeps an ordered list of data-class and encoder pairs and returns the encoder of the first pair
 * whose class is the queried class or one of its supertypes. Registration order therefore decides
 * which encoder wins when several classes match. Adding and looking up both lock the registry, so
 * they can run from different threads.
 */
package app.registry;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.ResourceEncoder;

public class EncoderRegistry {
    public final List<EncoderEntry<?>> encoders = new ArrayList<>();

    public synchronized <Z> void add(Class<Z> dataClass, ResourceEncoder<Z> encoder) {
        encoders.add(new EncoderEntry<>(dataClass, encoder));
    }

    public synchronized <Z> ResourceEncoder<Z> get(Class<Z> dataClass) {
        // Because add takes the same lock, the size read once here cannot change during the loop
        // through these methods.
        for (int i = 0, size = encoders.size(); i < size; i++) {
            EncoderEntry<?> entry = encoders.get(i);
            if (entry.handles(dataClass)) {
                @SuppressWarnings("unchecked") EncoderEntry<Z> typedEntry = (EncoderEntry<Z>) entry;
                return typedEntry.encoder;
            }
        }
        // Null, not an exception, means no registered class is assignable from dataClass, and an
        // empty registry always ends here.
        return null;
    }

    public static final class EncoderEntry<T> {
        public final Class<T> type;
        public final ResourceEncoder<T> encoder;

        public EncoderEntry(Class<T> dataClass, ResourceEncoder<T> encoder) {
            this.type = dataClass;
            this.encoder = encoder;
        }

        public boolean handles(Class<?> dataClass) {
            return type.isAssignableFrom(dataClass);
        }
    }
}
