package app.navigation.screens;

import android.content.Context;
import android.content.Intent;

import com.tornetra.client.feature.main.view.MainActivity;

/**
 * The main screen opened on its updates section (a tapped update notification).
 */
public final class NoArgScreenT extends BaseNamedScreen {
    public static final NoArgScreenT INSTANCE = new NoArgScreenT();

    public NoArgScreenT() {
        super();
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // No clear-top or single-top flags are added here, so how the activity is reused follows
        // its declared launch mode.
        intent.putExtra(MainActivity.FLAG_TO_UPDATES, true);
        return intent;
    }
}
