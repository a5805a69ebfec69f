/*
 * Null-tolerant equality and hashing helpers, plus a builder that collects name=value pairs and
 * renders them after the target's simple class name.
 */
package gms.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.google.android.gms.common.internal.Preconditions;

public final class ObjectUtils {
    public static boolean equal(Object obj, Object obj2) {
        // Two nulls or the same reference compare equal; a null first argument with a non-null
        // second is unequal without equals being called.
        return (obj == obj2) || (obj != null && obj.equals(obj2));
    }

    public static int hashCode(Object... objArr) {
        // Order matters: Arrays.hashCode folds elements in sequence, so hashCode(a, b) and
        // hashCode(b, a) usually differ.
        return Arrays.hashCode(objArr);
    }

    public static final class ToStringHelper {
        public final Object object;
        public final List<String> valuePairs;

        public ToStringHelper(Object object) {
            Preconditions.checkNotNull(object);
            this.object = object;
            this.valuePairs = new ArrayList<>();
        }

        public ToStringHelper add(String name, Object value) {
            List<String> valuePairs = this.valuePairs;
            Preconditions.checkNotNull(name);
            // A null value becomes the text "null"; only the name has to be non-null.
            String valueText = String.valueOf(value);
            int length = valueText.length();
            valuePairs.add(new StringBuilder(name.length() + 1 + length).append(name).append("=").append(valueText).toString());
            return this;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder(100);
            builder.append(object.getClass().getSimpleName());
            builder.append('{');
            int size = valuePairs.size();
            // Example: add("id", 5).add("tag", null) on an object of class Item gives Item{id=5,
            // tag=null}, and with no pairs it gives Item{}.
            for (int i = 0; i < size; i++) {
                builder.append(valuePairs.get(i));
                if (i < size - 1) {
                    builder.append(", ");
                }
            }
            return builder.append('}').toString();
        }
    }

    public static ToStringHelper toStringHelper(Object obj) {
        return new ToStringHelper(obj);
    }
}
