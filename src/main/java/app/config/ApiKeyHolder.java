package app.config;

import jvm.Intrinsics;

public final class ApiKeyHolder {
    public final String devKey;

    public final String getDevKey() {
        return this.devKey;
    }

    /**
     * The key must not be null. Empty strings are accepted.
     */
    public ApiKeyHolder(String devKey) {
        Intrinsics.e(devKey, "devKey");
        super();
        this.devKey = devKey;
    }
}
