/*
 * Keeps an ordered list of class and encoder pairs and returns the encoder of the first entry
 * whose class is the queried class or a supertype of it, or null if none matches. Both methods
 * lock the registry.
 */
package app.registry;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.Encoder;

public class TypeRegistry {
    public final List<TypeEntry<?>> entries = new ArrayList<>();

    public synchronized <T> void register(Class<T> dataClass, Encoder<T> decoder) {
        entries.add(new TypeEntry<>(dataClass, decoder));
    }

    public synchronized <T> Encoder<T> find(Class<T> dataClass) {
        for (TypeEntry<?> entry : entries) {
            if (entry.matches(dataClass)) {
                // The cast holds because matches guarantees the entry's class is a supertype of T,
                // so its encoder accepts T values.
                return (Encoder<T>) entry.decoder;
            }
        }
        return null;
    }

    public static final class TypeEntry<T> {
        public final Class<T> type;
        public final Encoder<T> decoder;

        public TypeEntry(Class<T> type, Encoder<T> decoder) {
            this.type = type;
            this.decoder = decoder;
        }

        public boolean matches(Class<?> dataClass) {
            return type.isAssignableFrom(dataClass);
        }
    }
}
