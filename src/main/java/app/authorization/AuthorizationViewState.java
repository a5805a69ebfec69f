/*
 * Sits between the sign-in presenter and its views: each method wraps its arguments in a command,
 * hands it to the command queue before calling every attached view, and reports it applied
 * afterwards. Each nested command keeps one call's arguments and repeats that call on whatever
 * view it is applied to, which is how a view attached later receives the state. The tag string and
 * strategy class passed to each command's super call decide how the queue treats it.
 */
package app.authorization;

import app.notice.NoticeType;
import app.viewmodel.LoginViewModel;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Records each view call as a command before passing it to the attached views, so a view attached
 * later has the state replayed to it.
 */
public class AuthorizationViewState extends MvpViewState<AuthorizationView> implements AuthorizationView {
  @Override
  public void showLoginViewModel(LoginViewModel loginViewModel) {
    // The queue is told before the views, so the command is recorded even when no view is attached
    // and the method returns early.
    ShowLoginViewModelCommand command = new ShowLoginViewModelCommand(loginViewModel);
    viewCommands.beforeApply(command);
    // With no view attached, afterApply is skipped, so the command stays as beforeApply left it
    // until a view attaches.
    if (hasNotView()) {
      return;
    }
    // All attached views receive the call before afterApply, so a strategy that drops the command
    // after applying it only does so once they all have it.
    for (AuthorizationView view : views) {
      view.showLoginViewModel(loginViewModel);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void setLoginEnabled(boolean enabled) {
    // Same record-then-dispatch sequence as showLoginViewModel; under AddToEndSingleStrategy only
    // the latest enabled value needs to survive for replay.
    SetLoginEnabledCommand command = new SetLoginEnabledCommand(enabled);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (AuthorizationView view : views) {
      view.setLoginEnabled(enabled);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showProgress() {
    // The command is tagged showLoading rather than after the method; its apply still calls
    // showProgress, and HideLoadingCommand carries its own tag, hideLoading.
    ShowLoadingCommand command = new ShowLoadingCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (AuthorizationView view : views) {
      view.showProgress();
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
    for (AuthorizationView view : views) {
      view.hideProgress();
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
    for (AuthorizationView view : views) {
      view.restartApp();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void handleError() {
    HandleErrorCommand command = new HandleErrorCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (AuthorizationView view : views) {
      view.handleError();
    }
    viewCommands.afterApply(command);
  }

  /**
   * OneExecutionStateStrategy: the message is not stored for replay to views attached later.
   */
  @Override
  public void showMessage(NoticeType error, String message) {
    // Unlike the other calls, this command uses OneExecutionStateStrategy, so afterApply is where
    // the queue lets go of it once the attached views have shown it.
    ShowMessageCommand command = new ShowMessageCommand(error, message);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (AuthorizationView view : views) {
      view.showMessage(error, message);
    }
    viewCommands.afterApply(command);
  }

  public class ShowLoginViewModelCommand extends ViewCommand<AuthorizationView> {
    public final LoginViewModel loginViewModel;

    public ShowLoginViewModelCommand(LoginViewModel loginViewModel) {
      // The tag and strategy passed here are what the queue reads when deciding which earlier
      // commands this one replaces.
      super("showLoginViewModel", AddToEndSingleStrategy.class);
      this.loginViewModel = loginViewModel;
    }

    /**
     * Replaying uses the value captured when the call was made, not the presenter's current one.
     */
    @Override
    public void apply(AuthorizationView mvpView) {
      mvpView.showLoginViewModel(loginViewModel);
    }
  }

  public class SetLoginEnabledCommand extends ViewCommand<AuthorizationView> {
    public final boolean enabled;

    public SetLoginEnabledCommand(boolean enabled) {
      super("setLoginEnabled", AddToEndSingleStrategy.class);
      this.enabled = enabled;
    }

    @Override
    public void apply(AuthorizationView mvpView) {
      mvpView.setLoginEnabled(enabled);
    }
  }

  public class ShowLoadingCommand extends ViewCommand<AuthorizationView> {
    public ShowLoadingCommand() {
      super("showLoading", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(AuthorizationView mvpView) {
      mvpView.showProgress();
    }
  }

  public class HideLoadingCommand extends ViewCommand<AuthorizationView> {
    public HideLoadingCommand() {
      super("hideLoading", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(AuthorizationView mvpView) {
      mvpView.hideProgress();
    }
  }

  public class RestartApplicationCommand extends ViewCommand<AuthorizationView> {
    public RestartApplicationCommand() {
      super("restartApplication", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(AuthorizationView mvpView) {
      mvpView.restartApp();
    }
  }

  public class HandleErrorCommand extends ViewCommand<AuthorizationView> {
    public HandleErrorCommand() {
      super("handleError", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(AuthorizationView mvpView) {
      mvpView.handleError();
    }
  }

  public class ShowMessageCommand extends ViewCommand<AuthorizationView> {
    public final NoticeType error;

    public final String message;

    public ShowMessageCommand(NoticeType error, String message) {
      // Both the notice type and the text are kept, so a delivery to a view attached later matches
      // the original call.
      super("showMessage", OneExecutionStateStrategy.class);
      this.error = error;
      this.message = message;
    }

    @Override
    public void apply(AuthorizationView mvpView) {
      mvpView.showMessage(error, message);
    }
  }
}
