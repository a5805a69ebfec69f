/*
 * Moxy view state for DiaryPageView: every view call is first recorded as a command and then
 * forwarded to each attached view, so a view that attaches later is replayed the recorded state.
 * Each method follows the same order: build the command, queue it through viewCommands.beforeApply
 * according to its strategy, stop if no view is attached, call every view, then call
 * viewCommands.afterApply. AddToEndSingle commands keep only their newest instance, and the
 * OneExecution command for showMessage is dropped once it has been delivered.
 */
package app.diary.page;

import com.tornetra.client.model.diary.DiaryViewType;

import java.util.List;

import app.notice.NoticeType;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DiaryPageViewState extends MvpViewState<DiaryPageView> implements DiaryPageView {

  /**
   * Показать сообщение.
   *
   * @param type    тип сообщения
   * @param message сообщение
   */
  @Override
  public void showMessage(NoticeType type, String message) {
    // The command keeps type and message, so a view that attaches later receives the same notice.
    ShowMessageCommand command = new ShowMessageCommand(type, message);
    viewCommands.beforeApply(command);

    // Returning before afterApply leaves a OneExecution command queued, so a message sent while no
    // view is attached is shown once a view attaches.
    if (hasNotView()) return;

    for (DiaryPageView view : views) view.showMessage(type, message);

    // For OneExecution this removes the command, so a view attached afterwards does not see the
    // message again.
    viewCommands.afterApply(command);
  }

  /**
   * Показать прогресс.
   */
  @Override
  public void showProgress() {
    // ShowLoading and HideLoading are separate kinds, so both can sit in the queue, and replay
    // runs them in call order, leaving progress in whichever state came last.
    ShowLoadingCommand command = new ShowLoadingCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (DiaryPageView view : views) view.showProgress();

    viewCommands.afterApply(command);
  }

  @Override
  public void hideProgress() {
    HideLoadingCommand command = new HideLoadingCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (DiaryPageView view : views) view.hideProgress();

    viewCommands.afterApply(command);
  }

  @Override
  public void handleError() {
    HandleErrorCommand command = new HandleErrorCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (DiaryPageView view : views) view.handleError();

    viewCommands.afterApply(command);
  }

  /**
   * Перезапустить приложение.
   */
  @Override
  public void restartApp() {
    RestartApplicationCommand command = new RestartApplicationCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (DiaryPageView view : views) view.restartApp();

    viewCommands.afterApply(command);
  }

  /**
   * Показать дневник.
   *
   * @param diary дневник
   */
  @Override
  public void showDiary(List<? extends DiaryViewType> diary) {
    // For example, two showDiary calls while no view is attached leave only the second list
    // queued, and the view draws that list on attach.
    ShowDiaryCommand command = new ShowDiaryCommand(diary);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (DiaryPageView view : views) view.showDiary(diary);

    viewCommands.afterApply(command);
  }


  /**
   * Tags name the command inside the view state and differ from the method names, as showLoading
   * does for showProgress.
   */
  public class ShowLoadingCommand extends ViewCommand<DiaryPageView> {

    public ShowLoadingCommand() {
      super("showLoading", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(DiaryPageView mvpView) {
      mvpView.showProgress();
    }
  }

  public class HideLoadingCommand extends ViewCommand<DiaryPageView> {

    public HideLoadingCommand() {
      super("hideLoading", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(DiaryPageView mvpView) {
      mvpView.hideProgress();
    }
  }

  public class ShowMessageCommand extends ViewCommand<DiaryPageView> {

    public final NoticeType error;
    public final String message;

    public ShowMessageCommand(NoticeType error, String message) {
      super("showMessage", OneExecutionStateStrategy.class);
      this.error = error;
      this.message = message;
    }

    public void apply(DiaryPageView view) {
      view.showMessage(error, message);
    }
  }

  public class HandleErrorCommand extends ViewCommand<DiaryPageView> {

    public HandleErrorCommand() {
      super("handleError", AddToEndSingleStrategy.class);
    }

    public void apply(DiaryPageView view) {
      view.handleError();
    }
  }

  public class RestartApplicationCommand extends ViewCommand<DiaryPageView> {

    public RestartApplicationCommand() {
      super("restartApplication", AddToEndSingleStrategy.class);
    }

    public void apply(DiaryPageView view) {
      view.restartApp();
    }
  }

  public class ShowDiaryCommand extends ViewCommand<DiaryPageView> {

    /**
     * Holds the caller's list reference rather than a copy, so later changes to that list appear
     * when the command is replayed.
     */
    public final List<? extends DiaryViewType> diary;

    public ShowDiaryCommand(List<? extends DiaryViewType> diary) {
      super("showDiary", AddToEndSingleStrategy.class);
      this.diary = diary;
    }

    public void apply(DiaryPageView view) {
      view.showDiary(diary);
    }
  }
}
