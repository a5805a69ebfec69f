/*
 * Lazily created shared holder for the newest telemetry configuration seen; both methods are
 * synchronized.
 */
package gms.internal;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class TelemetryConfigHolder {
    public static TelemetryConfigHolder instance;
    public final static RootTelemetryConfiguration DEFAULT_CONFIG = new RootTelemetryConfiguration(0, false, false, 0, 0);
    public RootTelemetryConfiguration config = null;

    public synchronized void maybeUpdateConfig(RootTelemetryConfiguration newConfig) {
        // A null update always resets the holder to DEFAULT_CONFIG, even over a newer stored
        // version.
        if (newConfig == null) {
            this.config = DEFAULT_CONFIG;
            return;
        }
        // Only a strictly higher version replaces the stored one: with version 3 stored, a new
        // version 3 is ignored and a new version 4 replaces it.
        if (this.config == null || this.config.getVersion() < newConfig.getVersion()) {
            this.config = newConfig;
        }
    }
    public static synchronized TelemetryConfigHolder getInstance() {
        if (instance == null) {
            instance = new TelemetryConfigHolder();
        }

        return instance;
    }

}
