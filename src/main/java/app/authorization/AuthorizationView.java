package app.authorization;

import app.mvp.views.ErrorRestartView;
import app.mvp.views.ProgressView;
import app.viewmodel.LoginViewModel;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * The sign-in screen. Unless a method sets its own strategy, each call replaces the previous call
 * of the same method in the replay queue.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface AuthorizationView extends MvpView, ErrorRestartView, ProgressView {
    /**
     * Only the latest login model is replayed to a recreated screen.
     */
    void showLoginViewModel(LoginViewModel loginViewModel);

    /**
     * Likewise only the last enabled state is replayed.
     */
    void setLoginEnabled(boolean enabled);
}
