/*
 * Looks up string resources by name in the package that owns the library's own strings, found
 * through one known resource id.
 */
package gms.internal;

import android.content.Context;
import android.content.res.Resources;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.base.R;

public class ResourceLookup {
    public final Resources resources;
    public final String packageName;

    public ResourceLookup(Context context) {
        Preconditions.checkNotNull(context);
        this.resources = context.getResources();
        this.packageName = this.resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    public String getStringByName(String str) {
        int identifier = this.resources.getIdentifier(str, "string", this.packageName);
        // getIdentifier returns 0 when no string of that name exists, so an unknown name gives
        // null instead of an exception.
        if (identifier == 0) {
            return null;
        }
        return this.resources.getString(identifier);
    }

}
