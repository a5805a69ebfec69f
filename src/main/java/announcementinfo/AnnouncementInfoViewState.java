/*
 * Moxy view state for the announcement screen: each view method wraps its call in a ViewCommand,
 * records it in viewCommands, forwards it to every attached view, and lets Moxy replay the
 * recorded commands to views that attach later. Each command's tag and strategy decide what stays
 * in the queue. Five commands use AddToEndSingleStrategy, so only the latest command with a given
 * tag is kept, while the message command uses OneExecutionStateStrategy and is delivered once.
 * Every forwarding method runs in the same fixed order: beforeApply, then the no-view check, then
 * the view loop, then afterApply.
 */
package announcementinfo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import app.notice.NoticeType;
import app.viewmodel.AnnouncementViewModel;

public class AnnouncementInfoViewState extends MvpViewState<NavigationHost> implements
    NavigationHost {
  @Override
  public void showInfo(AnnouncementViewModel info) {

    AnnouncementInfoViewState.ShowInfoCommand showInfoCommand = new AnnouncementInfoViewState.ShowInfoCommand(info);
    // beforeApply runs before the no-view check, so the command is recorded even when nothing is
    // attached. The early return below then skips afterApply, leaving the command queued for
    // replay to the next view that attaches.
    viewCommands.beforeApply(showInfoCommand);

    if (hasNotView()) {
      return;
    }

    for (NavigationHost view : views) {
      view.showInfo(info);
    }

    // afterApply runs only after every attached view has received the call. For the one-execution
    // message command, this is the step that takes it out of the queue, so it is not shown again.
    viewCommands.afterApply(showInfoCommand);
  }

  @Override
  public void showProgress() {

    AnnouncementInfoViewState.ShowLoadingCommand showLoadingCommand = new AnnouncementInfoViewState.ShowLoadingCommand();
    viewCommands.beforeApply(showLoadingCommand);

    if (hasNotView()) {
      return;
    }

    for (NavigationHost view : views) {
      view.showProgress();
    }

    viewCommands.afterApply(showLoadingCommand);
  }

  @Override
  public void restartApp() {

    AnnouncementInfoViewState.RestartApplicationCommand restartApplicationCommand = new AnnouncementInfoViewState.RestartApplicationCommand();
    viewCommands.beforeApply(restartApplicationCommand);

    if (hasNotView()) {
      return;
    }

    for (NavigationHost view : views) {
      view.restartApp();
    }

    viewCommands.afterApply(restartApplicationCommand);
  }

  @Override
  public void showMessage(NoticeType noticeType, String message) {

    AnnouncementInfoViewState.ShowMessageCommand showMessageCommand = new AnnouncementInfoViewState.ShowMessageCommand(noticeType, message);
    viewCommands.beforeApply(showMessageCommand);

    if (hasNotView()) {
      return;
    }

    for (NavigationHost view : views) {
      view.showMessage(noticeType, message);
    }

    viewCommands.afterApply(showMessageCommand);
  }

  @Override
  public void handleError() {

    AnnouncementInfoViewState.HandleErrorCommand handleErrorCommand = new AnnouncementInfoViewState.HandleErrorCommand();
    viewCommands.beforeApply(handleErrorCommand);

    if (hasNotView()) {
      return;
    }

    for (NavigationHost view : views) {
      view.handleError();
    }

    viewCommands.afterApply(handleErrorCommand);
  }

  @Override
  public void hideProgress() {

    AnnouncementInfoViewState.HideLoadingCommand hideLoadingCommand = new AnnouncementInfoViewState.HideLoadingCommand();
    viewCommands.beforeApply(hideLoadingCommand);

    if (hasNotView()) {
      return;
    }

    for (NavigationHost view : views) {
      view.hideProgress();
    }

    viewCommands.afterApply(hideLoadingCommand);
  }

  /**
   * "hideLoading" and "showLoading" are separate tags, so the queue can hold one of each. Because
   * the newer one sits later in the queue, a view that attaches receives it last, which leaves the
   * progress indicator in whichever state was set most recently.
   */
  public class HideLoadingCommand extends ViewCommand<NavigationHost> {
    public HideLoadingCommand() {
      super("hideLoading", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(NavigationHost view) {
      view.hideProgress();
    }
  }

  public class ShowLoadingCommand extends ViewCommand<NavigationHost> {
    public ShowLoadingCommand() {
      super("showLoading", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(NavigationHost view) {
      view.showProgress();
    }
  }

  public class ShowMessageCommand extends ViewCommand<NavigationHost> {
    public final String message;

    public final NoticeType type;

    public ShowMessageCommand(NoticeType type, String message) {
      // With OneExecutionStateStrategy the message reaches only the views attached when it is
      // applied. It is not replayed on re-attach, so a message sent while no view is attached
      // shows once, on the next view that attaches.
      super("showMessage", OneExecutionStateStrategy.class);
      this.type = type;
      this.message = message;
    }

    @Override
    public void apply(NavigationHost view) {
      view.showMessage(type, message);
    }
  }

  public class RestartApplicationCommand extends ViewCommand<NavigationHost> {
    public RestartApplicationCommand() {
      super("restartApplication", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(NavigationHost view) {
      view.restartApp();
    }
  }

  public class HandleErrorCommand extends ViewCommand<NavigationHost> {
    public HandleErrorCommand() {
      super("handleError", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(NavigationHost view) {
      view.handleError();
    }
  }

  public class ShowInfoCommand extends ViewCommand<NavigationHost> {
    public final AnnouncementViewModel info;

    public ShowInfoCommand(AnnouncementViewModel info) {
      super("showInfo", AddToEndSingleStrategy.class);
      this.info = info;
    }

    @Override
    public void apply(NavigationHost view) {
      view.showInfo(info);
    }
  }
}
