/*
 * Opens the main screen signed in, taps the About row, and checks that the dialog found under the
 * "AboutAppDialog" tag is showing with the expected version text and closes when its positive
 * button is pressed.
 */
package com.tornetra.client.feature.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.tornetra.pridnestrovie.R;

import testutil.SchoolServerRule;
import ui.about.AboutAppDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    @Rule
    public final SchoolServerRule server = new SchoolServerRule();

    @Test
    public void aboutShowsVersion() {
        MainActivity main = MainScreens.openSignedIn(server.server());

        main.findViewById(R.id.aboutApp).performClick();
        // Showing a dialog fragment goes through the main looper; idling runs it before the
        // fragment lookup.
        shadowOf(Looper.getMainLooper()).idle();

        AboutAppDialog about = (AboutAppDialog) main.getSupportFragmentManager().findFragmentByTag("AboutAppDialog");
        AlertDialog dialog = (AlertDialog) about.getDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Версия 1.1.3", ((TextView) dialog.findViewById(R.id.textVersion)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dismissal is also posted to the looper, so the test idles again before checking
        // isShowing.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
