/*
 * Models edits of the school, login and password fields as three nested subclasses, each holding
 * the field's new text, so a handler can tell from the subclass which field changed.
 */
package field;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * One edit of a sign-in form field, carrying the field's new text.
 */
public abstract class FieldChange {
    private FieldChange() {
    }

    /**
     * Subclasses reach the private constructor through this one, passing null as the marker.
     */
    public /* synthetic */ FieldChange(DefaultConstructorMarker marker) {
        this();
    }

    public static final class SchoolChange extends FieldChange {
        public final String value;

        public SchoolChange(String value) {
            super(null);
            // Throws on null, so getValue never returns null; an empty string is accepted.
            Intrinsics.checkNotNullParameter(value, "value");
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }

    public static final class LoginChange extends FieldChange {
        public final String value;

        public LoginChange(String value) {
            super(null);
            Intrinsics.checkNotNullParameter(value, "value");
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }

    public static final class PasswordChange extends FieldChange {
        public final String value;

        public PasswordChange(String value) {
            super(null);
            Intrinsics.checkNotNullParameter(value, "value");
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }
}
