/*
 * Runs the school choice from splash to sign-in. After the splash dialog is confirmed, a login is
 * typed and the school search is opened. Typing there queries the server with that text, and
 * picking the first result reopens sign-in with the school filled in. The earlier login is
 * expected to be empty afterwards.
 */
package com.tornetra.client.feature.schools.view;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;

import com.tornetra.client.feature.authorization.view.AuthorizationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.Launch;
import testutil.SchoolServerRule;
import testutil.Views;

/**
 * Job 2: choosing the school in the school search fills the sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolSearchTest {
    @Rule
    public final SchoolServerRule server = new SchoolServerRule();

    @Test
    public void pickSchoolFillsSignIn() {
        Launch.splash(null);
        Launch.pressDialogOk();
        AuthorizationActivity signIn = (AuthorizationActivity) Launch.followNext();
        Views.type(signIn, ViewIds.loginField, "petrov");
        signIn.findViewById(ViewIds.searchSchool).performClick();
        SchoolsActivity schools = (SchoolsActivity) Launch.followNext();

        Views.type(schools, ViewIds.editSearch, "Гимназия");
        RecyclerView list = schools.findViewById(ViewIds.recyclerSchools);
        // Results arrive asynchronously, so the wait ends once the adapter has an item.
        Launch.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("Гимназия", server.server().lastParams("schools/mobileapp").get("value").get(0));
        // Measuring and laying out by hand gives the list child views; without them
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("school2", ((android.widget.TextView) row.itemView.findViewById(ViewIds.schoolDomain)).getText().toString());
        row.itemView.performClick();

        AuthorizationActivity reopened = (AuthorizationActivity) Launch.followNext();
        // The school field is filled after the activity starts, so the test waits for it before
        // checking the login.
        Launch.idleUntil(() -> Views.text(reopened, ViewIds.schoolField).equals("school2"));
        assertEquals("", Views.text(reopened, ViewIds.loginField));
    }
}
