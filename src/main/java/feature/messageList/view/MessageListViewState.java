/*
 * Moxy view state for the message list. Each view method wraps its arguments in a ViewCommand,
 * records it with viewCommands.beforeApply, forwards the call to every attached view, then calls
 * afterApply. When no view is attached, the method returns after beforeApply, so the command stays
 * queued and is replayed once a view attaches. Each nested command class pairs a tag with a
 * strategy and replays one view method in apply(). The strategy decides whether a queued command
 * is kept, replaced or dropped.
 */
package feature.messageList.view;

import java.util.List;

import app.notice.NoticeType;
import app.viewmodel.MessageViewModel;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class MessageListViewState extends MvpViewState<MessageListView>
    implements MessageListView {

  @Override
  public void showProgress() {
    ShowLoadingCommand command = new ShowLoadingCommand();
    viewCommands.beforeApply(command);

    // With no view attached, the call stops here. The command was already queued by beforeApply,
    // so it reaches the view on attach instead.
    if (hasNotView()) return;

    for (MessageListView view : views) {
      ((MessageListView) view).showProgress();
    }

    // afterApply runs only after delivery, which lets the strategy drop one-shot commands such as
    // those using OneExecutionStateStrategy.
    viewCommands.afterApply(command);
  }

  @Override
  public void insertOrUpdateMessage( MessageViewModel message) {
    InsertOrUpdateMessageCommand command = new InsertOrUpdateMessageCommand(message);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (MessageListView view : views) {
      ((MessageListView) view).insertOrUpdateMessage(message);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void loadNextPage() {
    LoadNextPageCommand command = new LoadNextPageCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (MessageListView view : views) {
      ((MessageListView) view).loadNextPage();
    }

    viewCommands.afterApply(command);
  }

  /**
   * AddDataCommand uses AddToEndStrategy, so every batch of items is queued and replayed in order.
   * For example, two pages of 20 items replay as two showItems calls.
   */
  @Override
  public void showItems(List<? extends MessageViewModel> items) {
    AddDataCommand command = new AddDataCommand(items);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (MessageListView view : views) {
      ((MessageListView) view).showItems(items);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Queued AddDataCommand entries are not removed here. On replay the view gets the items and the
   * clear in queue order, so it ends up empty only if the clear came after them.
   */
  @Override
  public void clearData() {
    ClearDataCommand command = new ClearDataCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (MessageListView view : views) {
      ((MessageListView) view).clearData();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void restartApp() {
    RestartApplicationCommand command = new RestartApplicationCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (MessageListView view : views) {
      ((MessageListView) view).restartApp();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showMessage( NoticeType message,  String text) {
      ShowMessageCommand command = new ShowMessageCommand(message, text);
      viewCommands.beforeApply(command);

      if (hasNotView()) return;

      for (MessageListView view : views) {
          view.showMessage(message, text);
      }

      viewCommands.afterApply(command);
  }


  @Override
  public void handleError() {
    HandleErrorCommand command = new HandleErrorCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (MessageListView view : views) {
      ((MessageListView) view).handleError();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideProgress() {
    HideLoadingCommand command = new HideLoadingCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (MessageListView view : views) {
      view.hideProgress();
    }

    viewCommands.afterApply(command);
  }

  /**
   * This is backed by FinishLoadingPageCommand with OneExecutionStateStrategy, so the empty state
   * is not replayed once it has been shown.
   */
  @Override
  public void showEmpty() {
    FinishLoadingPageCommand command = new FinishLoadingPageCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (MessageListView view : views) {
      ((MessageListView) view).showEmpty();
    }

    viewCommands.afterApply(command);
  }

  /**
   * Keeps the message so that apply can hand it to a view attached later.
   */
  public class InsertOrUpdateMessageCommand extends ViewCommand<MessageListView> {
    public final  MessageViewModel message;

      public InsertOrUpdateMessageCommand( MessageViewModel message) {
      super("insertOrUpdateMessage", AddToEndSingleStrategy.class);
      this.message = message;
    }

    @Override
    public void apply( MessageListView mvpView) {
      mvpView.insertOrUpdateMessage(message);
    }
  }

  public class ClearDataCommand extends ViewCommand<MessageListView> {
    public ClearDataCommand() {
      super("clearData", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply( MessageListView mvpView) {
      mvpView.clearData();
    }
  }

  public class FinishLoadingPageCommand extends ViewCommand<MessageListView> {
    public FinishLoadingPageCommand() {
      super("finishLoadingPage", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply( MessageListView mvpView) {
      mvpView.showEmpty();
    }
  }

  /**
   * Stores the list reference passed to showItems. Replay passes that same list object, so it
   * reflects the list's contents at apply time.
   */
  public class AddDataCommand extends ViewCommand<MessageListView> {
    public final List<? extends MessageViewModel> messages;

    public AddDataCommand( List<? extends MessageViewModel> messages) {
      super("addData", AddToEndStrategy.class);
      this.messages = messages;
    }

    @Override
    public void apply( MessageListView mvpView) {
      mvpView.showItems(messages);
    }
  }

  public class LoadNextPageCommand extends ViewCommand<MessageListView> {
    public LoadNextPageCommand() {
      super("loadNextPage", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply( MessageListView mvpView) {
      mvpView.loadNextPage();
    }
  }

  public class ShowLoadingCommand extends ViewCommand<MessageListView> {
    public ShowLoadingCommand() {
      super("showLoading", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply( MessageListView mvpView) {
      mvpView.showProgress();
    }
  }

  public class HideLoadingCommand extends ViewCommand<MessageListView> {
    public HideLoadingCommand() {
      super("hideLoading", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply( MessageListView mvpView) {
      mvpView.hideProgress();
    }
  }

  public class HandleErrorCommand extends ViewCommand<MessageListView> {
    public HandleErrorCommand() {
      super("handleError", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply( MessageListView mvpView) {
      mvpView.handleError();
    }
  }

  public class RestartApplicationCommand extends ViewCommand<MessageListView> {
    public RestartApplicationCommand() {
      super("restartApplication", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply( MessageListView mvpView) {
      mvpView.restartApp();
    }
  }

  /**
   * The NoticeType and text are stored together so that replay reproduces the same notice.
   */
  public class ShowMessageCommand extends ViewCommand<MessageListView>{
      public final NoticeType message;
      public final String text;

      public ShowMessageCommand(NoticeType message, String text){
          super("showMessage", OneExecutionStateStrategy.class);
          this.message  = message;
          this.text     = text;
      }

      @Override
      public void apply( MessageListView mvpView) {
          mvpView.showMessage(message, text);
      }
  }
}
