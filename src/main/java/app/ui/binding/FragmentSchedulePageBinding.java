/*
 * Binds the fragment_schedule_page layout, whose root is a SwipeRefreshLayout that serves as both
 * the refresh control and the binding's root. bind casts the root and requires five child ids;
 * textError must exist but is not kept. getRoot returns refreshLayout, which is the view bind was
 * given.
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

public final class FragmentSchedulePageBinding implements ViewBinding {
  /**
   * The rootView argument is not stored. refreshLayout receives the same object from bind, and
   * getRoot returns it.
   */
  public FragmentSchedulePageBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button buttonRefresh, @NonNull LinearLayout layoutError,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerSchedule,
      @NonNull TextView textEmpty, @NonNull TextView textError) {
    this.buttonRefresh = buttonRefresh;
    this.layoutError = layoutError;
    this.refreshLayout = refreshLayout;
    this.recyclerSchedule = recyclerSchedule;
    this.textEmpty = textEmpty;
  }

  @NonNull
  public static FragmentSchedulePageBinding bind(@NonNull View view) {
    // Holds the id of the latest lookup; a break leaves it in place so the message can name it.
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

      // The root is taken as the refresh layout without a lookup, so a root of another type throws
      // ClassCastException before any remaining id is checked.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view;

      id = R.id.recyclerSchedule;
      RecyclerView recyclerSchedule = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (recyclerSchedule == null) {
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

      return new FragmentSchedulePageBinding((SwipeRefreshLayout) view, buttonRefresh, layoutError,
          refreshLayout, recyclerSchedule, textEmpty, textError);
    }
    // getResourceName converts the failing id to its resource name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentSchedulePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchedulePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the page root itself. With attachToParent true the root is added
    // by hand, which throws NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.fragment_schedule_page, parent, false);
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
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerSchedule;

  @NonNull
  public final TextView textEmpty;

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return refreshLayout;
  }
}
