/*
 * Holds one developer key string, checked non-null at construction, readable through the field or
 * its getter.
 */
package app.config;

import kotlin.jvm.internal.Intrinsics;

public final class ApiKeyHolder {
    public final String devKey;

    public final String getDevKey() {
        return this.devKey;
    }

    public ApiKeyHolder(String devKey) {
        super();
        Intrinsics.checkNotNullParameter(devKey, "devKey");
        this.devKey = devKey;
    }
}
