/*
 * Moxy view-state proxy for the message screen. Each method wraps its arguments in a command and
 * passes it to viewCommands.beforeApply. It then forwards the call to every attached view and
 * finally calls afterApply. With no view attached, the method returns after beforeApply, so the
 * command stays queued until a view attaches. Each nested command's strategy decides what stays in
 * that queue. The order beforeApply, views, afterApply matters because the strategy edits the
 * queue around the call.
 */
package messageinfoview;

import app.notice.NoticeType;
import app.viewmodel.MessageViewModel;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Records every view call as a command before forwarding it to the attached views, so a view that
 * attaches later replays the stored history according to each command's strategy.
 */
public class MessageInfoViewState extends MvpViewState<MessageInfoView> implements MessageInfoView {

  @Override
  public void showMessage(MessageViewModel message) {
    // Under AddToEndSingleStrategy, a new message command replaces an earlier
    // ShowMessageInfoCommand in the queue, so a late view sees only the newest message.
    ShowMessageInfoCommand command = new ShowMessageInfoCommand(message);
    viewCommands.beforeApply(command);

    // With no view attached, the call stops here, leaving the command queued for replay and
    // skipping afterApply.
    if (hasNotView()) return;

    for (MessageInfoView view : views) {
      view.showMessage(message);
    }

    // Runs only after every view has the call; for a one-execution command, this is what drops it
    // from the queue.
    viewCommands.afterApply(command);
  }

  @Override
  public void showDefaultState() {
    ShowDefaultStateCommand command = new ShowDefaultStateCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (MessageInfoView view : views) {
      view.showDefaultState();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showProgress() {
    // Show and hide are separate commands, so both can stay queued. A view that attaches after
    // showProgress then hideProgress replays both in that order and ends hidden.
    ShowProgressCommand command = new ShowProgressCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (MessageInfoView view : views) {
      view.showProgress();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideProgress() {
    HideProgressCommand command = new HideProgressCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (MessageInfoView view : views) {
      view.hideProgress();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void handleError() {
    HandleErrorCommand command = new HandleErrorCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (MessageInfoView view : views) {
      view.handleError();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void restartApp() {
    // Queued like the others, so a view that attaches after this call replays restartApp too.
    RestartAppCommand command = new RestartAppCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (MessageInfoView view : views) {
      view.restartApp();
    }

    viewCommands.afterApply(command);
  }

  /**
   * OneExecutionStateStrategy: the notice is shown once and is not replayed on reattach.
   */
  @Override
  public void showMessage(NoticeType type, String text) {
    // With no view attached, the notice stays queued, is shown to the next view to attach, and is
    // then removed.
    ShowNoticeCommand command = new ShowNoticeCommand(type, text);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (MessageInfoView view : views) {
      view.showMessage(type, text);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Holds the message so that a replay passes the same object the presenter sent.
   */
  public class ShowMessageInfoCommand extends ViewCommand<MessageInfoView> {
    public final MessageViewModel message;

    public ShowMessageInfoCommand(MessageViewModel message) {
      super("showMessageInfo", AddToEndSingleStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(MessageInfoView mvpView) {
      mvpView.showMessage(message);
    }
  }

  public class ShowDefaultStateCommand extends ViewCommand<MessageInfoView> {
    public ShowDefaultStateCommand() {
      super("showDefaultState", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(MessageInfoView mvpView) {
      mvpView.showDefaultState();
    }
  }

  public class ShowProgressCommand extends ViewCommand<MessageInfoView> {
    public ShowProgressCommand() {
      super("showProgress", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(MessageInfoView mvpView) {
      mvpView.showProgress();
    }
  }

  public class HideProgressCommand extends ViewCommand<MessageInfoView> {
    public HideProgressCommand() {
      super("hideProgress", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(MessageInfoView mvpView) {
      mvpView.hideProgress();
    }
  }

  public class HandleErrorCommand extends ViewCommand<MessageInfoView> {
    public HandleErrorCommand() {
      super("handleError", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(MessageInfoView mvpView) {
      mvpView.handleError();
    }
  }

  public class RestartAppCommand extends ViewCommand<MessageInfoView> {
    public RestartAppCommand() {
      super("restartApp", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(MessageInfoView mvpView) {
      mvpView.restartApp();
    }
  }

  public class ShowNoticeCommand extends ViewCommand<MessageInfoView> {
    public final NoticeType type;
    public final String text;

    public ShowNoticeCommand(NoticeType type, String text) {
      super("showMessage", OneExecutionStateStrategy.class);
      this.type = type;
      this.text = text;
    }

    @Override
    public void apply(MessageInfoView mvpView) {
      mvpView.showMessage(type, text);
    }
  }
}
