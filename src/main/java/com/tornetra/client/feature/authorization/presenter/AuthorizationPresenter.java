package com.tornetra.client.feature.authorization.presenter;

import app.authorization.AuthorizationView;
import app.diary.entity.AuthPersistEntity;
import field.FieldChange;
import ge.b_2;
import ge.t_2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.navigation.screens.EmptyRoute;
import app.navigation.screens.SolreTixScreen;
import app.navigation.screens.MainScreen;
import app.navigation.screens.SchoolsScreen;
import usecase.AuthRepository;
import usecase.RouterProvider;
import app.viewmodel.LoginViewModel;

import com.tornetra.client.base.BasePresenter;

import moxy.InjectViewState;

@InjectViewState
public final class AuthorizationPresenter extends BasePresenter<AuthorizationView> {
  public final AuthRepository authorizeUserUseCase;
  /**
   * 7 marks all three constructor arguments as defaulted (1 + 2 + 4).
   */
  public final LoginViewModel credentials = new LoginViewModel(null, null, null, 7, null);
  public final RouterProvider getAuthEntityUseCase;
  /**
   * All navigation goes through this EmptyRoute. getAuthEntityUseCase is the RouterProvider that
   * loads the stored AuthPersistEntity.
   */
  public final EmptyRoute router;

  public AuthorizationPresenter(EmptyRoute emptyRoute, AuthRepository authRepository, RouterProvider routerProvider) {
    Intrinsics.checkNotNullParameter(emptyRoute, "router");
    Intrinsics.checkNotNullParameter(authRepository, "authorizeUserUseCase");
    Intrinsics.checkNotNullParameter(routerProvider, "getAuthEntityUseCase");
    this.router = emptyRoute;
    this.authorizeUserUseCase = authRepository;
    this.getAuthEntityUseCase = routerProvider;
  }

  @Override
  public void onFirstViewAttach() {
    // Saved credentials are loaded once, on first attach only.
    loadAuthEntity();
  }

  public final void loadAuthEntity() {
    t_2 onErrorHandler = this.getAuthEntityUseCase.execute(new RouterProvider.Params())
        .w(this.getSchedulers().io())
        .r(this.getSchedulers().ui());
    Intrinsics.checkNotNullExpressionValue(onErrorHandler, "getAuthEntityUseCase.exe…bserveOn(schedulers.ui())");
    ke.c_2 listener = ff.b_2.g(onErrorHandler, it -> {
      handleLoadError((Throwable) it);
      return Unit.INSTANCE;
    }, entity -> {
      applyAuthEntity((AuthPersistEntity) entity);
      return Unit.INSTANCE;
    });
    // Kept in the presenter's disposables with the other subscriptions.
    getDisposables().d(listener);
  }

  private void handleLoadError(Throwable it) {
    Intrinsics.checkNotNullParameter(it, "it");
    getErrorHandler().handle(it);
  }

  private void applyAuthEntity(AuthPersistEntity entity) {
    // Only school and login are prefilled; the password is never restored.
    credentials.setSchool(entity.getSchool());
    credentials.setLogin(entity.getUserName());
    // The submit state is not recomputed here; only onFieldChanged updates it.
    showForm(credentials);
  }

  public final void onFieldChanged(FieldChange fieldChange) {
    Intrinsics.checkNotNullParameter(fieldChange, "field");
    if (fieldChange instanceof FieldChange.SchoolChange) {
      credentials.setSchool(((FieldChange.SchoolChange) fieldChange).getValue());
    } else if (fieldChange instanceof FieldChange.LoginChange) {
      credentials.setLogin(((FieldChange.LoginChange) fieldChange).getValue());
    } else if (fieldChange instanceof FieldChange.PasswordChange) {
      credentials.setPassword(((FieldChange.PasswordChange) fieldChange).getValue());
    }
    // Runs even for a FieldChange subtype not matched above, which leaves credentials unchanged.
    updateSubmitState(credentials);
  }

  public final void showForm(LoginViewModel form) {
    getViewState().showLoginViewModel(form);
  }

  public final void updateSubmitState(LoginViewModel form) {
    // Login is enabled only when all three fields are non-empty; whitespace counts as content.
    // School "5", login "a", password "" disables it.
    if (form.getSchool().length() == 0 || form.getLogin().length() == 0 || form.getPassword().length() == 0) {
      getViewState().setLoginEnabled(false);
    } else {
      getViewState().setLoginEnabled(true);
    }
  }

  public final void onRecoverClick() {
    router.navigateTo(SchoolsScreen.instance);
  }

  public final void authorize() {
    AuthorizationPresenter presenter = this;

    // Sends the credentials as they are at call time. Success navigates to MainScreen and failures
    // go to the error handler.
    b_2 onLoadingHandler = this.authorizeUserUseCase.execute(new AuthRepository.Params(credentials.getSchool(), credentials.getLogin(), credentials.getPassword()))
        .s(this.getSchedulers().io())
        .l(this.getSchedulers().ui())
        .i(disposable -> showLoading(presenter, disposable))
        .f(() -> hideLoading(presenter));
    Intrinsics.checkNotNullExpressionValue(onLoadingHandler, "authorizeUserUseCase.exe…viewState.hideLoading() }");
    ke.c_2 listener = ff.b_2.d(onLoadingHandler, it -> {
      handleError((Throwable) it);
      return Unit.INSTANCE;
    }, () -> {
      navigateToRoot();
      return Unit.INSTANCE;
    });
    getDisposables().d(listener);
  }

  /**
   * The disposable argument is unused.
   */
  public static final void showLoading(AuthorizationPresenter presenter, ke.c_2 disposable) {
    Intrinsics.checkNotNullParameter(presenter, "this$0");
    presenter.getViewState().showProgress();
  }

  public static final void hideLoading(AuthorizationPresenter presenter) {
    Intrinsics.checkNotNullParameter(presenter, "this$0");
    presenter.getViewState().hideProgress();
  }

  public final void onSignUpClick() {
    router.navigateTo(SolreTixScreen.instance);
  }

  private void handleError(Throwable it) {
    getErrorHandler().handle(it);
  }

  private void navigateToRoot() {
    // 1 marks MainScreen's single argument as defaulted.
    router.navigateTo(new MainScreen(null, 1, null));
  }
}
