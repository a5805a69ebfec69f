/*
 * Binds the fragment_messages layout, whose CoordinatorLayout root holds a floating action button,
 * a tab layout and a ViewPager2. bind requires all three and keeps each as a public final field.
 * It throws NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tornetra.pridnestrovie.R;

public final class FragmentMessagesBinding implements ViewBinding {
  public FragmentMessagesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabWriteTo, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 pagerMessages) {
    this.rootView = rootView;
    this.fabWriteTo = fabWriteTo;
    this.tabLayout = tabLayout;
    this.pagerMessages = pagerMessages;
  }

  @NonNull
  public final CoordinatorLayout rootView;

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesBinding bind(@NonNull View view) {
    // Set before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.fabWriteTo;
      FloatingActionButton fabWriteTo = (FloatingActionButton) ViewBindings.findChildViewById(view, id);
      if (fabWriteTo == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The pager is looked up by the id viewPagerMessages but stored as pagerMessages, so a
      // missing pager is reported under the layout id name.
      id = R.id.viewPagerMessages;
      ViewPager2 pagerMessages = (ViewPager2) ViewBindings.findChildViewById(view, id);
      if (pagerMessages == null) {
        break missingId;
      }

      // The passed view itself is the root and must be a CoordinatorLayout, or the cast throws
      // ClassCastException.
      return new FragmentMessagesBinding((CoordinatorLayout) view, fabWriteTo, tabLayout,
          pagerMessages);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the inflated root, not the parent, reaches
    // bind. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public final FloatingActionButton fabWriteTo;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 pagerMessages;
}
