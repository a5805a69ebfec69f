/*
 * View binding for fragment_diary_page: the root SwipeRefreshLayout is taken as is, then the diary
 * list, the empty text, the error block with its text and the refresh button are looked up in that
 * order. inflate creates the layout and passes its root to bind, and getRoot returns the refresh
 * layout itself.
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
 * Holds the views of the fragment_diary_page layout, whose root is the SwipeRefreshLayout.
 */
public final class FragmentDiaryPageBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView recyclerDiary;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final TextView textError;

  @NonNull
  public final Button buttonRefresh;

  /**
   * There is no separate rootView field; layoutRefresh is the root that getRoot hands out.
   */
  public FragmentDiaryPageBinding(@NonNull SwipeRefreshLayout layoutRefresh,
      @NonNull RecyclerView recyclerDiary, @NonNull TextView textEmpty,
      @NonNull LinearLayout layoutError, @NonNull TextView textError,
      @NonNull Button buttonRefresh) {
    this.layoutRefresh = layoutRefresh;
    this.recyclerDiary = recyclerDiary;
    this.textEmpty = textEmpty;
    this.layoutError = layoutError;
    this.textError = textError;
    this.buttonRefresh = buttonRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return layoutRefresh;
  }

  @NonNull
  public static FragmentDiaryPageBinding bind(@NonNull View view) {
    int id;
    // The cast comes before any id is assigned, but nothing breaks out of the block until after
    // the first assignment, so id is always set when the message is built.
    missingId: {
      // The root view is the refresh layout, so it needs no lookup.
      SwipeRefreshLayout layoutRefresh = (SwipeRefreshLayout) view;

      // A root that is not a SwipeRefreshLayout has already failed with ClassCastException before
      // this first lookup.
      id = R.id.recyclerDiary;
      RecyclerView recyclerDiary = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (recyclerDiary == null) {
        break missingId;
      }

      id = R.id.textEmpty;
      TextView textEmpty = (TextView) ViewBindings.findChildViewById(view, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.layoutError;
      LinearLayout layoutError = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = (TextView) ViewBindings.findChildViewById(view, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.buttonRefresh;
      Button buttonRefresh = (Button) ViewBindings.findChildViewById(view, id);
      if (buttonRefresh == null) {
        break missingId;
      }

      return new FragmentDiaryPageBinding(layoutRefresh, recyclerDiary, textEmpty, layoutError,
          textError, buttonRefresh);
    }
    // Only the first missing view is reported; if textEmpty and textError are both absent, the
    // message names textEmpty.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentDiaryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; false leaves the root detached for
    // the caller to place.
    View root = inflater.inflate(R.layout.fragment_diary_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
