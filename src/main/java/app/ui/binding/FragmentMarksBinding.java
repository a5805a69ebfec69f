/*
 * Wraps the fragment_marks layout. The inflate overloads build the view tree and pass its root to
 * bind, which looks up nine required child ids in a fixed order and then either builds the binding
 * or throws. A built binding cannot change, and its public final fields give callers direct access
 * to the views without lookups of their own. The root must be a LinearLayout, since bind casts the
 * passed view to one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tornetra.pridnestrovie.R;

/**
 * Holds the views of the fragment_marks layout that other code reads; only the root, the pager and
 * the two spinners are kept, the other looked-up views are checked for presence and then dropped.
 */
public final class FragmentMarksBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * When called from bind, every argument is already known to be non-null, because each lookup was
   * checked first. Code that calls the constructor directly must ensure this itself.
   */
  public FragmentMarksBinding(@NonNull LinearLayout rootView, @NonNull Button buttonRefresh,
      @NonNull LinearLayout layoutError, @NonNull FrameLayout layoutSpinnerPeriods,
      @NonNull FrameLayout layoutSpinnerStudents, @NonNull ConstraintLayout layoutSpinners,
      @NonNull ViewPager2 pagerMarks, @NonNull AppCompatSpinner spinnerPeriods,
      @NonNull AppCompatSpinner spinnerStudents, @NonNull TextView textError) {
    this.rootView = rootView;
    this.pagerMarks = pagerMarks;
    this.spinnerPeriods = spinnerPeriods;
    this.spinnerStudents = spinnerStudents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarksBinding bind(@NonNull View view) {
    // id is set before each lookup, so when a lookup returns null it still holds the id that
    // failed, and the code after the labeled block can name it.
    int id;
    // Each break leaves the block at the first missing view, so only the earliest missing id in
    // this order is reported. If a view exists but has another type, its cast throws
    // ClassCastException instead.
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

      id = R.id.layoutSpinnerPeriods;
      FrameLayout layoutSpinnerPeriods = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (layoutSpinnerPeriods == null) {
        break missingId;
      }

      id = R.id.layoutSpinnerStudents;
      FrameLayout layoutSpinnerStudents = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (layoutSpinnerStudents == null) {
        break missingId;
      }

      id = R.id.layoutSpinners;
      ConstraintLayout layoutSpinners = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (layoutSpinners == null) {
        break missingId;
      }

      id = R.id.pagerMarks;
      ViewPager2 pagerMarks = (ViewPager2) ViewBindings.findChildViewById(view, id);
      if (pagerMarks == null) {
        break missingId;
      }

      id = R.id.spinnerPeriods;
      AppCompatSpinner spinnerPeriods = (AppCompatSpinner) ViewBindings.findChildViewById(view, id);
      if (spinnerPeriods == null) {
        break missingId;
      }

      id = R.id.spinnerStudents;
      AppCompatSpinner spinnerStudents = (AppCompatSpinner) ViewBindings.findChildViewById(view, id);
      if (spinnerStudents == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = (TextView) ViewBindings.findChildViewById(view, id);
      if (textError == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a view that is not a LinearLayout fails here
      // with ClassCastException.
      return new FragmentMarksBinding((LinearLayout) view, buttonRefresh, layoutError,
          layoutSpinnerPeriods, layoutSpinnerStudents, layoutSpinners, pagerMarks, spinnerPeriods,
          spinnerStudents, textError);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentMarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, and it returns
    // the inflated root itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_marks, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public final ViewPager2 pagerMarks;

  @NonNull
  public final AppCompatSpinner spinnerPeriods;

  @NonNull
  public final AppCompatSpinner spinnerStudents;
}
