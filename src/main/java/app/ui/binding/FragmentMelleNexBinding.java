/*
 * Binds the fragment_marks_page layout under a FrameLayout root. inflate builds the tree, and bind
 * requires six child ids, keeping five of them together with the root as public final fields.
 * textError must be present for bind to succeed, but it is not kept on the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tornetra.pridnestrovie.R;

public final class FragmentMelleNexBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * textError is taken but not stored, so callers cannot reach it through the binding.
   */
  public FragmentMelleNexBinding(@NonNull FrameLayout rootView, @NonNull Button buttonRefresh,
      @NonNull LinearLayout layoutError, @NonNull SwipeRefreshLayout layoutRefresh,
      @NonNull RecyclerView recyclerLessonsMarks, @NonNull TextView textEmpty,
      @NonNull TextView textError) {
    this.rootView = rootView;
    this.buttonRefresh = buttonRefresh;
    this.layoutError = layoutError;
    this.layoutRefresh = layoutRefresh;
    this.recyclerLessonsMarks = recyclerLessonsMarks;
    this.textEmpty = textEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMelleNexBinding bind(@NonNull View view) {
    // id always names the most recent lookup, so after a break it is the id of the missing view.
    int id;
    // Lookups run in this fixed order and stop at the first null. A view that is present but of
    // another type throws ClassCastException at its cast.
    missingId: {
      id = R.id.buttonRefresh;
      Button buttonRefresh = (Button) ViewBindings.findChildViewById(view, id);
      if (buttonRefresh == null) {
        break missingId;
      }

      id = R.id.layoutError;
      LinearLayout layoutError = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layoutRefresh;
      SwipeRefreshLayout layoutRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerLessonsMarks;
      RecyclerView recyclerLessonsMarks = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (recyclerLessonsMarks == null) {
        break missingId;
      }

      id = R.id.textEmpty;
      TextView textEmpty = (TextView) ViewBindings.findChildViewById(view, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = (TextView) ViewBindings.findChildViewById(view, id);
      if (textError == null) {
        break missingId;
      }

      // The passed view itself becomes rootView, so it must be a FrameLayout.
      return new FragmentMelleNexBinding((FrameLayout) view, buttonRefresh, layoutError,
          layoutRefresh, recyclerLessonsMarks, textEmpty, textError);
    }
    // The thrown message carries the resource name, not the raw integer; for example, a missing
    // textEmpty is reported by its id name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentMelleNexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMelleNexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and is added by hand only when attachToParent is true, so
    // bind always receives the inflated root. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_marks_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public final Button buttonRefresh;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView recyclerLessonsMarks;

  @NonNull
  public final TextView textEmpty;
}
