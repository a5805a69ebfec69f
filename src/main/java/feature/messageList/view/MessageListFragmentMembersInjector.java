/*
 * Static setters that write injected dependencies straight into a MessageListFragment's fields,
 * one field per method. They do no checks, so a null argument is stored as given.
 */
package feature.messageList.view;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.messages.MessageAdapter;
import app.notice.SnackbarDelegate;
import routing.AnnouncementsRouterHolder;
import com.tornetra.client.feature.messageList.presenter.MessageListPresenter;
import com.tornetra.client.feature.messageList.view.MessageListFragment;
import javax.inject.Provider;

public final class MessageListFragmentMembersInjector {

  public static void setViewStateHelper(
      MessageListFragment instance, MessageAdapter adapter) {
    // Despite the method name, this writes the fragment's adapter field.
    instance.adapter = adapter;
  }

  public static void setLayoutManager(
      MessageListFragment instance, LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void setPresenter(
      MessageListFragment instance, MessageListPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The presenter and presenterProvider fields are written independently, each by its own setter.
   */
  public static void setPresenterProvider(
      MessageListFragment instance,
      Provider<MessageListPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void setRouter(
      MessageListFragment instance, AnnouncementsRouterHolder router) {
    // The router holder goes into the scrollDelegate field.
    instance.scrollDelegate = router;
  }

  public static void setActivityHelper(MessageListFragment instance,
      SnackbarDelegate activityHelper) {
    instance.snackbarDelegate = activityHelper;
  }
}
