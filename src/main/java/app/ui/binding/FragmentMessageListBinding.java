/*
 * Binds the fragment_message_list layout, whose root is itself a SwipeRefreshLayout, so rootView
 * and refreshLayout both refer to that same root object. bind looks up five child ids in order,
 * fails on the first missing one, and keeps four of the children. textError is checked for
 * presence but not stored.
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

public final class FragmentMessageListBinding implements ViewBinding {
  /**
   * When called from bind, rootView and refreshLayout receive the same object.
   */
  public FragmentMessageListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView emptyListMessage, @NonNull LinearLayout layoutError,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerMessages,
      @NonNull TextView textError, @NonNull Button buttonTryToRefresh) {
    this.rootView = rootView;
    this.emptyListMessage = emptyListMessage;
    this.layoutError = layoutError;
    this.refreshLayout = refreshLayout;
    this.recyclerMessages = recyclerMessages;
    this.buttonTryToRefresh = buttonTryToRefresh;
  }

  @NonNull
  public final SwipeRefreshLayout rootView;

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageListBinding bind(@NonNull View view) {
    // Holds the id of the latest lookup, so a break leaves the failing id in place for the message
    // below.
    int id;
    missingId: {
      id = R.id.emptyListMessage;
      TextView emptyListMessage = (TextView) ViewBindings.findChildViewById(view, id);
      if (emptyListMessage == null) {
        break missingId;
      }

      id = R.id.layoutError;
      LinearLayout layoutError = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (layoutError == null) {
        break missingId;
      }

      // The refresh layout is the root view, so no id is looked up for it. A root of another type
      // fails with ClassCastException rather than the missing-view message.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view;

      id = R.id.recyclerMessages;
      RecyclerView recyclerMessages = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (recyclerMessages == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = (TextView) ViewBindings.findChildViewById(view, id);
      if (textError == null) {
        break missingId;
      }

      // The button field's name differs from its layout id, tryToRefresh, which is the name the
      // error message would show.
      id = R.id.tryToRefresh;
      Button buttonTryToRefresh = (Button) ViewBindings.findChildViewById(view, id);
      if (buttonTryToRefresh == null) {
        break missingId;
      }

      return new FragmentMessageListBinding((SwipeRefreshLayout) view, emptyListMessage, layoutError,
          refreshLayout, recyclerMessages, textError, buttonTryToRefresh);
    }
    // Runs only after a break; converting the id gives the resource name that is reported.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand only when attachToParent is true, so the
    // returned root is the layout's own root. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public final TextView emptyListMessage;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerMessages;

  @NonNull
  public final Button buttonTryToRefresh;
}
