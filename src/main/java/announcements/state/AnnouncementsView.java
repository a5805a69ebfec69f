/*
 * Declares the announcement screen contract, adding clearData and updateAnnouncement to the
 * inherited error, restart, progress and list methods.
 */
package announcements.state;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import app.mvp.views.ErrorRestartView;
import app.mvp.views.ListView;
import app.mvp.views.ProgressView;
import app.viewmodel.AnnouncementViewModel;

/**
 * Default replay strategy for commands that don't set their own.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface AnnouncementsView extends MvpView, ErrorRestartView, ProgressView, ListView<AnnouncementViewModel> {
    void clearData();

    void updateAnnouncement(AnnouncementViewModel announcement);
}
