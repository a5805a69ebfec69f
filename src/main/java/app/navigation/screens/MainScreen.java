/*
 * Activity screen for MainActivity with an optional menu item title to select after opening.
 * createIntent adds the title as POST_SELECTED_ITEM_TITLE only when it is non-null, and always
 * sets NEW_TASK. Equality, hashing and toString all use that single nullable field.
 */
package app.navigation.screens;

import android.content.Context;
import android.content.Intent;

import com.tornetra.client.feature.main.view.MainActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MainScreen extends BaseNamedScreen {
    public final String postSelectedMenuItemTitle;

    public MainScreen() {
        this(null);
    }

    public MainScreen(String postSelectedMenuItemTitle) {
        super();
        this.postSelectedMenuItemTitle = postSelectedMenuItemTitle;
    }

    // Bit 1 of mask replaces the title with its default, null.
    public MainScreen(String postSelectedMenuItemTitle, int mask, DefaultConstructorMarker marker) {
        // Kotlin default-argument bridge: mask 1 yields MainScreen(null), mask 0 keeps the passed
        // title; the marker only distinguishes the signature.
        this((mask & 1) != 0 ? null : postSelectedMenuItemTitle);
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        String postSelectedTitle = getPostSelectedMenuItemTitle();
        // Skipping null leaves the extra absent, so the activity finds no key rather than a null
        // value.
        if (postSelectedTitle != null) {
            intent.putExtra("POST_SELECTED_ITEM_TITLE", postSelectedTitle);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public String getPostSelectedMenuItemTitle() {
        return postSelectedMenuItemTitle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MainScreen)) return false;
        final MainScreen other = (MainScreen) obj;

        if (!Intrinsics.areEqual(postSelectedMenuItemTitle, other.postSelectedMenuItemTitle)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A null title hashes to 0, consistent with equals treating two null titles as equal.
        return postSelectedMenuItemTitle == null ? 0 : postSelectedMenuItemTitle.hashCode();
    }

    @Override
    public String toString() {
        return "Main(postSelectedMenuItemTitle=" + postSelectedMenuItemTitle + ")";
    }
}
