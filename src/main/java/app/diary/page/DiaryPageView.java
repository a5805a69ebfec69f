/*
 * Moxy view contract for the diary page; its other methods come from ErrorRestartView and
 * ProgressView.
 */
package app.diary.page;

import com.tornetra.client.model.diary.DiaryViewType;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import app.mvp.views.ErrorRestartView;
import app.mvp.views.ProgressView;

/**
 * Makes AddToEndSingle the default strategy for this interface's methods, so the view state keeps
 * only the latest showDiary call for replay.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface DiaryPageView extends MvpView, ErrorRestartView, ProgressView {

  /**
   * Показать дневник.
   *
   * @param diary дневник
   */
  void showDiary(List<? extends DiaryViewType> diary);
}
