package ui.injection;

import app.session.MessageListener;
import wb.c_2;

public final class UserSessionStore implements MessageListener {
    static {
        new Companion(null);
    }

    @Override
    public void onSuccess() {
        // On success, the id, school and userName keys are all overwritten with empty strings.
        // These are the same keys the other callbacks fill.
        c_2.a().e("");
        c_2.a().d("school", "");
        c_2.a().d("id", "");
        c_2.a().d("userName", "");
    }

    @Override
    public void showError(String id) {
        vf.g_2.e(id, "id");
        // The id goes to e as well as being stored under the id key.
        c_2.a().e(id);
        c_2.a().d("id", id);
    }

    @Override
    public void showWarning(String school) {
        vf.g_2.e(school, "school");
        c_2.a().d("school", school);
    }

    @Override
    public void showMessage(String userName) {
        vf.g_2.e(userName, "userName");
        c_2.a().d("userName", userName);
    }


    public UserSessionStore() {

    }

    public static final class Companion {
        public Companion() {

        }

        public Companion(vf.e_2 marker) {
            this();
        }
    }
}
