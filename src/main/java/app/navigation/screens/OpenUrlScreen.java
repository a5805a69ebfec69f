/*
 * Activity screen wrapping a URL in an ACTION_VIEW intent with no component, so the system picks
 * the handling app.
 */
package app.navigation.screens;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class OpenUrlScreen extends BaseNamedScreen {
    public final String url;

    public OpenUrlScreen(String url) {
        super();
        this.url = url;
    }

    @Override
    public Intent createIntent(Context context) {
        // Uri.parse does not validate the string; whether anything can open it is checked later by
        // BaseNavigator.startTarget through resolveActivity.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(getUrl()));
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof OpenUrlScreen)) return false;
        final OpenUrlScreen other = (OpenUrlScreen) obj;

        if (!Intrinsics.areEqual(url, other.url)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hash and equality both depend solely on the url.
        return url.hashCode();
    }

    @Override
    public String toString() {
        return "OpenUrl(url=" + url + ")";
    }
}
