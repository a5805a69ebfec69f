package extramenu;

import app.diary.entity.ExtraItemsMenu;
import app.diary.entity.NotificationType;
import app.mvp.views.ErrorRestartView;
import app.ui.sections.BadgeSection;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * The default strategy for every method here. Replay keeps only the latest call per method, so
 * each call must carry the full current state.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface MainView extends MvpView, ErrorRestartView {
    void showNotificationCount(NotificationType notification, int count);

    void showUserName(String userName);

    void showExtraItemsMenu(ExtraItemsMenu item);

    /**
     * previous may be needed to clear the old highlight. MainPresenter passes the previous section
     * first and the selected one second, so the names do not follow the call.
     */
    void updateSelection(BadgeSection selected, BadgeSection previous);

    void closeDrawer();
}
