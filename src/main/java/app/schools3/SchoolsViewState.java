/*
 * Moxy view state for SchoolsView. Each view method wraps its arguments in a command, queues it in
 * viewCommands, forwards the call to every attached view and then reports it as applied. Because
 * queuing happens before the attached-view check, calls made while no view is attached stay
 * queued, and Moxy replays them to a view that attaches later according to each command's
 * strategy. Six of the seven commands use AddToEndSingleStrategy, which keeps only the latest
 * command of each kind; ShowMessageCommand uses OneExecutionStateStrategy.
 */
package app.schools3;

import app.notice.NoticeType;
import app.viewmodel.SchoolViewModel;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SchoolsViewState extends MvpViewState<SchoolsView> implements SchoolsView {
  @Override
  public void showProgress() {
    ShowLoadingCommand command = new ShowLoadingCommand();
    // Queued before the view check so the call survives for replay. The early return below skips
    // both delivery and afterApply.
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    // Delivers to every currently attached view, not only the most recent one.
    for (SchoolsView view : views) {
      view.showProgress();
    }
    // afterApply lets the command's strategy act once delivery is done. Under
    // AddToEndSingleStrategy, the command stays queued for replay.
    viewCommands.afterApply(command);
  }

  @Override
  public void showNotFoundMessage() {
    ShowNotFoundMessageCommand command = new ShowNotFoundMessageCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (SchoolsView view : views) {
      view.showNotFoundMessage();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showSchools(List<SchoolViewModel> schools) {
    // The command keeps the same list reference it was given, not a copy.
    ShowSchoolsCommand command = new ShowSchoolsCommand(schools);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (SchoolsView view : views) {
      view.showSchools(schools);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void restartApp() {
    RestartApplicationCommand command = new RestartApplicationCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (SchoolsView view : views) {
      view.restartApp();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showMessage(NoticeType error, String message) {
    ShowMessageCommand command = new ShowMessageCommand(error, message);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (SchoolsView view : views) {
      view.showMessage(error, message);
    }
    // Under OneExecutionStateStrategy, afterApply removes the command, so a message already
    // delivered is not shown again to a view that attaches later. After an early return with no
    // view attached, the message stays queued and is shown once to the next view.
    viewCommands.afterApply(command);
  }

  @Override
  public void handleError() {
    HandleErrorCommand command = new HandleErrorCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (SchoolsView view : views) {
      view.handleError();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void hideProgress() {
    HideLoadingCommand command = new HideLoadingCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (SchoolsView view : views) {
      view.hideProgress();
    }
    viewCommands.afterApply(command);
  }

  /**
   * Replays hideProgress on a view; the string passed to super is the command's tag, not a method
   * name.
   */
  public class HideLoadingCommand extends ViewCommand<SchoolsView> {
    public HideLoadingCommand() {
      super("hideLoading", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SchoolsView mvpView) {
      mvpView.hideProgress();
    }
  }

  public class ShowLoadingCommand extends ViewCommand<SchoolsView> {
    public ShowLoadingCommand() {
      super("showLoading", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SchoolsView mvpView) {
      mvpView.showProgress();
    }
  }

  /**
   * Holds the notice type and text so that a queued message can be shown to a view that attaches
   * later.
   */
  public class ShowMessageCommand extends ViewCommand<SchoolsView> {
    public final NoticeType error;

    public final String message;

    public ShowMessageCommand(NoticeType error, String message) {
      super("showMessage", OneExecutionStateStrategy.class);
      this.error = error;
      this.message = message;
    }

    @Override
    public void apply(SchoolsView mvpView) {
      mvpView.showMessage(error, message);
    }
  }

  public class RestartApplicationCommand extends ViewCommand<SchoolsView> {
    public RestartApplicationCommand() {
      super("restartApplication", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SchoolsView mvpView) {
      mvpView.restartApp();
    }
  }

  public class HandleErrorCommand extends ViewCommand<SchoolsView> {
    public HandleErrorCommand() {
      super("handleError", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SchoolsView mvpView) {
      mvpView.handleError();
    }
  }

  public class ShowNotFoundMessageCommand extends ViewCommand<SchoolsView> {
    public ShowNotFoundMessageCommand() {
      super("showNotFoundMessage", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SchoolsView mvpView) {
      mvpView.showNotFoundMessage();
    }
  }

  /**
   * Replays showSchools with the list captured when the command was created.
   */
  public class ShowSchoolsCommand extends ViewCommand<SchoolsView> {
    public final List<SchoolViewModel> schools;

    public ShowSchoolsCommand(List<SchoolViewModel> schools) {
      super("showSchools", AddToEndSingleStrategy.class);
      this.schools = schools;
    }

    @Override
    public void apply(SchoolsView mvpView) {
      mvpView.showSchools(schools);
    }
  }
}
