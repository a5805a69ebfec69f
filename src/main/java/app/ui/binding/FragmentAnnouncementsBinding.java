/*
 * View binding for the fragment_announcements layout: bind looks up each required child by id in a
 * fixed order and fails on the first one absent, while inflate builds the layout and hands its
 * root to bind. The root is both rootView and swipeRefresh, so code that refreshes and code that
 * needs the root get the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tornetra.pridnestrovie.R;

/**
 * Holds the views of the fragment_announcements layout, whose root is itself the
 * SwipeRefreshLayout.
 */
public final class FragmentAnnouncementsBinding implements ViewBinding {
  /**
   * bind passes the same SwipeRefreshLayout as both rootView and swipeRefresh.
   */
  public FragmentAnnouncementsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull LinearLayout layoutError, @NonNull Button buttonRetry, @NonNull TextView textEmpty) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.layoutError = layoutError;
    this.buttonRetry = buttonRetry;
    this.textEmpty = textEmpty;
  }

  @NonNull
  public final SwipeRefreshLayout rootView;

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnouncementsBinding bind(@NonNull View view) {
    int id;
    // id is set before each lookup, so when a break leaves this block it still holds the id that
    // was not found; with layoutError absent, the message names R.id.layoutError even though
    // recyclerView was found.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout is the root view itself, so it is cast rather than looked up.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) view;

      id = R.id.layoutError;
      LinearLayout layoutError = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.buttonRetry;
      Button buttonRetry = (Button) ViewBindings.findChildViewById(view, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.textEmpty;
      TextView textEmpty = (TextView) ViewBindings.findChildViewById(view, id);
      if (textEmpty == null) {
        break missingId;
      }

      // A root that is not a SwipeRefreshLayout has already failed with ClassCastException at the
      // earlier cast, before this line is reached.
      return new FragmentAnnouncementsBinding((SwipeRefreshLayout) view, recyclerView, swipeRefresh,
          layoutError, buttonRetry, textEmpty);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentAnnouncementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind can run on it; a parent is still given so the
    // root's layout attributes become LayoutParams, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_announcements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final Button buttonRetry;

  @NonNull
  public final TextView textEmpty;
}
