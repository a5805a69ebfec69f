/*
 * Writes the given tracker straight into the dialog's eventLogger field, replacing any earlier
 * value.
 */
package ui.about;

import app.analytics.AnalyticsTracker;

public final class AboutAppDialogInjector {
    public static void injectEventLogger(AboutAppDialog dialog, AnalyticsTracker analyticsTracker) {
        dialog.eventLogger = analyticsTracker;
    }
}
