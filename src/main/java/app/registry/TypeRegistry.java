package app.registry;

import java.util.ArrayList;
import java.util.List;

import cache.options.a_2;

public class TypeRegistry {
    public final List<TypeEntry<?>> entries = new ArrayList<>();

    public synchronized <T> void register(Class<T> dataClass, a_2<T> decoder) {
        entries.add(new TypeEntry<>(dataClass, decoder));
    }

    /**
     * Returns the first decoder whose type equals the class or is a supertype of it, so
     * registration order decides overlaps. Returns null when nothing matches.
     */
    public synchronized <T> a_2<T> find(Class<T> dataClass) {
        for (TypeEntry<?> entry : entries) {
            if (entry.matches(dataClass)) {
                return (a_2<T>) entry.decoder;
            }
        }
        return null;
    }

    public static final class TypeEntry<T> {
        public final Class<T> type;
        public final a_2<T> decoder;

        public TypeEntry(Class<T> type, a_2<T> decoder) {
            this.type = type;
            this.decoder = decoder;
        }

        public boolean matches(Class<?> dataClass) {
            return type.isAssignableFrom(dataClass);
        }
    }
}
