/*
 * Starts MainActivity directly from an intent with FLAG_TO_MESSAGES set and a stored session. It
 * checks that the messages section opens and that its drawer icon is selected.
 */
package com.tornetra.client.feature.main.view;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tornetra.client.feature.messages.view.MessagesFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.tornetra.pridnestrovie.R;

import testutil.Launch;
import testutil.SchoolServerRule;
import testutil.Sessions;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final SchoolServerRule server = new SchoolServerRule();

    @Test
    public void flagToMessagesOpensMessages() {
        Sessions.store(server.server(), "school1", "petrova", "parent1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // Launching the activity directly instead of from the launcher lets the extra alone decide
        // which section opens first.
        intent.putExtra(MainActivity.FLAG_TO_MESSAGES, true);

        MainActivity main = (MainActivity) Launch.start(intent);

        // The section is added asynchronously, hence the wait before checking the selected state.
        Launch.idleUntil(() -> MainScreens.shown(main) instanceof MessagesFragment);
        assertTrue(main.findViewById(R.id.imageMessages).isSelected());
    }
}
