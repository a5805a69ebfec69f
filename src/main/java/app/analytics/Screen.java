/*
 * Enumerates the screens and dialogs that screen-view tracking can report, grouped as start-up and
 * sign-in screens, main content screens, and dialogs.
 */
package app.analytics;

public enum Screen {
    SPLASH,
    AUTH_COMMON,
    SCHOOL_SEARCH,
    AUTH_GOSUSLUGI,

    UPDATES,
    DIARY,
    GRADES,
    FINAL_GRADES,
    SCHEDULE,
    MESSAGES,
    ANNOUNCEMENTS,
    SEND_MESSAGE,
    RECEIVERS,
    MESSAGE_INFO,
    ANNOUNCEMENT_INFO,

    ABOUT_APP_DIALOG,
    GOOGLE_PLAY_SERVICES_DIALOG,

    DOWNLOAD_FILE_DIALOG;

    /**
     * Builds a new array on each call, so callers may change it freely; constants are listed by
     * hand in declaration order, so a newly added constant appears here only if added to this list
     * too.
     */
    public final static Screen[] allScreens() {
        return new Screen[] {
                SPLASH,
                AUTH_COMMON,
                SCHOOL_SEARCH,
                AUTH_GOSUSLUGI,

                UPDATES,
                DIARY,
                GRADES,
                FINAL_GRADES,
                SCHEDULE,
                MESSAGES,
                ANNOUNCEMENTS,
                SEND_MESSAGE,
                RECEIVERS,
                MESSAGE_INFO,
                ANNOUNCEMENT_INFO,

                ABOUT_APP_DIALOG,
                GOOGLE_PLAY_SERVICES_DIALOG,

                DOWNLOAD_FILE_DIALOG
        };
    }
}
