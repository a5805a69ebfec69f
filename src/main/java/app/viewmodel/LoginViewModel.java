/*
 * Holds the school, login and password a user enters, as mutable strings. The constructor and
 * setters reject null. The no-argument constructor starts all three fields as empty strings.
 * Equality and hash cover all three fields, so both change whenever a setter runs.
 */
package app.viewmodel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoginViewModel {
    public String school;
    public String login;
    public String password;

    public LoginViewModel(String school, String login, String password) {
        Intrinsics.checkNotNullParameter(school, "school");
        Intrinsics.checkNotNullParameter(login, "login");
        Intrinsics.checkNotNullParameter(password, "password");
        this.school = school;
        this.login = login;
        this.password = password;
    }

    /**
     * Each mask bit picks the empty-string default for one argument: 1 for school, 2 for login and
     * 4 for password. The no-argument constructor passes 7, which defaults all three.
     */
    public /* synthetic */ LoginViewModel(String school, String login, String password, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? "" : school, (i & 2) != 0 ? "" : login, (i & 4) != 0 ? "" : password);
    }

    public final String getLogin() {
        return this.login;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getSchool() {
        return this.school;
    }

    public final void setLogin(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.login = str;
    }

    public final void setPassword(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.password = str;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginViewModel)) {
            return false;
        }
        LoginViewModel loginViewModel = (LoginViewModel) other;
        if (!Intrinsics.areEqual(this.school, loginViewModel.school)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.login, loginViewModel.login)) {
            return false;
        }
        return Intrinsics.areEqual(this.password, loginViewModel.password);
    }

    public final void setSchool(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.school = str;
    }

    /**
     * Because the fields are mutable, this hash changes after any setter call. An instance changed
     * while stored as a hash set element or map key would no longer be found under its old hash.
     */
    public int hashCode() {
        return (((this.school.hashCode() * 31) + this.login.hashCode()) * 31) + this.password.hashCode();
    }

    public String toString() {
        return "LoginViewModel(school=" + this.school + ", login=" + this.login + ", password=" + this.password + ')';
    }

    public LoginViewModel() {
        this(null, null, null, 7, null);
    }
}
