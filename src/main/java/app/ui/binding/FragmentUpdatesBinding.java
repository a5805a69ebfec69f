/*
 * Binds the fragment_updates layout under a LinearLayout root, which holds a swipe-refresh layout,
 * a RecyclerView, a student spinner, two error areas and two buttons. inflate builds the tree, and
 * bind looks up eleven child ids in a fixed order, throwing on the first one that is missing. The
 * binding keeps eight of those views as public final fields; spinnerContainer, textError and
 * textPayError must exist but are not stored.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tornetra.pridnestrovie.R;

public final class FragmentUpdatesBinding implements ViewBinding {
  /**
   * spinnerStudents is stored under the field name spStudents, and three of the child view
   * arguments are not stored at all.
   */
  public FragmentUpdatesBinding(@NonNull LinearLayout rootView, @NonNull Button buttonPay,
      @NonNull Button buttonRefresh, @NonNull LinearLayout layoutError,
      @NonNull LinearLayout layoutPayError, @NonNull SwipeRefreshLayout layoutRefresh,
      @NonNull RecyclerView recyclerUpdates, @NonNull AppCompatSpinner spinnerStudents,
      @NonNull FrameLayout spinnerContainer, @NonNull TextView textEmpty,
      @NonNull TextView textError, @NonNull TextView textPayError) {
    this.rootView = rootView;
    this.buttonPay = buttonPay;
    this.buttonRefresh = buttonRefresh;
    this.layoutError = layoutError;
    this.layoutPayError = layoutPayError;
    this.layoutRefresh = layoutRefresh;
    this.recyclerUpdates = recyclerUpdates;
    this.spStudents = spinnerStudents;
    this.textEmpty = textEmpty;
  }

  @NonNull
  public final LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdatesBinding bind(@NonNull View view) {
    // Written before every lookup, so after a break it holds the missing view's id for the
    // message.
    int id;
    missingId: {
      // The order below decides which id is reported when several are missing, because the first
      // absent one ends the block. For example, if both buttonPay and textError are missing, only
      // buttonPay is named.
      id = R.id.buttonPay;
      Button buttonPay = (Button) ViewBindings.findChildViewById(view, id);
      if (buttonPay == null) {
        break missingId;
      }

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

      // The pay error area is a separate LinearLayout from layoutError, and both are required.
      id = R.id.layoutPayError;
      LinearLayout layoutPayError = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (layoutPayError == null) {
        break missingId;
      }

      id = R.id.layoutRefresh;
      SwipeRefreshLayout layoutRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerUpdates;
      RecyclerView recyclerUpdates = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (recyclerUpdates == null) {
        break missingId;
      }

      // The id spStudents feeds the field spStudents, and spinnerContainer is a FrameLayout
      // here, unlike the ConstraintLayout with the same id in fragment_schedule.
      id = R.id.spStudents;
      AppCompatSpinner spinnerStudents = (AppCompatSpinner) ViewBindings.findChildViewById(view, id);
      if (spinnerStudents == null) {
        break missingId;
      }

      id = R.id.spinnerContainer;
      FrameLayout spinnerContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (spinnerContainer == null) {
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

      id = R.id.textPayError;
      TextView textPayError = (TextView) ViewBindings.findChildViewById(view, id);
      if (textPayError == null) {
        break missingId;
      }

      // The passed view becomes rootView and must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new FragmentUpdatesBinding((LinearLayout) view, buttonPay, buttonRefresh, layoutError,
          layoutPayError, layoutRefresh, recyclerUpdates, spinnerStudents, spinnerContainer,
          textEmpty, textError, textPayError);
    }
    // getResourceName turns the failing id into its name for the NullPointerException text.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentUpdatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind receives the layout's root.
    // attachToParent true adds the root by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_updates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public final Button buttonPay;

  @NonNull
  public final Button buttonRefresh;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final LinearLayout layoutPayError;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView recyclerUpdates;

  @NonNull
  public final AppCompatSpinner spStudents;

  @NonNull
  public final TextView textEmpty;
}
