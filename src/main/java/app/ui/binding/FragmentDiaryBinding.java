/*
 * View binding for the fragment_diary layout: bind finds the pager and the period and student
 * spinners under a LinearLayout root, and inflate creates that layout before calling bind. The
 * first missing view stops the lookup, and its resource name goes into the thrown
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tornetra.pridnestrovie.R;

/**
 * Holds the views of the fragment_diary layout: the week pager and the two spinners.
 */
public final class FragmentDiaryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final AppCompatSpinner spPeriods;

  @NonNull
  public final AppCompatSpinner spStudents;

  public FragmentDiaryBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 viewPager,
      @NonNull AppCompatSpinner spPeriods, @NonNull AppCompatSpinner spStudents) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.spPeriods = spPeriods;
    this.spStudents = spStudents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiaryBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // The pager is found under the id pagerJournal, not under an id named after the field
      // viewPager.
      id = R.id.pagerJournal;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.spPeriods;
      AppCompatSpinner spPeriods = (AppCompatSpinner) ViewBindings.findChildViewById(view, id);
      if (spPeriods == null) {
        break missingId;
      }

      id = R.id.spStudents;
      AppCompatSpinner spStudents = (AppCompatSpinner) ViewBindings.findChildViewById(view, id);
      if (spStudents == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException.
      return new FragmentDiaryBinding((LinearLayout) view, viewPager, spPeriods, spStudents);
    }
    // id holds whichever lookup failed; if spStudents alone is missing, the text ends with that
    // id's resource name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added by hand only when asked, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
