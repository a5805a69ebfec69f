package app.navigation.screens;

import android.content.Context;
import android.content.Intent;

import com.tornetra.client.feature.main.view.MainActivity;

/**
 * Back to the main screen on its messages section, after a message was sent: the main activity
 * below is brought to the top (the screens above it close) and opens the messages.
 */
public final class NoArgScreenN extends BaseNamedScreen {
    public static final NoArgScreenN instance = new NoArgScreenN();

    public NoArgScreenN() {
        super();
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // The main activity checks this key to switch to its messages section, so the string must
        // match what it reads.
        intent.putExtra("FLAG_TO_MESSAGES", true);
        // SINGLE_TOP hands the intent to the existing main activity instead of creating a second
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }
}
