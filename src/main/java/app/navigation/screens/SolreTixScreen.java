/*
 * Argument-free activity screen whose intent only targets SolreTixActivity, adding no extras or
 * flags; the static instance is shared.
 */
package app.navigation.screens;

import android.content.Context;
import android.content.Intent;

import com.tornetra.client.feature.solretix.view.SolreTixActivity;

public final class SolreTixScreen extends BaseNamedScreen {
    public static final SolreTixScreen instance = new SolreTixScreen();
    public SolreTixScreen() {
        super();
    }

    @Override
    public Intent createIntent(Context context) {
        return new Intent(context, SolreTixActivity.class);
    }
}
