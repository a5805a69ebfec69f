/*
 * Holds three selection strings in memory, each starting empty. A new studentId clears periodName
 * and weekName, and a new periodName clears weekName. The getters return these fields under the
 * interface's names: getLogin gives weekName, getPassword gives studentId, and getToken gives
 * periodName. clear resets all three.
 */
package app.data;

import app.remote.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionState implements PreferenceStore {

    public String studentId = "";

    public String periodName = "";

    public String weekName = "";

    @Override // app.remote.PreferenceStore
    public void clear() {
        this.periodName = "";
        this.studentId = "";
        this.weekName = "";
    }

    @Override // app.remote.PreferenceStore
    public String getLogin() {
        return this.weekName;
    }

    @Override // app.remote.PreferenceStore
    public String getPassword() {
        return this.studentId;
    }

    @Override // app.remote.PreferenceStore
    public String getToken() {
        return this.periodName;
    }

    @Override // app.remote.PreferenceStore
    public void setCredentials(String weekName, String periodName) {
        Intrinsics.checkNotNullParameter(weekName, "weekName");
        Intrinsics.checkNotNullParameter(periodName, "periodName");
        this.weekName = weekName;
        this.periodName = periodName;
    }

    @Override // app.remote.PreferenceStore
    public void setLogin(String periodName) {
        Intrinsics.checkNotNullParameter(periodName, "periodName");
        // Setting the same value again does nothing, so an existing weekName is kept. Example:
        // with period Q1 and week W3, setLogin("Q1") keeps W3, while setLogin("Q2") empties it.
        if (!Intrinsics.areEqual(this.periodName, periodName)) {
            this.periodName = periodName;
            this.weekName = "";
        }
    }

    @Override // app.remote.PreferenceStore
    public void setToken(String studentId) {
        Intrinsics.checkNotNullParameter(studentId, "studentId");
        // Same rule one level up: repeating the current studentId keeps the chosen period and
        // week.
        if (!Intrinsics.areEqual(this.studentId, studentId)) {
            this.studentId = studentId;
            this.periodName = "";
            this.weekName = "";
        }
    }
}
