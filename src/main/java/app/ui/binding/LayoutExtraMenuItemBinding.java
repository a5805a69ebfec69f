/*
 * Binds the layout_extra_menu_item layout, a ConstraintLayout holding an image and a text
 * positioned by three guidelines. bind requires all three guidelines, the image and the text, then
 * keeps only the root, image and text on the binding. A missing id ends in a NullPointerException
 * that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tornetra.pridnestrovie.R;

public final class LayoutExtraMenuItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The guideline and root arguments are accepted but not stored; only rootView, imageMenuItem and
   * textMenuItem are kept.
   */
  public LayoutExtraMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineImageScheduleBegin, @NonNull Guideline guidelineImageScheduleEnd,
      @NonNull Guideline guidelineTextScheduleBegin, @NonNull ImageView imageMenuItem,
      @NonNull ConstraintLayout root, @NonNull TextView textMenuItem) {
    this.rootView = rootView;
    this.imageMenuItem = imageMenuItem;
    this.textMenuItem = textMenuItem;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExtraMenuItemBinding bind(@NonNull View view) {
    // Set before each lookup, so after a break it still names the missing view.
    int id;
    missingId: {
      // The guidelines are only checked for presence, so a layout lacking one fails bind even
      // though the binding never exposes them.
      id = R.id.guidelineImageScheduleBegin;
      Guideline guidelineImageScheduleBegin = (Guideline) ViewBindings.findChildViewById(view, id);
      if (guidelineImageScheduleBegin == null) {
        break missingId;
      }

      id = R.id.guidelineImageScheduleEnd;
      Guideline guidelineImageScheduleEnd = (Guideline) ViewBindings.findChildViewById(view, id);
      if (guidelineImageScheduleEnd == null) {
        break missingId;
      }

      id = R.id.guidelineTextScheduleBegin;
      Guideline guidelineTextScheduleBegin = (Guideline) ViewBindings.findChildViewById(view, id);
      if (guidelineTextScheduleBegin == null) {
        break missingId;
      }

      id = R.id.imageMenuItem;
      ImageView imageMenuItem = (ImageView) ViewBindings.findChildViewById(view, id);
      if (imageMenuItem == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) view;

      id = R.id.textMenuItem;
      TextView textMenuItem = (TextView) ViewBindings.findChildViewById(view, id);
      if (textMenuItem == null) {
        break missingId;
      }

      return new LayoutExtraMenuItemBinding((ConstraintLayout) view, guidelineImageScheduleBegin,
          guidelineImageScheduleEnd, guidelineTextScheduleBegin, imageMenuItem, root, textMenuItem);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutExtraMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExtraMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind gets the item's own root. With attachToParent
    // true the root is added by hand, and parent must not be null.
    View root = inflater.inflate(R.layout.layout_extra_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public final ImageView imageMenuItem;

  @NonNull
  public final TextView textMenuItem;
}
