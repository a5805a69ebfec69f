/*
 * Binds the final-grades layout. bind looks up seven child views of an inflated root by id and
 * passes them, with the root, to the constructor. Each view is then kept in a final field, so
 * callers reach it without another lookup. The lookups run in a fixed order. The first view that
 * is missing stops the search and raises a NullPointerException naming that view's resource. When
 * all are found, the root is cast to LinearLayout and wrapped.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.custom.view.FinalGradesTableView;

import ru.tornetra.pridnestrovie.R;

/**
 * Holds the views of the fragment_final_grades layout; swipeLayout is the view with the id
 * layoutRefresh.
 */
public final class FragmentFinalGradesBinding implements ViewBinding {
  /**
   * The inflated layout passed to bind; getRoot hands it back.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyListContainer;

  @NonNull
  public final TextView emptyListMessage;

  @NonNull
  public final FinalGradesTableView finalGradesTableView;

  @NonNull
  public final AppCompatSpinner spStudents;

  @NonNull
  public final FrameLayout spinnerContainer;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final Button tryToRefresh;

  /**
   * Only stores the views it is given; bind is what finds them and checks that none is null.
   */
  public FragmentFinalGradesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyListContainer, @NonNull TextView emptyListMessage,
      @NonNull FinalGradesTableView finalGradesTableView, @NonNull AppCompatSpinner spStudents,
      @NonNull FrameLayout spinnerContainer, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull Button tryToRefresh) {
    this.rootView = rootView;
    this.emptyListContainer = emptyListContainer;
    this.emptyListMessage = emptyListMessage;
    this.finalGradesTableView = finalGradesTableView;
    this.spStudents = spStudents;
    this.spinnerContainer = spinnerContainer;
    this.swipeLayout = swipeLayout;
    this.tryToRefresh = tryToRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinalGradesBinding bind(@NonNull View view) {
    // Declared outside the block so that, after a break, it still holds the id whose lookup
    // failed.
    int id;
    // The first view not found ends the search, and its id is reported.
    missingId: {
      // Lookups run in this order. If spStudents and tryToRefresh were both missing, the search
      // would stop at spStudents and the error would name only that one.
      id = R.id.emptyListContainer;
      LinearLayout emptyListContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (emptyListContainer == null) {
        break missingId;
      }

      id = R.id.emptyListMessage;
      TextView emptyListMessage = (TextView) ViewBindings.findChildViewById(view, id);
      if (emptyListMessage == null) {
        break missingId;
      }

      id = R.id.finalGradesTableView;
      FinalGradesTableView finalGradesTableView = (FinalGradesTableView) ViewBindings.findChildViewById(view, id);
      if (finalGradesTableView == null) {
        break missingId;
      }

      id = R.id.spStudents;
      AppCompatSpinner spStudents = (AppCompatSpinner) ViewBindings.findChildViewById(view, id);
      if (spStudents == null) {
        break missingId;
      }

      id = R.id.spinnerContainer;
      FrameLayout spinnerContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (spinnerContainer == null) {
        break missingId;
      }

      // The id differs from the field name, so a missing refresh layout is reported as
      // layoutRefresh, not swipeLayout.
      id = R.id.layoutRefresh;
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tryToRefresh;
      Button tryToRefresh = (Button) ViewBindings.findChildViewById(view, id);
      if (tryToRefresh == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast assumes the root itself is a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentFinalGradesBinding((LinearLayout) view, emptyListContainer,
          emptyListMessage, finalGradesTableView, spStudents, spinnerContainer, swipeLayout,
          tryToRefresh);
    }
    // Turns the numeric id into its resource name so the message says which view is absent.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
