/*
 * Resolves string resource ids to text through the held Android Context, which this object keeps
 * for its whole lifetime.
 */
package app.data;

import android.content.Context;

import app.remote.StringResolver;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceStringProvider implements StringResolver {

    public final Context context;

    public ResourceStringProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override // app.remote.StringResolver
    public String getString(int stringRes) {
        // An id that names no string resource makes Context.getString throw
        // Resources.NotFoundException rather than return a fallback.
        String string = this.context.getString(stringRes);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(id)");
        return string;
    }
}
