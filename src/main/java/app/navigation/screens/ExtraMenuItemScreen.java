/*
 * Fragment screen carrying a menu title and a URL; its key is always ExtraMenuItemScreen whatever
 * the values, while equality compares both fields.
 */
package app.navigation.screens;

import kotlin.jvm.internal.Intrinsics;

public final class ExtraMenuItemScreen extends BaseNavigationScreen {
    public final String menuTitle;
    public final String url;

    public ExtraMenuItemScreen(String menuTitle, String url) {
        super();
        this.menuTitle = menuTitle;
        this.url = url;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ExtraMenuItemScreen)) return false;
        final ExtraMenuItemScreen other = (ExtraMenuItemScreen) obj;

        // Both fields must match; Intrinsics.areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(menuTitle, other.menuTitle)) return false;
        if (!Intrinsics.areEqual(url, other.url)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Title hash times 31 plus url hash, combining exactly the two fields equals compares.
        return menuTitle.hashCode() * 31 + url.hashCode();
    }

    @Override
    public String toString() {
        return "ExtraMenuItem(menuTitle=" + menuTitle + ", " + "url=" + url + ")";
    }
}
