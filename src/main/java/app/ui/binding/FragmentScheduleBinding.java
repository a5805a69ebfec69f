/*
 * Binds the fragment_schedule layout under a LinearLayout root. inflate builds the tree, and bind
 * looks up nine child ids in a fixed order. Several stored fields have names unlike their layout
 * ids: the view found as pagerSchedule becomes viewPager, and the spinner containers are found by
 * spContainerPeriods and spContainerStudents. A missing id ends bind with a NullPointerException
 * naming that id.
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
 * Holds the views of the fragment_schedule layout; only the root, the pager and the two spinners are kept
 * after the presence checks.
 */
public final class FragmentScheduleBinding implements ViewBinding {
  /**
   * Parameters follow bind's argument order, not field order. The pager and the two spinners are
   * stored under the fields viewPager, spPeriods and spStudents.
   */
  public FragmentScheduleBinding(@NonNull LinearLayout rootView, @NonNull Button buttonRefresh,
      @NonNull LinearLayout layoutError, @NonNull ViewPager2 pagerSchedule,
      @NonNull FrameLayout layoutSpinnerPeriods, @NonNull FrameLayout layoutSpinnerStudents,
      @NonNull AppCompatSpinner spinnerPeriods, @NonNull AppCompatSpinner spinnerStudents,
      @NonNull ConstraintLayout spinnerContainer, @NonNull TextView textError) {
    this.rootView = rootView;
    this.viewPager = pagerSchedule;
    this.spPeriods = spinnerPeriods;
    this.spStudents = spinnerStudents;
  }

  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View view) {
    // Each lookup writes its id here first, so after a break this holds the missing view's id.
    int id;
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

      id = R.id.pagerSchedule;
      ViewPager2 pagerSchedule = (ViewPager2) ViewBindings.findChildViewById(view, id);
      if (pagerSchedule == null) {
        break missingId;
      }

      // The ids spContainerPeriods and spContainerStudents feed the parameters named
      // layoutSpinnerPeriods and layoutSpinnerStudents. A missing one is reported under its
      // spContainer id name.
      id = R.id.spContainerPeriods;
      FrameLayout layoutSpinnerPeriods = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (layoutSpinnerPeriods == null) {
        break missingId;
      }

      id = R.id.spContainerStudents;
      FrameLayout layoutSpinnerStudents = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (layoutSpinnerStudents == null) {
        break missingId;
      }

      id = R.id.spPeriods;
      AppCompatSpinner spinnerPeriods = (AppCompatSpinner) ViewBindings.findChildViewById(view, id);
      if (spinnerPeriods == null) {
        break missingId;
      }

      id = R.id.spStudents;
      AppCompatSpinner spinnerStudents = (AppCompatSpinner) ViewBindings.findChildViewById(view, id);
      if (spinnerStudents == null) {
        break missingId;
      }

      // In this layout spinnerContainer must be a ConstraintLayout, or its cast throws
      // ClassCastException.
      id = R.id.spinnerContainer;
      ConstraintLayout spinnerContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (spinnerContainer == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = (TextView) ViewBindings.findChildViewById(view, id);
      if (textError == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a LinearLayout.
      return new FragmentScheduleBinding((LinearLayout) view, buttonRefresh, layoutError,
          pagerSchedule, layoutSpinnerPeriods, layoutSpinnerStudents, spinnerPeriods,
          spinnerStudents, spinnerContainer, textError);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind gets the layout's root. When attachToParent is
    // true the root is added by hand, and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final AppCompatSpinner spPeriods;

  @NonNull
  public final AppCompatSpinner spStudents;

  @NonNull
  public final LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
