/*
 * Argument-free activity screen whose intent only targets SchoolsActivity, adding no extras or
 * flags; the static instance is shared.
 */
package app.navigation.screens;

import android.content.Context;
import android.content.Intent;

import com.tornetra.client.feature.schools.view.SchoolsActivity;

public final class SchoolsScreen extends BaseNamedScreen {
    public static final SchoolsScreen instance = new SchoolsScreen();
    public SchoolsScreen() {
        super();
    }

    @Override
    public Intent createIntent(Context context) {
        return new Intent(context, SchoolsActivity.class);
    }
}
