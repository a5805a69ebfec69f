/*
 * View binding for fragment_extra_menu_section: bind finds the progress bar and the
 * ScrollableWebView under a FrameLayout root and throws on the first one missing, and both inflate
 * overloads create the layout and pass its root to bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.custom.view.ScrollableWebView;

import ru.tornetra.pridnestrovie.R;

/**
 * Holds the views of the fragment_extra_menu_section layout: the page's web view and its loader.
 */
public final class ExtraMenuSectionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollableWebView webExtraMenuSection;

  public ExtraMenuSectionBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull ScrollableWebView webExtraMenuSection) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webExtraMenuSection = webExtraMenuSection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtraMenuSectionBinding bind(@NonNull View view) {
    int id;
    // id is set before each lookup, so a break leaves the id of the view that was not found, which
    // the NullPointerException message then names.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webExtraMenuSection;
      ScrollableWebView webExtraMenuSection = (ScrollableWebView) ViewBindings.findChildViewById(view, id);
      if (webExtraMenuSection == null) {
        break missingId;
      }

      // The root is cast, so a layout whose root is not a FrameLayout fails here with
      // ClassCastException.
      return new ExtraMenuSectionBinding((FrameLayout) view, progressBar, webExtraMenuSection);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ExtraMenuSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes give no LayoutParams, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtraMenuSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; the root is added to it only after inflation,
    // and bind runs either way.
    View root = inflater.inflate(R.layout.fragment_extra_menu_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
