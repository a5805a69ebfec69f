/*
 * Argument-free activity screen whose intent only targets ReceiversActivity, with no extras or
 * flags; the one static instance is shared.
 */
package app.navigation.screens;

import android.content.Context;
import android.content.Intent;

import com.tornetra.client.feature.receivers.view.ReceiversActivity;

public final class ReceiversScreen extends BaseNamedScreen {
    public static final ReceiversScreen instance = new ReceiversScreen();
    public ReceiversScreen() {
        super();
    }

    @Override
    public Intent createIntent(Context context) {
        return new Intent(context, ReceiversActivity.class);
    }
}
