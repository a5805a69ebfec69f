// Stand-in for androidx.databinding:viewbinding (not served from Maven Central), written from the app's
// bindings in app/ui/binding: the root view of a layout that a binding class has bound.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
