/*
 * Activity screen that starts AuthorizationActivity as the root of a new, cleared task.
 */
package app.navigation.screens;

import android.content.Context;
import android.content.Intent;

import com.tornetra.client.feature.authorization.view.AuthorizationActivity;

public final class AuthorizationScreen extends BaseNamedScreen {
    public static final AuthorizationScreen INSTANCE = new AuthorizationScreen();
    public AuthorizationScreen() {
        super();
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent(context, AuthorizationActivity.class);
        // CLEAR_TASK takes effect only together with NEW_TASK; combined, they finish the existing
        // task's activities first.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }
}
